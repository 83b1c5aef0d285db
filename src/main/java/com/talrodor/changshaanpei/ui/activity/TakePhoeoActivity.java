/*
 * Captures a face photo, compresses it and uploads it, with the launching intent's "from" extra
 * deciding how each step behaves. The photo comes either from the system camera (takePhoto, then
 * onActivityResult) or from the liveness SDK (getVerifyToken, startFaceLiveness, handleResult,
 * fetchLiveDetectionResult, upDate), and both routes end in upLoadByInteract or upLoadByLogin.
 * Video-player callers get a countdown that closes the screen with result code -200, and their
 * photos go up as photoType 2 and are logged in the local InteractPhotoLogEntity table, or are
 * only logged when there is no network. Other callers upload a photoType 1 photo bound to the
 * stored member id. The static timeMark and logigMark carry the capture file name from takePhoto
 * to onActivityResult.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.Manifest;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.idl.face.api.OnResultListener;
import com.baidu.idl.face.api.exception.FaceException;
import com.baidu.idl.face.api.manager.ConsoleConfigManager;
import com.baidu.idl.face.api.manager.FaceInitCallback;
import com.baidu.idl.face.api.manager.FaceServiceCallbck;
import com.baidu.idl.face.api.manager.FaceServiceManager;
import com.baidu.idl.face.api.manager.HttpService;
import com.baidu.idl.face.api.model.ConsoleConfig;
import com.baidu.idl.face.api.utils.SharedPreferencesUtil;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.entity.FaceLiveConfig;
import com.baidu.idl.facelive.api.entity.FaceLivenessType;
import com.baidu.idl.facelive.api.entity.LivenessValueModel;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.ActivityManager;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.baidu.APIService;
import com.talrodor.changshaanpei.baidu.AccessToken;
import com.talrodor.changshaanpei.baidu.LivenessVsIdcardResult;
import com.talrodor.changshaanpei.baidu.PoliceCheckResultParser;
import com.talrodor.changshaanpei.baidu.VerifyFailureActivity;
import com.talrodor.changshaanpei.baidu.VerifyToken;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.changshaanpei.dao.InteractPhotoLogEntity;
import com.talrodor.changshaanpei.dao.InteractPhotoLogEntityDao;
import com.talrodor.changshaanpei.dialogFragment.FaceInteractResultDialog;
import com.talrodor.changshaanpei.dialogFragment.LoginFaceCheckResultDialog;
import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.NetworkUtil;
import com.talrodor.changshaanpei.utils.TakePhotoUtils;
import com.talrodor.changshaanpei.utils.TimeUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Back presses are swallowed, so within this class the screen closes only through finish() after
 * the countdown, the no_take_photo button, or an offline save of an interaction photo.
 */
public class TakePhoeoActivity extends BaseActivityMvc {

