/*
 * Runs a silent face-liveness check on camera frames shown in a TextureView while recording the
 * session to video. onResume posts START_RECORD, which starts a MediaPrepareTask to open the
 * preview and recorder, and it also starts a DecodeThread. Each surface update copies a frame into
 * mBitmap and raises mFrameStackCounter; the thread scales that frame and passes it to a strategy
 * that is built lazily from an early frame. Results reach onCollectCompletion on the UI thread and
 * lead to a success screen, a timeout dialog or a timeout result. onPause tears all of this down
 * and takes lock to drop the strategy.
 */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.ILivenessStrategy;
import com.baidu.idl.face.platform.ILivenessStrategyCallback;
import com.baidu.idl.face.platform.ILivenessViewCallback;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.ISecurityCallback;
import com.baidu.idl.face.platform.model.ActionLiveInfo;
import com.baidu.idl.face.platform.model.FaceExtInfo;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.task.MediaPrepareTask;
import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.baidu.idl.face.platform.ui.utils.ViewUtils;
import com.baidu.idl.face.platform.ui.utils.VolumeUtils;
import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.entity.FaceLiveConfig;
import com.baidu.idl.facelive.api.entity.LivenessResult;
import com.baidu.idl.facelive.api.entity.LivenessStatus;
import com.baidu.idl.facelive.api.manager.FaceCallbackManager;
import com.baidu.idl.main.facesdk.FaceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 视频活体
 */
