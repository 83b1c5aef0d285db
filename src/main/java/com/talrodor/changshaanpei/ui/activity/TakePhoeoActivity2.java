/*
 * Takes a face photo with the system camera and uploads it. What it does depends on the "from"
 * extra, which names the calling screen. initViewAndData reads that extra to set the skip button
 * text and parse the user bean; for VideoPlayer it starts a countdown that closes the screen with
 * a "noaction" result. takePhoto requests the camera and storage permissions and launches the
 * camera with request code 120. onActivityResult compresses the captured file and hands it to
 * upLoadByInteract or upLoadByLogin, except when VideoPlayer has no network, where a record is
 * stored locally instead. The static timeMark and logigMark carry each file name from takePhoto to
 * onActivityResult.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.Manifest;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.ActivityManager;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TakePhoeoActivity2 extends BaseActivityMvc {

    @BindView(R.id.no_take_photo)
    TextView mNoTakePhoto;
    @BindView(R.id.take_photo)
    ImageView mTakePhoto;
    /**
     * Counts granted permissions within one takePhoto request. The camera opens only when it
     * reaches 2, meaning both CAMERA and WRITE_EXTERNAL_STORAGE were granted.
     */
    private int count;
    /**
     * The launching intent. Every later branch on "from" reads that extra again from this saved
     * copy.
     */
    private Intent intent;
    /**
     * Millisecond timestamp that names the VideoPlayer photo file, so a value of 123 gives
     * "123.png". Because it is static, it outlives a recreated instance in the same process while
     * the camera app is in front.
     */
    private static long timeMark;
    /**
     * Same role as timeMark for all flows other than VideoPlayer, and it is read back the same way
     * in onActivityResult.
     */
    private static long logigMark;
    /**
     * The greenDAO access for local interact photo records, written by the offline branch and
     * after a successful interact upload.
     */
    private InteractPhotoLogEntityDao mInteractPhotoLogEntityDao = App.getDaoSession().getInteractPhotoLogEntityDao();
    /**
     * Set only in the VideoPlayer flow. With playSerialNo and photoPoint, it is sent in the
     * interact upload or stored in the local record, and it stays null in the other flows.
     */
    private String stuHourDetailId;
    private String playSerialNo;
    private String photoPoint;
    /**
     * Parsed from the "bean" extra in the ChangeClassActivity, SelectedClazzActivity and
     * LoginActivity flows. upLoadByLogin saves it to preferences on success.
     */
    private UserInfoEntity.UserBean userBean;
    private ProgressDialog mDialog;
    /**
     * Countdown length in seconds, used when the VideoPlayer timer is built.
     */
    private int time = 300;
    /**
     * Created only in the VideoPlayer flow, which is why onStop and onResume check it for null.
     */
    private CountDownTimer timer;
    @BindView(R.id.time)
    TextView mTime;

    @Override
    protected void initViewAndData() {
        intent = getIntent();
        // Each branch matches one caller name. Any other or absent value matches none, so only the
        // progress dialog gets set up.
        if ("ChangeClassActivity".equals(intent.getStringExtra("from"))) {
            userBean = GsonUtil.parseJsonStringToType(intent.getStringExtra("bean"), UserInfoEntity.UserBean.class);
            mNoTakePhoto.setText("返回");
        } else if ("SelectedClazzActivity".equals(intent.getStringExtra("from"))) {
            userBean = GsonUtil.parseJsonStringToType(intent.getStringExtra("bean"), UserInfoEntity.UserBean.class);
            mNoTakePhoto.setText("暂不拍照");
            // In this flow and the LoginActivity flow, the user is saved to preferences before any
            // photo is taken. The ChangeClassActivity flow saves the user only after a successful
            // upload.
            LocalModle.setLoginInfo2Sp(userBean);
        } else if ("VideoPlayer".equals(intent.getStringExtra("from"))) {
            stuHourDetailId = intent.getStringExtra("stuHourDetailId");
            playSerialNo = intent.getStringExtra("playSerialNo");
            photoPoint = intent.getStringExtra("photoPoint");
            mNoTakePhoto.setText("暂时不想拍照,返回继续观看");
            // The total is 300 * 1000 + 50 = 300050 ms with 1000 ms ticks. The first tick gets
            // roughly 300050 remaining, and integer division gives 300 seconds, followed by 299,
            // 298 and so on.
            timer = new CountDownTimer(time * 1000 + 50, 1000) {
                @Override
                public void onTick(long l) {
                    mTime.setText(TimeUtils.secondToMin_Sec((int) (l / 1000)));
                }

                @Override
                public void onFinish() {
                    // The launching intent is reused as the result. Code -200 with data "noaction"
                    // tells the caller that time ran out; a user tap sends "action" instead.
                    Intent resultIntent = getIntent();
                    resultIntent.putExtra("data", "noaction");
                    setResult(-200, resultIntent);
                    finish();
                }
            };
            timer.start();
        } else if ("LoginActivity".equals(intent.getStringExtra("from"))) {
            mNoTakePhoto.setText("我不想拍摄，返回登录页");
            userBean = GsonUtil.parseJsonStringToType(intent.getStringExtra("bean"), UserInfoEntity.UserBean.class);
            LocalModle.setLoginInfo2Sp(userBean);
        }
        initDialog();
    }


    private void initDialog() {
        // A spinner that cannot be dismissed by the user. Both uploads show it in onSubscribe and
        // dismiss it in onNext or onError.
        mDialog = new ProgressDialog(this);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
        mDialog.setMessage("照片上传中,请稍等...");
        mDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
        mDialog.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条
        mDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the ticks and onFinish while the screen is hidden, which includes the time the
        // camera app is in front.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        time = 300;
        if (timer != null) {
            // CountDownTimer.start restarts from the full length, so each return to this screen,
            // including the return from the camera, starts the 300 seconds over.
            timer.start();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_take_phoeo;
    }

    public void takePhoto() {
        // On a device without a camera, only a toast is shown and no permission is requested.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {// 设备是否支持相机
            RxPermissions rxPermissions = new RxPermissions(this);
            // Reset here so grants left over from an earlier tap are not counted toward this
            // request.
            count = 0;
            // requestEach emits one Permission per name, so accept runs twice per tap. For
            // example, CAMERA granted and storage denied leaves count at 1, and the camera does
            // not open.
            rxPermissions
                    .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                count++;
                                if (count == 2) {
                                    count = 0;
                                    //创建图片存储路径和文件
                                    Uri uri = null;
                                    // The VideoPlayer flow stamps timeMark and the others stamp
                                    // logigMark, and onActivityResult rebuilds the file path from
                                    // the same field.
                                    if ("VideoPlayer".equals(intent.getStringExtra("from"))) {
                                        timeMark = System.currentTimeMillis();
                                        uri = TakePhotoUtils.getUri(TakePhoeoActivity2.this, timeMark + ".png");
                                    } else {
                                        logigMark = System.currentTimeMillis();
                                        uri = TakePhotoUtils.getUri(TakePhoeoActivity2.this, logigMark + ".png");
                                    }
                                    try {
                                        Intent intent1 = new Intent();
                                        // Grants the receiving camera app read access to the
                                        // output uri.
                                        intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent1.setAction(MediaStore.ACTION_IMAGE_CAPTURE);   //启动相机
                                        intent1.putExtra(MediaStore.EXTRA_OUTPUT, uri);  //返回一个图片，并指定返回的图片路径和名称
                                        // 120 is the request code that onActivityResult checks
                                        // before handling the photo.
                                        startActivityForResult(intent1, 120);

                                    } catch (Exception e) {
                                        // Catches failures to start the capture, such as no app
                                        // handling ACTION_IMAGE_CAPTURE, and shows the message
                                        // instead of crashing.
                                        ToastUtils.show("相机出错: " + e.getMessage());
                                    }
                                }
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // Denied permission without ask never again
                                Log.e(TAG, permission.name + " is denied. More info should be provided.");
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
        // A cancelled capture (any resultCode other than RESULT_OK) does nothing, so the screen
        // and any running timer are left as they were.
        if (requestCode == 120) {//拍照完毕的回调
            if (resultCode == RESULT_OK) {
                if ("VideoPlayer".equals(intent.getStringExtra("from"))) {
                    // The path is rebuilt from timeMark, the only value passed from takePhoto,
                    // under the app's external pictures directory in the "1lgbchasha" folder.
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/1lgbchasha/", timeMark + ".png");

                    LogUtils.e("PostDataUtils", "原始file 大小--》" + file.length() / 1024 + "kb" + "   " + file.getAbsolutePath());
                    String bitmapPath = TakePhotoUtils.saveBitmapToFile(this, file);
                    // An empty returned path is treated as a failed compression; a non-empty one
                    // names the compressed file that is uploaded or stored.
                    if (!"".equals(bitmapPath)) {

                        // Without a network, a record with online "0" and updateStatus 0 is stored
                        // and the screen closes with RESULT_OK, without sending the photo
                        // anywhere.
                        if (NetworkUtil.isNetworkAvailable()) {
                            upLoadByInteract(bitmapPath);
                        } else {
                            InteractPhotoLogEntity interactPhotoLogEntity = new InteractPhotoLogEntity();
                            interactPhotoLogEntity.id = null;
                            interactPhotoLogEntity.ClassStuId = LocalModle.getClassStuID();
                            interactPhotoLogEntity.StuHourDetailId = stuHourDetailId;
                            interactPhotoLogEntity.Serialno = playSerialNo;
                            interactPhotoLogEntity.PhotoPoint = photoPoint;
                            interactPhotoLogEntity.InteractPhotoPath = bitmapPath;
                            interactPhotoLogEntity.PhotoName = "";
                            String millis2String = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
                            interactPhotoLogEntity.PhotoTime = millis2String;
                            interactPhotoLogEntity.online = "0";
                            interactPhotoLogEntity.updateStatus = 0;
                            mInteractPhotoLogEntityDao.insert(interactPhotoLogEntity);
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        ToastUtils.show("图片压缩错误!");
                    }

                } else {

                    // These flows have no offline branch: the login upload is attempted whatever
                    // the network state.
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/1lgbchasha/", logigMark + ".png");
                    LogUtils.e("PostDataUtils", "原始file 大小--》" + file.length() / 1024 + "kb");
                    String bitmapPath = TakePhotoUtils.saveBitmapToFile(this, file);
                    if (!"".equals(bitmapPath)) {

                        upLoadByLogin(bitmapPath);
                    } else {
                        ToastUtils.show("图片压缩错误!");
                    }

                }
            }
        }
    }

    private void upLoadByInteract(String bitmapPath) {
        File file = new File(bitmapPath);
        // If the compressed file is missing, nothing happens: no dialog, no result and no record.
        if (file.exists()) {
            String classStuID = LocalModle.getClassStuID();
            // Form fields for the interact upload, with photoType "2" and online "1". The login
            // upload sends fewer fields and photoType "1".
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("classStuId", classStuID)
                    .addFormDataPart("photoType", "2")
                    .addFormDataPart("imgName", file.getName())
                    .addFormDataPart("stuHourDetailId", stuHourDetailId)
                    .addFormDataPart("photoTime", TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()))
                    .addFormDataPart("serialno", playSerialNo)
                    .addFormDataPart("photoPoint", photoPoint)
                    .addFormDataPart("online", "1")
                    .addFormDataPart("memberId", LocalModle.getMemberId());
            //准备☝图片数据
            RequestBody imgageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The image goes under the same "interactPhoto" part name in both uploads.
            builder.addFormDataPart("interactPhoto", file.getName(), imgageBody);
            // Only the list of parts from the built body is passed to uploadPic.
            List<MultipartBody.Part> parts = builder.build().parts();
            // subscribeOn(io) runs the request off the main thread, and observeOn(main) delivers
            // onNext and onError on the main thread, where the dialogs are touched. onSubscribe
            // runs on the calling thread, which is the main thread here.
            RetrofitFactory.getInstance().uploadPic(parts)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<BaseEntity<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDialog.show();
                        }

                        @Override
                        public void onNext(BaseEntity<String> o) {
                            mDialog.dismiss();
                            // On success, a record with online "1" is stored, RESULT_OK is set,
                            // the compressed file is deleted, and the server's data is shown in
                            // the result dialog. The screen itself stays open.
                            if (o.status == BaseObserver.SUCCESS) {
                                InteractPhotoLogEntity interactPhotoLogEntity = new InteractPhotoLogEntity();
                                interactPhotoLogEntity.id = null;
                                interactPhotoLogEntity.ClassStuId = LocalModle.getClassStuID();
                                interactPhotoLogEntity.StuHourDetailId = stuHourDetailId;
                                interactPhotoLogEntity.Serialno = playSerialNo;
                                interactPhotoLogEntity.PhotoPoint = photoPoint;
                                interactPhotoLogEntity.InteractPhotoPath = bitmapPath;
                                interactPhotoLogEntity.PhotoName = "";

                                interactPhotoLogEntity.online = "1";
                                interactPhotoLogEntity.updateStatus = 0;
                                String millis2String = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
                                interactPhotoLogEntity.PhotoTime = millis2String;
                                mInteractPhotoLogEntityDao.insert(interactPhotoLogEntity);
                                setResult(RESULT_OK);
                                file.delete();
                                LogUtils.e("PostDataUtils", "删除file：" + file.getAbsolutePath());
                                FaceInteractResultDialog instance = FaceInteractResultDialog.newInstance(o.data, true);
                                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                fragmentTransaction.add(instance, instance.getTag());
                                fragmentTransaction.commitAllowingStateLoss();
                            } else {
                                // On a server rejection, the file is deleted and the server
                                // message is shown. No record is stored and no result is set.
                                file.delete();
                                FaceInteractResultDialog instance = FaceInteractResultDialog.newInstance(o.message, false);
                                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                fragmentTransaction.add(instance, instance.getTag());
                                fragmentTransaction.commitAllowingStateLoss();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any transport or parsing error ends here. The file is removed if it
                            // still exists, and a fixed retry message is shown.
                            if (file.exists()) {
                                file.delete();
                            }
                            mDialog.dismiss();
                            FaceInteractResultDialog instance = FaceInteractResultDialog.newInstance("检测人脸失败,请重新拍摄", false);
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.add(instance, instance.getTag());
                            fragmentTransaction.commitAllowingStateLoss();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private void upLoadByLogin(String bitmapPath) {
        File file = new File(bitmapPath);

        // Same rule as the interact upload: a missing compressed file means no request and no
        // feedback.
        if (file.exists()) {
            String memberId = LocalModle.getMemberId();
            // Only the member id identifies the user here, with photoType "1".
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("memberId", memberId)
                    .addFormDataPart("photoType", "1")
                    .addFormDataPart("imgName", file.getName())
                    .addFormDataPart("online", "1");
            //准备☝图片数据
            RequestBody imgageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("interactPhoto", file.getName(), imgageBody);
            List<MultipartBody.Part> parts = builder.build().parts();
            RetrofitFactory.getInstance().uploadPic(parts)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<BaseEntity<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDialog.show();
                        }

                        @Override
                        public void onNext(BaseEntity<String> o) {
                            mDialog.dismiss();
                            if (o.status == BaseObserver.SUCCESS) {
                                // Saves the user to preferences again on success. For
                                // ChangeClassActivity, this is the first time the user is saved.
                                LocalModle.setLoginInfo2Sp(userBean);
                                file.delete();
                                LoginFaceCheckResultDialog instance = LoginFaceCheckResultDialog.newInstance(o.data, true);
                                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                fragmentTransaction.add(instance, instance.getTag());
                                fragmentTransaction.commitAllowingStateLoss();

                            } else {
                                // On rejection, the file is deleted and the server message is
                                // passed to the login result dialog with false.
                                file.delete();
                                LoginFaceCheckResultDialog instance = LoginFaceCheckResultDialog.newInstance(o.message, false);
                                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                fragmentTransaction.add(instance, instance.getTag());
                                fragmentTransaction.commitAllowingStateLoss();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The failure path mirrors the interact upload, but it shows the login
                            // result dialog instead.
                            if (file.exists()) {
                                file.delete();
                            }
                            mDialog.dismiss();
                            LoginFaceCheckResultDialog instance = LoginFaceCheckResultDialog.newInstance("检测人脸失败,请重新拍摄", false);
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.add(instance, instance.getTag());
                            fragmentTransaction.commitAllowingStateLoss();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    @OnClick({R.id.no_take_photo, R.id.take_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_take_photo:
                // ChangeClassActivity needs nothing beyond the finish below.
                if ("ChangeClassActivity".equals(intent.getStringExtra("from"))) {
                } else if ("VideoPlayer".equals(intent.getStringExtra("from"))) {
                    // Code -200 with "action" marks the user's choice, so the caller can tell it
                    // apart from the timer's "noaction".
                    Intent resultIntent = getIntent();
                    resultIntent.putExtra("data", "action");
                    setResult(-200, resultIntent);
                } else if ("SelectedClazzActivity".equals(intent.getStringExtra("from"))) {
                    // Both login-related flows log out, close every activity through
                    // ActivityManager, and open LoginOrRegisterActivity before this screen
                    // finishes.
                    LocalModle.setLogin(false);
                    ActivityManager.getAppInstance().finishAllActivity();
                    startActivity(new Intent(this, LoginOrRegisterActivity.class));
                } else if ("LoginActivity".equals(intent.getStringExtra("from"))) {
                    LocalModle.setLogin(false);
                    ActivityManager.getAppInstance().finishAllActivity();
                    startActivity(new Intent(this, LoginOrRegisterActivity.class));
                }
                // Runs for every "from" value, including one that matched no branch.
                finish();
                break;
            case R.id.take_photo:
                takePhoto();
                break;
        }

    }

    /**
     * With back ignored, this code closes the screen only through the no_take_photo button, the
     * countdown, or the offline save path.
     */
    @Override
    public void onBackPressed() {
        // Back is disabled on this screen
    }
}