    /**
     * One static client, so every fetchLiveDetectionResult call from any instance shares the same
     * OkHttp connection pool; it is the only user of this client here.
     */
    static final OkHttpClient HTTP_CLIENT = new OkHttpClient().newBuilder().build();
    @BindView(R.id.take_photo)
    ImageView mTakePhoto;
    @BindView(R.id.no_take_photo)
    TextView mNoTakePhoto;
    @BindView(R.id.time)
    TextView mTime;
    /**
     * Set once in initViewAndData; its "from" extra is read again in takePhoto, onActivityResult,
     * onViewClicked and upDate, so those methods branch the same way the setup did.
     */
    private Intent intent;
    /**
     * Epoch milliseconds used as the file name "<millis>.png" for a video-player capture;
     * onActivityResult rebuilds the path from it. Being static, it survives recreation of the
     * activity within the same process.
     */
    private static long timeMark;
    /**
     * Same role as timeMark, for every caller that is not the video player.
     */
    private static long logigMark;
    /**
     * Counts granted results emitted by RxPermissions.requestEach; the camera opens only when it
     * reaches 2, one for each of the two requested permissions.
     */
    private int count;
    /**
     * Countdown length in seconds; the timer below runs for 300 * 1000 + 50 = 300050 ms.
     */
    private int time = 300;
    /**
     * Lesson-hour, play serial and photo point ids from the video player; they are copied into the
     * upload form and into each local log row.
     */
    private String stuHourDetailId;
    private String playSerialNo;
    private String photoPoint;
    /**
     * Created only for the "VideoPlayer" caller and null otherwise, which is why onStop and
     * onResume test it before use.
     */
    private CountDownTimer timer;
    /**
     * Non-cancellable spinner built by initDialog; the upload observers show it on subscribe and
     * dismiss it on every result or error.
     */
    private ProgressDialog mDialog;
    /**
     * Parsed from the "bean" extra for the ChangeClassActivity, SelectedClazzActivity and
     * LoginActivity callers; it stays null for the video player. upLoadByLogin writes it to local
     * storage after a successful upload.
     */
    private UserInfoEntity.UserBean userBean;
    /**
     * DAO for the table of interaction photos, written both after a successful upload (online "1")
     * and instead of an upload when offline (online "0").
     */
    private InteractPhotoLogEntityDao mInteractPhotoLogEntityDao = App.getDaoSession()
            .getInteractPhotoLogEntityDao();
    /**
     * Read from ConsoleConfigManager in initBaiDu and read again in setFaceQualityConfig;
     * startFaceLiveness takes the plan id from it.
     */
    private ConsoleConfig consoleConfig;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_take_phoeo;
    }


    @Override
    protected void initViewAndData() {
        intent = getIntent();
        // Runs before the branch below, so the permission request, the token request and the SDK
        // init start for every caller, including ones with an unknown "from".
        initBaiDu();
        // When "from" is missing or matches none of the four names, no branch runs: userBean stays
        // null, no timer exists and the button keeps its layout text.
        if ("ChangeClassActivity".equals(intent.getStringExtra("from"))) {
            userBean = GsonUtil.parseJsonStringToType(intent.getStringExtra("bean"),
                    UserInfoEntity.UserBean.class);
            mNoTakePhoto.setText("返回");
        } else if ("SelectedClazzActivity".equals(intent.getStringExtra("from"))) {
            userBean = GsonUtil.parseJsonStringToType(intent.getStringExtra("bean"),
                    UserInfoEntity.UserBean.class);
            mNoTakePhoto.setText("暂不拍照");
            // The SelectedClazzActivity and LoginActivity callers save the user at once, while the
            // ChangeClassActivity caller only keeps it in memory.
            LocalModle.setLoginInfo2Sp(userBean);
        } else if ("VideoPlayer".equals(intent.getStringExtra("from"))) {
            stuHourDetailId = intent.getStringExtra("stuHourDetailId");
            playSerialNo = intent.getStringExtra("playSerialNo");
            photoPoint = intent.getStringExtra("photoPoint");

            mNoTakePhoto.setText("暂时不想拍照,返回继续观看");
            // The extra 50 ms makes the first tick report about 300050 ms, which integer division
            // turns into 300 seconds; without it the first value could truncate to 299.
            timer = new CountDownTimer(time * 1000 + 50, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // Whole seconds left, e.g. 125400 ms becomes 125 before formatting.
                    mTime.setText(TimeUtils.secondToMin_Sec((int) (millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {
                    // Timeout returns -200 with data "noaction"; the no_take_photo button returns
                    // the same code with "action", so the caller tells the two apart by that
                    // extra.
                    Intent intent = getIntent();
                    intent.putExtra("data", "noaction");
                    setResult(-200, intent);
                    finish();
                }
            };
            timer.start();
        } else if ("LoginActivity".equals(intent.getStringExtra("from"))) {
            mNoTakePhoto.setText("我不想拍摄，返回登录页");
            userBean = GsonUtil.parseJsonStringToType(intent.getStringExtra("bean"),
                    UserInfoEntity.UserBean.class);
            LocalModle.setLoginInfo2Sp(userBean);
        }

        initDialog();
    }

    /**
     * Asks for camera and audio permissions with request code 99, starts the access-token request,
     * loads the console config and initialises the face service with the license id and the two
     * license file names. None of these steps waits for the one before it, and the init callback
     * only logs its status.
     */
    private void initBaiDu() {
        requestPermissions(99);
        getAccessToken();
        consoleConfig = ConsoleConfigManager.getInstance(getApplicationContext()).getConfig();

        // baidu 初始化
        FaceServiceManager.getInstance().init(this,
                "YOUR_LICENSE_ID", // license id
                "idl-license.face-android", // 授权文件名
                "idl-key.face-android", // 授权key文件名
                new FaceInitCallback() {
                    @Override
                    public void onCallback(int status, String message) {
                        Log.d("init callback", "resultCode:" + status + ",resultMsg:" + message);
                    }
                });

        HttpService.getInstance().setSafe(false);
    }

    /**
     * 获取 access token
     */
    private void getAccessToken() {
        // APIService is initialised before the access-token request; the request itself is
        // asynchronous, so this method returns before a result arrives.
        APIService.getInstance().init();
        APIService.getInstance()
                .initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
                    @Override
                    public void onResult(AccessToken result) {
                        if (result != null) {
                            result.getAccessToken();
                        }
                    }

                    @Override
                    public void onError(FaceException error) {
                        // A null error is ignored; any other error is only logged, and the screen
                        // carries on.
                        if (error == null) {
                            return;
                        }
                        Log.d("TakePhoeoActivity", error.getErrorCode() + ":" + error.getErrorMessage());
                    }
                }, "YOUR_API_KEY",
                        "YOUR_SECRET_KEY");
    }

    /**
     * Cancelling is disabled both by the back key and by touches outside, so the dialog can only
     * be closed by the upload observers calling dismiss.
     */
    private void initDialog() {
        mDialog = new ProgressDialog(this);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setMessage("照片上传中,请稍等...");
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timer!=null){
            timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        time=300;
        if (timer!=null){
            timer.start();
        }

    }

    /**
     * Opens the system camera after checking that the device has a camera and that both CAMERA and
     * WRITE_EXTERNAL_STORAGE are granted; the result comes back through onActivityResult with
     * request code 120.
     */
    public void takePhoto() {
        PackageManager packageManager = getPackageManager();
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            RxPermissions permissions = new RxPermissions(this);
            // Reset before each request, so a count left from an earlier attempt cannot reach 2
            // too early.
            count = 0;
            permissions
                    .requestEach(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                count++;
                                // requestEach emits one Permission per name, so with both granted
                                // the count goes 1, 2 and the camera opens; if either is denied
                                // the count stops at 1 and nothing opens. It is reset to 0 so the
                                // next call starts clean.
                                if (count == 2) {
                                    count = 0;
                                    Uri imageUri;
                                    // The video-player capture and the other captures use separate
                                    // static marks, matching the branch onActivityResult takes
                                    // when it rebuilds the file path.
                                    if ("VideoPlayer".equals(intent.getStringExtra("from"))) {
                                        timeMark = System.currentTimeMillis();
                                        imageUri = TakePhotoUtils
                                                .getUri(TakePhoeoActivity.this, timeMark + ".png");
                                    } else {
                                        logigMark = System.currentTimeMillis();
                                        imageUri = TakePhotoUtils
                                                .getUri(TakePhoeoActivity.this, logigMark + ".png");
                                    }

                                    try {
                                        // EXTRA_OUTPUT makes the camera write the full image to
                                        // imageUri instead of returning a thumbnail, and the
                                        // read-grant flag lets the camera app open that uri.
                                        Intent openCameraIntent = new Intent();
                                        openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        openCameraIntent
                                                .setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                                        openCameraIntent
                                                .putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                        startActivityForResult(openCameraIntent,
                                                120);
                                    } catch (Exception e) {
                                        ToastUtils.show("相机出错: " + e.getMessage());
                                    }
                                }
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // Denied permission without ask never again
                                Log.e(TAG,
                                        permission.name + " is denied. More info should be provided.");
                            } else {
                                // Denied permission with ask never again
                                // Need to go to the settings
                                Log.e(TAG, permission.name + " is denied.");
                            }
                        }
                    });
        } else {
            ToastUtils.show("请检查您的相机功能是否正常!");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or any other request code is ignored, leaving the screen open for
        // another try.
        if (requestCode == 120 && resultCode == RESULT_OK) {
            if ("VideoPlayer".equals(intent.getStringExtra("from"))) {
                //原图拍照文件位置
                File fileWithOrgin = new File(
                        getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/1lgbchasha/",
                        timeMark + ".png");
                LogUtils.e("PostDataUtils", "原始file 大小--》" + fileWithOrgin.length() / 1024 + "kb" + "   "
                        + fileWithOrgin.getAbsolutePath());
                //压缩后图片存放位置
                String savePath = TakePhotoUtils.saveBitmapToFile(this, fileWithOrgin);
                // saveBitmapToFile signals failure with an empty path; the method stops with a
                // toast and neither uploads nor logs anything.
                if ("".equals(savePath)) {
                    ToastUtils.show("图片压缩错误!");
                    return;
                }
                // Online, the upload adds the log row itself after the server accepts the photo;
                // offline, the row is stored now with online "0" and updateStatus 0, and the
                // screen closes with RESULT_OK.
                if (NetworkUtil.isNetworkAvailable()) {
                    upLoadByInteract(savePath);
                } else {
                    InteractPhotoLogEntity entity = new InteractPhotoLogEntity();
                    entity.id = null;
                    entity.ClassStuId = LocalModle.getClassStuID();
                    entity.StuHourDetailId = stuHourDetailId;
                    entity.Serialno = playSerialNo;
                    entity.PhotoPoint = photoPoint;
                    entity.InteractPhotoPath = savePath;
                    entity.PhotoName = "";
                    entity.PhotoTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss",
                            System.currentTimeMillis());
                    entity.online = "0";
                    entity.updateStatus = 0;
                    mInteractPhotoLogEntityDao.insert(entity);
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                // Non-video callers have no offline branch: the compressed photo always goes to
                // upLoadByLogin.
                File file = new File(
                        getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/1lgbchasha/",
                        logigMark + ".png");
                LogUtils.e("PostDataUtils", "原始file 大小--》" + file.length() / 1024 + "kb");
                String savePath = TakePhotoUtils.saveBitmapToFile(this, file);
                if ("".equals(savePath)) {
                    ToastUtils.show("图片压缩错误!");
                    return;
                }
                upLoadByLogin(savePath);
            }

        }
    }

    /**
     * Sends an interaction photo as a multipart form with photoType "2", the class and lesson ids
     * and the member id; if the file does not exist, nothing is sent and nothing is shown.
     */
    private void upLoadByInteract(String path) {
        File file = new File(path);
        if (file.exists()) {
            MultipartBody.Builder type = new MultipartBody.Builder().
                    setType(MultipartBody.FORM).
                    addFormDataPart("classStuId", LocalModle.getClassStuID())
                    .addFormDataPart("photoType", "2")
                    .addFormDataPart("imgName", file.getName())
                    .addFormDataPart("stuHourDetailId", stuHourDetailId)
                    .addFormDataPart("photoTime",
                            TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()))
                    .addFormDataPart("serialno", playSerialNo)
                    .addFormDataPart("photoPoint", photoPoint)
                    .addFormDataPart("online", "1")
                    .addFormDataPart("memberId", LocalModle.getMemberId());
            // RequestBody.create with a File sends the file's bytes as the body of the
            // "interactPhoto" part, named with the file name.
            RequestBody requestBody = RequestBody
                    .create(MediaType.parse("multipart/form-data"),
                            file);

            type.addFormDataPart("interactPhoto", file.getName(), requestBody);
            LogUtils.e("PostDataUtils", "2***" + LocalModle.getClassStuID());
            // Only the parts of the built body are passed, so RetrofitFactory.uploadPic assembles
            // the final multipart request.
            List<MultipartBody.Part> parts = type.build().parts();
            RetrofitFactory.getInstance().uploadPic(parts)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<BaseEntity<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // With subscribeOn, onSubscribe runs on the subscribing thread, and
                            // both callers subscribe from the main thread, so showing the dialog
                            // here is on the UI thread.
                            mDialog.show();
                        }

                        @Override
                        public void onNext(BaseEntity<String> baseEntity) {
                            mDialog.dismiss();
                            // On success a log row with online "1" is stored, RESULT_OK is set and
                            // the server's data is shown in the result dialog; on failure the
                            // server message is shown. The compressed file is deleted in both
                            // cases.
                            if (baseEntity.status == BaseObserver.SUCCESS) {
                                InteractPhotoLogEntity entity = new InteractPhotoLogEntity();
                                entity.id = null;
                                entity.ClassStuId = LocalModle.getClassStuID();
                                entity.StuHourDetailId = stuHourDetailId;
                                entity.Serialno = playSerialNo;
                                entity.PhotoPoint = photoPoint;
                                entity.InteractPhotoPath = path;
                                entity.PhotoName = "";
                                entity.online = "1";
                                entity.updateStatus = 0;
                                entity.PhotoTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss",
                                        System.currentTimeMillis());
                                mInteractPhotoLogEntityDao.insert(entity);
                                setResult(RESULT_OK);
                                file.delete();
                                LogUtils.e("PostDataUtils", "删除file：" + file.getAbsolutePath());
                                FaceInteractResultDialog faceInteractResultDialog = FaceInteractResultDialog
                                        .newInstance(baseEntity.data, true);
                                FragmentTransaction transaction = getFragmentManager()
                                        .beginTransaction();
                                transaction.add(faceInteractResultDialog, faceInteractResultDialog.getTag());
                                // commitAllowingStateLoss keeps the commit from throwing when the
                                // upload finishes after the activity has saved its state.
                                transaction.commitAllowingStateLoss();
                            } else {
                                file.delete();
                                FaceInteractResultDialog faceInteractResultDialog = FaceInteractResultDialog
                                        .newInstance(baseEntity.message, false);
                                FragmentTransaction transaction = getFragmentManager()
                                        .beginTransaction();
                                transaction.add(faceInteractResultDialog, faceInteractResultDialog.getTag());
                                transaction.commitAllowingStateLoss();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network or parse errors delete the compressed file and show a fixed
                            // retry message instead of the server text.
                            if (file.exists()) {
                                file.delete();
                            }
                            mDialog.dismiss();
                            FaceInteractResultDialog faceInteractResultDialog = FaceInteractResultDialog
                                    .newInstance("检测人脸失败,请重新拍摄", false);
                            FragmentTransaction transaction = getFragmentManager()
                                    .beginTransaction();
                            transaction.add(faceInteractResultDialog, faceInteractResultDialog.getTag());
                            transaction.commitAllowingStateLoss();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Sends a login photo with photoType "1" and the stored member id only; no local log row is
     * written, and a missing file means nothing is sent.
     */
    private void upLoadByLogin(String path) {

        File file = new File(path);
        if (file.exists()) {
            String memberId = LocalModle.getMemberId();
            MultipartBody.Builder type = new MultipartBody.Builder().
                    setType(MultipartBody.FORM).
                    addFormDataPart("memberId", memberId)
                    .addFormDataPart("photoType", "1")
                    .addFormDataPart("imgName", file.getName())
                    .addFormDataPart("online", "1");
            RequestBody requestBody = RequestBody
                    .create(MediaType.parse("multipart/form-data"),
                            file);

            type.addFormDataPart("interactPhoto", file.getName(), requestBody);
            List<MultipartBody.Part> parts = type.build().parts();
            RetrofitFactory.getInstance().uploadPic(parts)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<BaseEntity<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDialog.show();
                        }

                        @Override
                        public void onNext(BaseEntity<String> baseEntity) {
                            mDialog.dismiss();
                            if (baseEntity.status == BaseObserver.SUCCESS) {
                                // After the server accepts the photo, the user parsed from the
                                // "bean" extra is written to local storage again; a failed upload
                                // leaves stored data unchanged.
                                LocalModle.setLoginInfo2Sp(userBean);
                                file.delete();
                                LoginFaceCheckResultDialog loginFaceCheckResultDialog = LoginFaceCheckResultDialog
                                        .newInstance(baseEntity.data, true);
                                FragmentTransaction transaction = getFragmentManager()
                                        .beginTransaction();
                                transaction.add(loginFaceCheckResultDialog, loginFaceCheckResultDialog.getTag());
                                transaction.commitAllowingStateLoss();
                            } else {
                                file.delete();
                                LoginFaceCheckResultDialog loginFaceCheckResultDialog = LoginFaceCheckResultDialog
                                        .newInstance(baseEntity.message, false);
                                FragmentTransaction transaction = getFragmentManager()
                                        .beginTransaction();
                                transaction.add(loginFaceCheckResultDialog, loginFaceCheckResultDialog.getTag());
                                transaction.commitAllowingStateLoss();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (file.exists()) {
                                file.delete();
                            }
                            mDialog.dismiss();
                            LoginFaceCheckResultDialog loginFaceCheckResultDialog = LoginFaceCheckResultDialog.
                                    newInstance("检测人脸失败,请重新拍摄", false);
                            FragmentTransaction transaction = getFragmentManager()
                                    .beginTransaction();
                            transaction.add(loginFaceCheckResultDialog, loginFaceCheckResultDialog.getTag());
                            transaction.commitAllowingStateLoss();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    @OnClick({R.id.no_take_photo, R.id.take_photo})
    public void onViewClicked(View view) {
        // The take_photo button starts the liveness route through getVerifyToken, not takePhoto.
        // The no_take_photo button always finishes the screen, but first sets result -200 for the
        // video player, or logs out and opens LoginOrRegisterActivity for the
        // SelectedClazzActivity and LoginActivity callers.
        switch (view.getId()) {
            case R.id.no_take_photo:
                if (!"ChangeClassActivity"
                        .equals(intent.getStringExtra("from"))) {
                    if ("VideoPlayer".equals(intent.getStringExtra("from"))) {
                        // getIntent() returns the launch intent, the same object held by the
                        // field, so the "data" extra is added to it and sent back as the result
                        // data.
                        Intent intent = getIntent();
                        intent.putExtra("data", "action");
                        setResult(-200, intent);
                    } else if ("SelectedClazzActivity".equals(intent.getStringExtra("from"))) {
                        LocalModle.setLogin(false);
                        // Every activity on the stack is finished before the login screen starts,
                        // so back cannot return to the logged-in screens.
                        ActivityManager.getAppInstance().finishAllActivity();
                        startActivity(new Intent(TakePhoeoActivity.this, LoginOrRegisterActivity.class));
                    } else if ("LoginActivity".equals(intent.getStringExtra("from"))) {
                        LocalModle.setLogin(false);
                        ActivityManager.getAppInstance().finishAllActivity();
                        startActivity(new Intent(TakePhoeoActivity.this, LoginOrRegisterActivity.class));
                    }
                }
                finish();
                break;
            case R.id.take_photo:
                getVerifyToken("2");
                break;
        }
    }


    /**
     * 获取 verify token
     */
    private void getVerifyToken(final String matchSource) {
        // Requests a verify token for the given match source; only a result with a non-null token
        // and source "2" opens the liveness screen. A null error is ignored and any other error is
        // only logged.
        APIService.getInstance()
                .initVerifyToken(this, new OnResultListener<VerifyToken>() {
                    @Override
                    public void onResult(VerifyToken result) {
                        if (result != null && result.getVerifyToken() != null) {
                            if ("2".equals(matchSource)) {
                                //开启活体检测页面
                                startFaceLiveness();
                            }
                        }
                    }

                    @Override
                    public void onError(FaceException error) {
                        if (error == null) {
                            return;
                        }
                        Log.d("TakePhoeoActivity", error.getErrorCode() + ":" + error.getErrorMessage());
                    }
                }, matchSource);
    }


    /**
     * 启动活体检测
     */
    private void startFaceLiveness() {
        //设置 活体和质量检测参数
        setFaceQualityConfig();
        // The verify token, the plan id and three "NORMAL" control levels go to the SDK;
        // match_source is the integer 2 here, while getVerifyToken passed the string "2".
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("verify_token", APIService.getInstance().getVerifyToken());
        // 传plan_id获取相应组配置
        params.put("plan_id", consoleConfig.getPlanId());
        params.put("quality_control", "NORMAL");
        params.put("liveness_control", "NORMAL");
        params.put("spoofing_control", "NORMAL");
        params.put("match_source", 2);
        FaceServiceManager.getInstance().startFaceVerify(this, params, new FaceServiceCallbck() {
            @Override
            public void onCallback(int code, final Map<String,Object> map) {
                // The callback is moved onto the UI thread so handleResult can start activities
                // and subscribe to Rx chains no matter which thread the SDK calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, code + "startFaceVerify回调数据测试: " + map.get("resultMsg")
                                + "," + map.get("resultScore")
                                + "," + map.get("sKey")
                                + "," + map.get("xDeviceId")
                                + "," + map.get("path"));
                        handleResult(code,map);

                    }
                });
            }

            // Cancelling the liveness screen leaves this screen as it was, so the user can retry
            // or leave through the no_take_photo button.
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 质量配置
     */
    private void setFaceQualityConfig() {
        // The console config is read again so each liveness run uses its current thresholds for
        // blur, light, occlusion and head pose.
        consoleConfig = ConsoleConfigManager.getInstance(this).getConfig();
        try {
            FaceLiveConfig baseConfig = new FaceLiveConfig();
            baseConfig.setShowResultView(false);
            baseConfig.setBlurnessValue(consoleConfig.getBlur());
            baseConfig.setBrightnessValue(consoleConfig.getIllumination());
            baseConfig.setBrightnessMaxValue(consoleConfig.getMaxIllumination());
            baseConfig.setOcclusionLeftEyeValue(consoleConfig.getLeftEyeOcclu());
            baseConfig.setOcclusionRightEyeValue(consoleConfig.getRightEyeOcclu());
            baseConfig.setOcclusionNoseValue(consoleConfig.getNoseOcclu());
            baseConfig.setOcclusionMouthValue(consoleConfig.getMouthOcclu());
            baseConfig.setOcclusionLeftContourValue(consoleConfig.getLeftCheekOcclu());
            baseConfig.setOcclusionRightContourValue(consoleConfig.getRightCheekOcclu());
            baseConfig.setOcclusionChinValue(consoleConfig.getChinOcclu());
            baseConfig.setHeadPitchValue(consoleConfig.getPitch());
            baseConfig.setHeadYawValue(consoleConfig.getYaw());
            baseConfig.setHeadRollValue(consoleConfig.getRoll());
            // Whether the SDK shows its timeout dialog comes from the "timeout_enable" preference,
            // which defaults to true.
            baseConfig.setIsShowTimeoutDialog((Boolean) SharedPreferencesUtil
                    .getData(this, "timeout_enable", true));
            baseConfig.setOutputImageType(0);
            baseConfig.setIgnoreRecordError(true);
            baseConfig.setActiveStrict(true);
            baseConfig.setShowLanguageSwitch(false);
            // Called last inside the try, so if any setter above throws, the liveness type
            // settings are skipped as well and the error is only printed.
            setFaceLivenessConfig(baseConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setFaceLivenessConfig(FaceLiveConfig baseConfig) {
        LivenessValueModel mLiveModel = null;
        try {
            // Type 0 turns on colour and action liveness, type 1 action only, and type 2 neither;
            // these three set the liveness score, and types 0 and 1 also add the console's actions
            // and random action count. Type 3 turns on colour only and passes the model back
            // unchanged, and any other type leaves mLiveModel null.
            if (consoleConfig.getFaceLiveType() == 0) {
                FaceLivenessType cloud = FaceLivenessType.COLORLIVENESS;
                baseConfig.setIsOpenColorLive(true);
                baseConfig.setIsOpenActionLive(true);
                mLiveModel = baseConfig.getLivenessValueModel();
                mLiveModel.actionList.addAll(consoleConfig.getActions());
                mLiveModel.actionRandomNumber = consoleConfig.getFaceActionNum();
                mLiveModel.livenessScore = consoleConfig.getLiveScore();
            } else if (consoleConfig.getFaceLiveType() == 1) {
                FaceLivenessType cloud = FaceLivenessType.ACTIONLIVENESS;
                baseConfig.setIsOpenColorLive(false);
                baseConfig.setIsOpenActionLive(true);
                mLiveModel = baseConfig.getLivenessValueModel();
                mLiveModel.actionList.addAll(consoleConfig.getActions());
                mLiveModel.actionRandomNumber = consoleConfig.getFaceActionNum();
                mLiveModel.livenessScore = consoleConfig.getLiveScore();
            } else if (consoleConfig.getFaceLiveType() == 2) {
                FaceLivenessType cloud = FaceLivenessType.SILENTLIVENESS;
                baseConfig.setIsOpenColorLive(false);
                baseConfig.setIsOpenActionLive(false);
                mLiveModel = baseConfig.getLivenessValueModel();
                mLiveModel.livenessScore = consoleConfig.getLiveScore();
            } else if (consoleConfig.getFaceLiveType() == 3) {
                baseConfig.setIsOpenColorLive(true);
                baseConfig.setIsOpenActionLive(false);
                mLiveModel = baseConfig.getLivenessValueModel();
            }
            baseConfig.setLivenessValueModel(mLiveModel);
            FaceLiveManager.getInstance().setFaceConfig(baseConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 处理返回数据
     *
     */
    private void handleResult(int code, Map<String, Object> map) {
        // A zero code means the SDK finished verifying; any other code is only logged and the
        // screen stays open.
        if (code == 0) {
            //获取活体检测文件路径
            Log.d(TAG, code + ","
                    + map.get("resultMsg") + ","
                    + map.get("resultScore") + ","
                    + map.get("sKey") + ","
                    + map.get("xDeviceId") + ","
                    + map.get("path"));
            // The SDK's result JSON is parsed; a null result ends handling silently, and a
            // FaceException from parsing opens VerifyFailureActivity with its error code and
            // message.
            String resultJson = (String) map.get("resultJson");
            PoliceCheckResultParser parser = new PoliceCheckResultParser();
            try {
                LivenessVsIdcardResult result = parser.parse(resultJson);
                if (result == null) {
                    return;
                }
                // Risk levels 1 and 2 open VerifyFailureActivity before the liveness score is
                // looked at.
                if (result.getRiskLevel() == 1 ||
                        result.getRiskLevel() == 2) {
                    Intent intent = new Intent(this, VerifyFailureActivity.class);
                    intent.putExtra("risk_level", result.getRiskLevel());
                    startActivity(intent);
                    return;
                }

                // Threshold check: a score of 0.80 passes and 0.79 fails, and a failure opens
                // VerifyFailureActivity with err_code -1 plus the verify status and risk level.
                boolean live = result.getFaceliveness() >= 0.80;
                if (live) {
                    fetchLiveDetectionResult();
                } else {
                    Intent intent = new Intent(this, VerifyFailureActivity.class);
                    intent.putExtra("err_code", -1);
                    intent.putExtra("err_msg", "活体分数低");
                    intent.putExtra("verify_status", result.getVerifyStatus());
                    intent.putExtra("risk_level", result.getRiskLevel());
                    startActivity(intent);
                }

            } catch (FaceException e) {
                Intent intent = new Intent(this, VerifyFailureActivity.class);
                intent.putExtra("err_code", e.getErrorCode());
                intent.putExtra("err_msg", e.getErrorMessage());
                startActivity(intent);
                e.printStackTrace();
            }
        } else {
            Log.d("TakePhoeoActivity", code + ":" + map.get("resultMsg"));
        }
    }

    private void fetchLiveDetectionResult() {
        // Posts the verify token as JSON to the result endpoint, authenticated by the access token
        // in the query string, on an io thread. The base host can be overridden by the
        // "baidu.api.base" system property; otherwise the fixed default is used.
        Observable.fromCallable(() -> {
                    MediaType JSON = MediaType.parse("application/json");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("verify_token", APIService.getInstance().getVerifyToken());
                    RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());
                    Request request = new Request.Builder()
                            .url(System.getProperty("baidu.api.base", "https://aip.baidubce.com") + "/rpc/2.0/brain/solution/faceprint/result/simple?access_token=" + APIService.getInstance().getAccessToken())
                            .method("POST", requestBody)
                            .addHeader("Content-Type", "application/json")
                            .addHeader("Accept", "application/json")
                            .build();
                    // try-with-resources closes the response after reading the body; an
                    // IOException here reaches the error consumer and shows a toast.
                    try (Response response = HTTP_CLIENT.newCall(request).execute()) {
                        return response.body().string();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    // Runs on the main thread; with no usable image path, the user only sees a
                    // toast and no upload happens.
                    String imagePath = parseImagePath(responseBody);
                    if (imagePath != null) {
                        upDate(imagePath);
                    } else {
                        Toast.makeText(this, "获取图片路径失败", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Toast.makeText(this, "获取活体检测结果失败", Toast.LENGTH_SHORT).show();
                    throwable.printStackTrace();
                });
    }

    /**
     * Returns the image value only when "success" is true and a "result" object holds a non-empty
     * "image". optString gives "" for a missing key, so {"success":true,"result":{}} returns null
     * just as an empty image does, and unparseable text is logged and returns null.
     */
    private String parseImagePath(String responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            if (jsonObject.optBoolean("success")) {
                JSONObject resultObject = jsonObject.optJSONObject("result");
                if (resultObject != null) {
                    String image = resultObject.optString("image");
                    return image.isEmpty() ? null : image;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error parsing image path", e);
        }
        return null;
    }

    /**
     * Downloads the liveness image on an io thread, then compresses and uploads it on the main
     * thread in the same way onActivityResult does: the video player gets the interaction upload
     * or an offline log row, and every other caller gets upLoadByLogin.
     */
    public void upDate(String s) {
        Observable.fromCallable(() -> {
                    File file = downloadImage(s);
                    // A null file becomes an IOException, so the error consumer shows the single
                    // upload-failed toast for both download and upload failures.
                    if (file == null) {
                        throw new IOException("下载图片失败");
                    }
                    return file;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    String savePath = TakePhotoUtils.saveBitmapToFile(this, file);
                    if ("".equals(savePath)) {
                        ToastUtils.show("图片压缩错误!");
                        return;
                    }
                    if ("VideoPlayer".equals(intent.getStringExtra("from"))){
                        if (NetworkUtil.isNetworkAvailable()) {
                            upLoadByInteract(savePath);
                        } else {
                            // 无网络时先存入本地记录
                            InteractPhotoLogEntity entity = new InteractPhotoLogEntity();
                            entity.id = null;
                            entity.ClassStuId = LocalModle.getClassStuID();
                            entity.StuHourDetailId = stuHourDetailId;
                            entity.Serialno = playSerialNo;
                            entity.PhotoPoint = photoPoint;
                            entity.InteractPhotoPath = savePath;
                            entity.PhotoName = "";
                            entity.PhotoTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss",
                                    System.currentTimeMillis());
                            entity.online = "0";
                            entity.updateStatus = 0;
                            mInteractPhotoLogEntityDao.insert(entity);
                            setResult(RESULT_OK);
                            finish();
                        }
                        // Returns here so the video-player case never falls through to
                        // upLoadByLogin.
                        return;
                    }
                    upLoadByLogin(savePath);
                }, error -> {
                    Toast.makeText(this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    Log.e("TakePhoeoActivity", "图片下载或上传失败", error);
                });
    }

    /**
     * Streams the URL's content through a 1024-byte buffer into a fixed file,
     * downloaded_image.jpg, in the app's Pictures folder, so each download overwrites the last.
     * HttpURLConnection throws from getInputStream on an error status, which reaches upDate's
     * error consumer, and the connection is closed in finally.
     */
    private File downloadImage(String s) throws IOException {
        URL url = new URL(s);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoInput(true);
        connection.connect();
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "downloaded_image.jpg");
        try (InputStream input = connection.getInputStream();
             FileOutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = input.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }
        } finally {
            connection.disconnect();
        }
        return file;
    }

    /**
     * Requests, on API 23 and up only, whichever of camera and audio recording are not yet
     * granted; when both are already granted no request is made. It calls the platform's String[]
     * overload, not itself, and does not wait for the user's answer.
     */
    public void requestPermissions(int requestCode) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 多个权限一起申请
                List<String> permissions = new ArrayList<>();
                // 相机
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.CAMERA);
                }
                // 录音
                if (checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.RECORD_AUDIO);
                }

                if (permissions.size() >= 1) {
                    String[] array = new String[permissions.size()];
                    for (int i = 0; i < array.length; i++) {
                        array[i] = permissions.get(i);
                    }
                    requestPermissions(array, requestCode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * super is not called, so the system back key never closes this screen.
     */
    @Override
    public void onBackPressed() {
        // 不处理返回键事件
    }


}