public class FaceSilenceLivenessVideoActivity extends BaseRecordActivity implements VolumeUtils.VolumeCallback,
        ILivenessStrategyCallback, ILivenessViewCallback, ISecurityCallback {

    protected ImageView mCloseView;
    protected ImageView mSoundView;
    protected ImageView mSuccessView;
    protected TextView mTipsTopView;
    protected LinearLayout mImageLayout;
    protected LinearLayout mImageLayout2;
    private RelativeLayout mRelativeAddImageView;
    protected TextView mTextTime;
    protected ImageView mImageTime;
    protected FrameLayout mFrameLayout;
    protected FaceDetectRoundView mFaceDetectRoundView;
    protected FaceConfig mFaceConfig;

    // 视图
    protected View mRootView;
    /**
     * Starts true, but onCreate recomputes it: off in "EN" mode, otherwise on only when the music
     * volume is above zero and the config enables sound.
     */
    protected volatile boolean mIsEnableSound = true;
    protected ILivenessStrategy mISilenceLivenessStrategy;
    /**
     * Set once an OK result is handled, so later results are ignored and DecodeThread exits.
     * onPause clears it so a resumed session can complete again.
     */
    protected volatile boolean mIsCompletion = false;
    protected BroadcastReceiver mVolumeReceiver;
    public static final String TAG = FaceSilenceLivenessVideoActivity.class.getSimpleName();

    // 延时关闭录制
    private long mTimeVideoRecord = 0;
    protected int mDisplayWidth = 0;
    protected int mDisplayHeight = 0;
    /**
     * Counts frames waiting for DecodeThread. onSurfaceTextureUpdated raises it only from zero and
     * the thread lowers it after each analysis, so in practice it is 0 or 1, and mBitmap holds the
     * single pending frame.
     */
    public volatile int mFrameStackCounter = 0;

    // ==============TextureView================
    private TextureView mTextureView;
    /**
     * Latest frame copied from the TextureView. The surface callback writes it, and DecodeThread
     * scales and recycles it.
     */
    private Bitmap mBitmap;

    private static final int START_RECORD = 0;
    private static final int STOP_RECORD = 1;
    private static final int RECORD_OPEN_ERROR = 2;
    /**
     * Created with the no-argument constructor while the activity is constructed, so its messages
     * run on the main looper. onDestroy clears and nulls it, which is why other users check for
     * null.
     */
    public Handler mRecordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                case STOP_RECORD:
                    controlVideoRecord(true);
                    break;
                case START_RECORD:
                    controlVideoRecord(false);
                    break;
                case RECORD_OPEN_ERROR:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(),
                                    "record open failed", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
            }
        }
    };
    /**
     * Non-null while a preview and recorder start is pending or running. controlVideoRecord starts
     * a task only when this is null, and onPause cancels and clears it.
     */
    private MediaPrepareTask mMediaPrepareTask;
    private DecodeThread mDecodeThread;
    /**
     * Read from the launching intent's "initSuccess" extra and false when the extra is absent.
     * When it is false, onResume shows the failure tip and starts nothing.
     */
    private boolean mInitSuccess;
    private float mLiveScore;
    private ImageView mImageFrame;
    private Context mContext;
    /**
     * Score threshold handed to the strategy when it is created, read from the liveness config's
     * value model.
     */
    private float mLiveScoreThreshold;
    private TextView textName;
    private TextView textIdcardNum;
    private ImageView butLanguage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.changeTheme(this);

        // keep screen bright
        setScreenBright();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_face_silence_v3100);

        mContext = this;
        // Registers this activity with IntentUtils under this key. onDestroy removes the same key.
        IntentUtils.addDestroyActivity((Activity) mContext, "FaceSilenceLivenessVideoActivity");

        getIntentData();

        // Full display size in pixels. The width sizes the preview view and the detect rectangle.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDisplayWidth = dm.widthPixels;
        mDisplayHeight = dm.heightPixels;
        FaceSDKResSettings.initializeResId();
        mFaceConfig = FaceSDKManager.getInstance().getFaceConfig();
        final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        final int vol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // 根据当前设备音量判断是否开启声音
        if (FaceLiveManager.getInstance().getFaceConfig().isLivenessLanguage().equals("EN")) {
            mIsEnableSound = false;
        } else {
            mIsEnableSound = vol > 0 ? FaceLiveManager.getInstance().getFaceConfig().isSound() : false;
        }
        mRootView = findViewById(R.id.detect_root_layout);
        mFaceDetectRoundView = mRootView.findViewById(R.id.detect_face_round);
        mFaceDetectRoundView.setIsActiveLive(false);
        mFaceDetectRoundView.setIsShowShade(false);
        mFrameLayout = mRootView.findViewById(R.id.detect_surface_layout);
        // The TextureView is created here but added to the frame only after layout, once the round
        // view knows its circle centre.
        mTextureView = new TextureView(this);
        mFaceDetectRoundView.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = null;
                // Sizes the preview at 90% of three quarters of the screen width, with a 480:640
                // aspect ratio, and centres it on the circle. For example, a display 1080 px wide
                // gives 729 x 972 px and a top margin of the centre Y minus 486.
                float width = mDisplayWidth * 3.0f / 4 * 0.9f;
                int tmpW = (int) width;
                int tmpH = (int) (width * 640.0f / 480);
                int marginTop = (int) (mFaceDetectRoundView.getCircleCenterY() - tmpH / 2);
                layoutParams = new FrameLayout.LayoutParams(
                        tmpW, tmpH, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                layoutParams.setMargins(0, marginTop, 0, 0);
                mTextureView.setLayoutParams(layoutParams);
                // Adds the view only while it has no SurfaceTexture. onResume uses the same check.
                if (mTextureView.getSurfaceTexture() == null) {
                    mFrameLayout.addView(mTextureView);
                }
            }
        });
        // 关闭
        mRootView.findViewById(R.id.detect_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the callback after onLivenessCancel keeps later events from reaching
                // the caller.
                onBackPressed();
                if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
                    FaceCallbackManager.getInstance().mLivenessCallback.onLivenessCancel();
                    FaceCallbackManager.getInstance().mLivenessCallback = null;
                }
            }
        });
        mCloseView = mRootView.findViewById(R.id.detect_close);
        // 声音
        mSoundView = mRootView.findViewById(R.id.detect_sound);
        mSoundView.setImageResource(mIsEnableSound ? R.mipmap.icon_titlebar_voice2
                : R.drawable.collect_image_voice_selector);
        mSoundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until the strategy exists. In English mode the tap only forces
                // sound off and leaves the flag and the icon unchanged.
                if (mISilenceLivenessStrategy != null) {
                    if (FaceLiveManager.getInstance().getFaceConfig().isLivenessLanguage().equals("EN")) {
                        mISilenceLivenessStrategy.setLivenessStrategySoundEnable(false);
                    } else {
                        mIsEnableSound = !mIsEnableSound;
                        mSoundView.setImageResource(mIsEnableSound ? R.mipmap.icon_titlebar_voice2
                                : R.drawable.collect_image_voice_selector);
                        mISilenceLivenessStrategy.setLivenessStrategySoundEnable(mIsEnableSound);
                    }
                }
            }
        });
        mTipsTopView = mRootView.findViewById(R.id.detect_top_tips);
        // 成功动画
        mSuccessView = mRootView.findViewById(R.id.detect_success_image);
        mImageLayout = mRootView.findViewById(R.id.detect_result_image_layout);
        mImageLayout2 = mRootView.findViewById(R.id.detect_result_image_layout2);
        mRelativeAddImageView = mRootView.findViewById(R.id.relative_add_image_view);
        mViewBg = findViewById(R.id.view_bg);
        textName = findViewById(R.id.text_name);
        textIdcardNum = findViewById(R.id.text_idcardnum);
        textName.setText(FaceLiveManager.getInstance().getFaceConfig().getName());
        String idcardNumber = FaceLiveManager.getInstance().getFaceConfig().getIdcardNumber();
        // Masks an 18-character ID by keeping characters 0-2 and 16-17 with 13 asterisks between,
        // so the length stays 18. Values of other lengths are shown unmasked.
        if (idcardNumber != null && idcardNumber.length() == 18) {
            idcardNumber = idcardNumber.substring(0, 3) + "*************" + idcardNumber.substring(16, 18);
        }
        textIdcardNum.setText(idcardNumber);
        butLanguage = findViewById(R.id.but_language);
        if (FaceLiveManager.getInstance().getFaceConfig().isShowLanguageSwitch()) {
            butLanguage.setVisibility(View.VISIBLE);
        } else {
            butLanguage.setVisibility(View.GONE);
        }
        if (FaceLiveManager.getInstance().getFaceConfig().isLivenessLanguage().equals("EN")) {
            butLanguage.setImageResource(R.mipmap.icon_en);
        } else {
            butLanguage.setImageResource(R.mipmap.icon_china);
        }
        butLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between ZH_CN and EN and applies the new locale to both the application
                // and the activity resources.
                Configuration config = getApplicationContext().getResources().getConfiguration();
                DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
                if (FaceLiveManager.getInstance().getFaceConfig().isLivenessLanguage().equals("ZH_CN")) {
                    butLanguage.setImageResource(R.mipmap.icon_en);
                    // Switching to English always shows the muted icon, because English mode
                    // disables sound.
                    mSoundView.setImageResource(R.mipmap.icon_titlebar_voice_close);
                    config.locale = Locale.ENGLISH;
                    config.setLocale(Locale.ENGLISH);
                    FaceLiveConfig mFaceConfig = FaceLiveManager.getInstance().getFaceConfig();
                    mFaceConfig.setLivenessLanguage("EN");
                    FaceLiveManager.getInstance().setFaceConfig(mFaceConfig);
                    FaceSDKResSettings.initializeResId();
                } else if (FaceLiveManager.getInstance().getFaceConfig().isLivenessLanguage().equals("EN")) {
                    butLanguage.setImageResource(R.mipmap.icon_china);
                    // Back in Chinese, sound is recomputed from the volume captured when onCreate
                    // ran and from the config flag.
                    mIsEnableSound = vol > 0 ? FaceLiveManager.getInstance().getFaceConfig().isSound() : false;
                    mSoundView.setImageResource(mIsEnableSound ? R.mipmap.icon_titlebar_voice2
                            : R.mipmap.icon_titlebar_voice_close);
                    config.locale = Locale.SIMPLIFIED_CHINESE;
                    FaceLiveConfig mFaceConfig = FaceLiveManager.getInstance().getFaceConfig();
                    mFaceConfig.setLivenessLanguage("ZH_CN");
                    FaceLiveManager.getInstance().setFaceConfig(mFaceConfig);
                    FaceSDKResSettings.initializeResId();
                }
                // A language value that matches neither branch still has the configuration applied
                // and the session restarted.
                getApplicationContext().getResources().updateConfiguration(config, dm);
                getResources().updateConfiguration(config, dm);
                // 刷新整个activity的语言
                FaceSDKResSettings.initializeResId();
                // Calling the lifecycle methods directly stops the strategy and the recorder, then
                // starts a fresh preview, recorder task and DecodeThread in the new language.
                FaceSilenceLivenessVideoActivity.this.onPause();
                FaceSilenceLivenessVideoActivity.this.onResume();
            }
        });
        // Both helpers run after the views exist. addImageView waits for layout, and initData
        // needs mFaceConfig, which is set above.
        addImageView();
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键触发取消事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Reports pageBack through onBackPressed, then cancel, and clears the callback, as the
            // close button does.
            onBackPressed();
            if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
                FaceCallbackManager.getInstance().mLivenessCallback.onLivenessCancel();
                FaceCallbackManager.getInstance().mLivenessCallback = null;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            mInitSuccess = intent.getBooleanExtra("initSuccess", false);
        }
        mLiveScoreThreshold = FaceLiveManager.getInstance().getFaceConfig().getLivenessValueModel().livenessScore;
    }

    private void initData() {
        // Recording length, used by onPostExecute as a millisecond delay before the recorder is
        // released.
        mTimeVideoRecord = mFaceConfig.getRecordVideoTime();
    }

    /**
     * 定时条
     */
    private void addImageView() {
        // Waits for the round view's layout so the countdown views can be placed against it.
        mFaceDetectRoundView.post(new Runnable() {
            @Override
            public void run() {
                mImageFrame = new ImageView(mContext);
                mImageTime = new ImageView(mContext);
                mTextTime = new TextView(mContext);
                ViewUtils.addTimeView(mContext, mRelativeAddImageView, mImageTime, mTextTime,
                        mFaceDetectRoundView);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once the timeout dialog has been shown, resuming leaves capture stopped.
        if (mHasShownTimeoutDialog) {
            return;
        }
        if (!mInitSuccess) { // 如果初始化失败
            if (mFaceDetectRoundView != null) {
                mFaceDetectRoundView.setTipTopText(getResources().getString(R.string.faceLivenessVerifyFailedText));
                return;
            }
        }
        // 删除老旧的录制视频
        deleteVideo();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Volume changes call back into volumeChanged. onPause unregisters this receiver.
        mVolumeReceiver = VolumeUtils.registerVolumeReceiver(this, this);
        if (mFaceDetectRoundView != null) {
            mFaceDetectRoundView.setTipTopText(
                    getResources().getString(R.string.faceLivenessMovetoFrameText));
        }
        currentSaveName = null;
        if (mTextureView.getSurfaceTexture() == null) {
            mFrameLayout.addView(mTextureView);
        }
        // Recording starts through the handler, which runs controlVideoRecord(false) and launches
        // MediaPrepareTask.
        mRecordHandler
                .sendEmptyMessage(START_RECORD);
        // Each resume gets a new DecodeThread, because onPause stops and drops the previous one.
        mDecodeThread = new DecodeThread();
        mDecodeThread.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Drops any frame count left from before the stop, since onSurfaceTextureUpdated ignores
        // frames while the count is above zero.
        if (mFrameStackCounter > 0) {
            mFrameStackCounter = 0;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Teardown order: queue the recorder and preview shutdown, stop the decode thread, cancel
        // the pending start task, then reset the strategy under lock. Because of the lock, reset
        // never runs while DecodeThread is inside livenessStrategy.
        mRecordHandler.sendEmptyMessage(STOP_RECORD);
        if (mDecodeThread != null) {
            mDecodeThread.running = false;
            mDecodeThread.interrupt();
            mDecodeThread = null;
        }
        if (mMediaPrepareTask != null) {
            mMediaPrepareTask.cancel(true);
            mMediaPrepareTask = null;
        }
        synchronized (lock) {
            if (mISilenceLivenessStrategy != null) {
                mISilenceLivenessStrategy.reset();
                mISilenceLivenessStrategy = null;
            }
        }
        VolumeUtils.unRegisterVolumeReceiver(FaceSilenceLivenessVideoActivity.this, mVolumeReceiver);
        mVolumeReceiver = null;
        // Lets a later resume accept a new result.
        mIsCompletion = false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reports a pageBack status stamped with the current time whenever a caller callback is
        // set.
        if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
            LivenessStatus status = new LivenessStatus();
            status.setEventName("face.detect.pageBack");
            status.setEventTime(System.currentTimeMillis());
            FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(status);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending messages, including the delayed recorder release. With the handler null,
        // doInBackground posts no error, and onPostExecute makes a new plain Handler if it finds
        // none.
        if (mRecordHandler != null) {
            mRecordHandler.removeCallbacksAndMessages(null);
            mRecordHandler = null;
        }
        IntentUtils.removeDestroyActivity("FaceSilenceLivenessVideoActivity");
    }


    @Override
    public void volumeChanged() {
        try {
            final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null && mISilenceLivenessStrategy != null) {
                if (FaceLiveManager.getInstance().getFaceConfig().isLivenessLanguage().equals("EN")) {
                    mISilenceLivenessStrategy.setLivenessStrategySoundEnable(false);
                } else {
                    mIsEnableSound = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0;
                    mSoundView.setImageResource(mIsEnableSound ? R.mipmap.icon_titlebar_voice2
                            : R.mipmap.icon_titlebar_voice_close);
                    mISilenceLivenessStrategy.setLivenessStrategySoundEnable(mIsEnableSound);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true releases the recorder and then stops the preview. false starts a MediaPrepareTask
     * unless one is already pending.
     */
    public void controlVideoRecord(boolean stop) {
        if (stop) {
            releaseMediaRecorder();
            stopPreview();
        } else {
            if (mMediaPrepareTask == null) {
                mMediaPrepareTask = new MediaPrepareTask(this);
                mMediaPrepareTask.execute(false, null, null);
            }
        }
    }

    @Override
    public int doInBackground(boolean isRecording) {
        if (startPreview(mTextureView)) {
            try {
                mMediaRecorder.start();
            } catch (Exception e) {
                System.err.println(e.getMessage());
                // 通知页面录制启动失败
                if (mRecordHandler != null) {
                    mRecordHandler.sendEmptyMessage(RECORD_OPEN_ERROR);
                }
            }
            return 0;
        }
        releaseMediaRecorder();
        return -1;
    }

    @Override
    public void onPostExecute(Integer result) {
        if (result == 0) {
            if (mRecordHandler == null) {
                mRecordHandler = new Handler();
            }
            mRecordHandler.postDelayed(new Runnable() {
                public void run() {
                    releaseMediaRecorder();
                }
            }, mTimeVideoRecord + 1000);
        }
    }

    /**
     * Guards mISilenceLivenessStrategy between DecodeThread's analysis and onPause's reset.
     */
    private Object lock = new Object();

    /**
     * 3.自定义的静默活体结果回调，动作活体和静默活体都会实现此接口
     */
    @Override
    public void onCollectCompletion(final FaceStatusNewEnum status, final String message,
                                    final HashMap<String, ImageInfo> base64ImageCropMap,
                                    final HashMap<String, ImageInfo> base64ImageSrcMap,
                                    final int currentLivenessCount) {
        // 返回到主线程处理
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Strategy callbacks may arrive off the UI thread, so handling moves there. After
                // an OK result has been handled, every later status is ignored.
                if (mIsCompletion) {
                    return;
                }
                // Each status is forwarded and shown before the code decides on success or
                // timeout.
                dispatchLivenessEvent(status);
                // 刷新ui
                onRefreshView(status, message);
                if (status == FaceStatusNewEnum.OK) { // 检测成功
                    mIsCompletion = true;
                    // success
                    LivenessResult livenessResult =
                            setLivenessResult(status, message, base64ImageCropMap,
                                    base64ImageSrcMap, mLiveScore);
                    // Only a non-null result opens the success screen, with mLiveScore passed
                    // alongside it.
                    if (livenessResult != null) {
                        startSuccessActivity(mContext, mLiveScore, livenessResult);
                    }
                } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) { // 活体超时
                    // Status and message are kept in the base class fields for the dialog or the
                    // timeout result.
                    mStatus = status;
                    mMessage = message;
                    // With the dialog disabled, the timeout result is delivered at once and no
                    // timeout status event is sent.
                    if (!FaceLiveManager.getInstance().getFaceConfig().isShowTimeoutDialog()) {
                        setDialogLivenessResult();
                        return;
                    }
                    if (mViewBg != null) {
                        mViewBg.setVisibility(View.VISIBLE);
                    }
                    showMessageDialog(); // 显示超时对话框
                    // On the dialog path only, reports a face.result.timeout status to the caller.
                    if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
                        LivenessStatus status1 = new LivenessStatus();
                        status1.setEventName("face.result.timeout");
                        status1.setEventTime(System.currentTimeMillis());
                        FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(status1);
                    }
                }
            }
        });
    }

    /**
     * Sets the round view's two tips. Distance, framing, no-face, completion and OK messages go on
     * the top line with the second line cleared. Pose-angle codes and unlisted codes show a
     * keep-face-straight tip with the message below it. Multiple faces show a fixed tip.
     */
    private void onRefreshView(FaceStatusNewEnum status, String message) {
        switch (status) {
            case OK:
            case FaceLivenessActionComplete:
            case DetectRemindCodeTooClose:
            case DetectRemindCodeTooFar:
            case DetectRemindCodeBeyondPreviewFrame:
            case DetectRemindCodeNoFaceDetected:
                mFaceDetectRoundView.setTipTopText(message);
                mFaceDetectRoundView.setTipSecondText("");
                break;
            case DetectRemindCodePitchOutofUpRange:
            case DetectRemindCodePitchOutofDownRange:
            case DetectRemindCodeYawOutofLeftRange:
            case DetectRemindCodeYawOutofRightRange:
                mFaceDetectRoundView.setTipTopText(
                        getResources().getString(R.string.faceLivenessKeepFacePositiveText));
                mFaceDetectRoundView.setTipSecondText(message);
                break;
            case DetectRemindCodeFaceMoreThanOne:
                mFaceDetectRoundView.setTipTopText(
                        getResources().getString(R.string.faceLivenessMoreThanOneText));
                mFaceDetectRoundView.setTipSecondText("");
                break;
            default:
                mFaceDetectRoundView.setTipTopText(
                        getResources().getString(R.string.faceLivenessKeepFacePositiveText));
                mFaceDetectRoundView.setTipSecondText(message);
                break;
        }
    }

    /**
     * 将Base64String转换成Bitmap图像
     *
     * @return ARGB格式的彩色图片
     */
    private static Bitmap base64ToBitmap(String base64String) {
        // Decodes the Base64 text through Base64Utils with flag 2, then decodes the bytes into a
        // bitmap. BitmapFactory returns null for bytes it cannot decode.
        byte[] decodeString = Base64Utils.decode(base64String, 2);
        return BitmapFactory.decodeByteArray(decodeString, 0, decodeString.length);
    }


    @Override
    public void setBackgroundColor(int cType, int cRemindCode) {

    }

    @Override
    public void setLiveScore(float liveScore) {
    }

    @Override
    public void setTimeDistance(long time) {
        // Whole seconds left: both values are divided by 1000 before subtracting. For example, a
        // module time of 15000 and a time of 4300 give 15 - 4 = 11, shown as "11s". Zero or less
        // leaves the text unchanged.
        final long countDownTime = (mFaceConfig.getTimeDetectModule() / 1000 - time / 1000);
        Log.e(TAG, "time distance = " + countDownTime);
        if (countDownTime > 0) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTextTime.setText(countDownTime + "s");
                }
            });
        }

    }

    // 质量检测异常的回调
    @Override
    public void setQualityInfo(final String message, final float quality, final float thresh) {
        // The event is built for every quality failure but sent only when a caller callback is
        // set. It carries the remind text, the current value and the threshold.
        LivenessStatus status = new LivenessStatus();
        status.setEventName("face.detect.qualityError");
        status.setEventTime(System.currentTimeMillis());
        status.setQualityRemind(message);
        status.setCurrentValue(quality);
        status.setThresholdValue(thresh);
        if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
            FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(status);
        }
    }

    @Override
    public void setActionInfo(ActionLiveInfo actionLiveInfo) {

    }

    /**
     * Consumer side of the frame hand-off. It loops while running, and whenever a frame is counted
     * it scales mBitmap to the preview size, runs the strategy on it under lock, recycles it and
     * lowers the counter.
     */
    private class DecodeThread extends Thread {
        /**
         * Cleared by onPause alongside interrupt, and checked on every pass of the loop.
         */
        private volatile boolean running = true;

        @Override
        public void run() {
            while (running) {
                if (mFrameStackCounter > 0) {
                    // Stops for good after a completed result. A resume starts a new thread.
                    if (mIsCompletion) {
                        return;
                    }
                    if (!running) {
                        return;
                    }

                    // Checked without the lock first and then again inside it, because onPause may
                    // null the strategy in between.
                    if (mISilenceLivenessStrategy != null) {
                        synchronized (lock) {
                            if (mISilenceLivenessStrategy != null) {
                                // With no frame yet, the count stays as it is and the loop tries
                                // again.
                                if (mBitmap == null) {
                                    continue;
                                }
                                mBitmap = FaceSDKManager.getInstance().scaleImage(mBitmap, mPreviewHight, mPreviewWidth);
                                // 4.1 调用静默活体检测方法
                                mISilenceLivenessStrategy.livenessStrategy(mBitmap);
                                // Recycled right after analysis. The surface callback does not
                                // replace mBitmap until the decrement below brings the count to
                                // zero.
                                mBitmap.recycle();
                                --mFrameStackCounter;
                                continue;
                            }
                        }
                    }
                }

            }

        }

    }

    @Override
    public void startRecordVideo(boolean isRecordStart) {

    }

    @Override
    public void setFaceInfo(FaceExtInfo faceExtInfo) {

    }

    @Override
    public void setCurrentLiveType(LivenessTypeEnum liveType) {

    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * Returning false means the view does not release the SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // Producer side: a new frame is copied only when no frame is pending.
        if (mFrameStackCounter > 0) {
            return;
        }
        TextureView mTextureView = this.mTextureView;
        if (mTextureView == null) {
            return;
        }
        mBitmap = mTextureView.getBitmap();
        // The strategy is built on the first frame for which the round view's getRound() is above
        // zero. Before that, the frame is still counted.
        if (this.mISilenceLivenessStrategy == null) {
            // 初始化前端SDK
            FaceDetectRoundView faceDetectRoundView = mFaceDetectRoundView;
            if (faceDetectRoundView != null && faceDetectRoundView.getRound() > 0) {
                // 3 获取静默活体检测实例，并设置参数回调结果等
                mISilenceLivenessStrategy = FaceSDKManager.getInstance().getSilenceLiveStrategyModule(this);
                mISilenceLivenessStrategy.setPreviewDegree(mPreviewDegree);
                // 传入UI和用户设置的参数
                if (FaceLiveManager.getInstance().getFaceConfig().isLivenessLanguage().equals("EN")) {
                    mISilenceLivenessStrategy.setLivenessStrategySoundEnable(false);
                } else {
                    mISilenceLivenessStrategy.setLivenessStrategySoundEnable(mIsEnableSound);
                }
                // Detect area inside the preview, computed from the display width and the preview
                // size. It is passed with mPreviewRect, and this activity is the callback.
                Rect previewDetectRect = FaceDetectRoundView.getPreviewDetectRect(
                        mDisplayWidth, mPreviewHight, mPreviewWidth);

                // 3.1 设置活体检测各种回调
                mISilenceLivenessStrategy.setLivenessStrategyConfig(null, mPreviewRect,
                        previewDetectRect, this);
                mISilenceLivenessStrategy.setLiveScoreThreshold(mLiveScoreThreshold);
            }
        }
        // 获取视频流
        mFrameStackCounter++;
    }

    @Override
    public void viewReset() {
    }

    @Override
    public void getFaceInfoForSecurity(FaceInfo[] faceInfos) {

    }

    // 测试代码片段
    private void saveAllImage(
            HashMap<String, ImageInfo> cropImgMap, HashMap<String, ImageInfo> srcImgMap) {
        // Sorts each map's entries by the third underscore-separated part of the key, read as a
        // float. For example, keys ending _0.9 and _0.5 put 0.9 first. A key with fewer than three
        // parts, or with a non-numeric third part, makes the sort throw.
        if (cropImgMap != null && cropImgMap.size() > 0) {
            ArrayList<Map.Entry<String, ImageInfo>> list =
                    new ArrayList<Map.Entry<String, ImageInfo>>(cropImgMap.entrySet());
            Collections.sort(list, new Comparator<Map.Entry<String, ImageInfo>>() {

                @Override
                public int compare(Map.Entry<String, ImageInfo> t0, Map.Entry<String, ImageInfo> t1) {
                    String img0 = t0.getKey();
                    String[] s0 = img0.split("_");
                    img0 = s0[2];
                    String img1 = t1.getKey();
                    String[] s1 = img1.split("_");
                    img1 = s1[2];
                    // Comparing img1 to img0 reverses the natural order, so the highest value
                    // comes first.
                    return Float.valueOf(img1).compareTo(Float.valueOf(img0));
                }
            });
            setImageView1(list);
        }
        // Source images get the same ordering and go to the second row.
        if (srcImgMap != null && srcImgMap.size() > 0) {
            ArrayList<Map.Entry<String, ImageInfo>> list2 =
                    new ArrayList<Map.Entry<String, ImageInfo>>(srcImgMap.entrySet());
            Collections.sort(list2, new Comparator<Map.Entry<String, ImageInfo>>() {

                @Override
                public int compare(Map.Entry<String, ImageInfo> t0, Map.Entry<String, ImageInfo> t1) {
                    String img0 = t0.getKey();
                    String[] s0 = img0.split("_");
                    img0 = s0[2];
                    String img1 = t1.getKey();
                    String[] s1 = img1.split("_");
                    img1 = s1[2];
                    return Float.valueOf(img1).compareTo(Float.valueOf(img0));
                }
            });
            setImageView2(list2);
        }
    }

    private void setImageView1(List<Map.Entry<String, ImageInfo>> list) {
        // Clears the row, then adds one 300 x 300 px view per entry in list order.
        mImageLayout.removeAllViews();
        for (Map.Entry<String, ImageInfo> entry : list) {
            // If the data cannot be decoded, the bitmap is null and that view stays empty.
            Bitmap bitmap = base64ToBitmap(entry.getValue().getBase64());
            ImageView imageView = new ImageView(this);
            imageView.setImageBitmap(bitmap);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(300, 300);
            mImageLayout.addView(imageView, params);
        }
    }

    private void setImageView2(List<Map.Entry<String, ImageInfo>> list) {
        // Same as setImageView1 but fills mImageLayout2.
        mImageLayout2.removeAllViews();
        for (Map.Entry<String, ImageInfo> entry : list) {
            Bitmap bitmap = base64ToBitmap(entry.getValue().getBase64());
            ImageView imageView = new ImageView(this);
            imageView.setImageBitmap(bitmap);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(300, 300);
            mImageLayout2.addView(imageView, params);
        }
    }

    @Override
    public void animStop() {
    }
}
