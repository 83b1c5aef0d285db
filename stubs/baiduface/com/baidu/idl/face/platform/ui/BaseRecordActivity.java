/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * the base of the liveness pages, which owns camera, preview and recorder. There is no camera: the
 * stand-in camera "films" a picture (the file named by EXTRA_IMAGE_PATH, else a plain skin-toned
 * 480 x 640 image), gives the TextureView a SurfaceTexture and reports a new preview frame every
 * FRAME_INTERVAL_MS through onSurfaceTextureUpdated, as the camera's frame-available callback
 * would. The recorder records the (empty) surface into the cache. The page layout is built in code
 * (see setContentView). Results go to FaceCallbackManager's callback; there is no result page. */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.callback.LivenessCallback;
import com.baidu.idl.facelive.api.entity.LivenessResult;
import com.baidu.idl.facelive.api.entity.LivenessStatus;
import com.baidu.idl.facelive.api.manager.FaceCallbackManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;

public abstract class BaseRecordActivity extends Activity implements TextureView.SurfaceTextureListener {
    /** Intent extra: path of a picture for the stand-in camera to film. */
    public static final String EXTRA_IMAGE_PATH = "imagePath";
    private static final long FRAME_INTERVAL_MS = 100;
    private static final int PICTURE_COLOR = 0xFFE8C4A8;

    protected View mViewBg;
    protected volatile boolean mHasShownTimeoutDialog;
    protected FaceStatusNewEnum mStatus;
    protected String mMessage;
    protected String currentSaveName;
    protected MediaRecorder mMediaRecorder;
    /** The preview size as a camera reports it (landscape); the portrait picture is 480 x 640. */
    protected int mPreviewWidth = 640;
    protected int mPreviewHight = 480;
    protected Rect mPreviewRect = new Rect(0, 0, 480, 640);
    protected int mPreviewDegree = 0;

    private final Handler mFrameHandler = new Handler(Looper.getMainLooper());
    private TextureView mPreviewView;
    private volatile Bitmap mPreviewFrame;
    private boolean mPreviewing;
    private final Runnable mFrameTick = new Runnable() {
        @Override
        public void run() {
            if (!mPreviewing || mPreviewView == null) {
                return;
            }
            onSurfaceTextureUpdated(mPreviewView.getSurfaceTexture());
            mFrameHandler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    /** Opens camera and recorder; called by MediaPrepareTask. 0 means the preview is running. */
    public abstract int doInBackground(boolean isRecording);

    public abstract void onPostExecute(Integer result);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FaceSDKResSettings.sContext = getApplicationContext();
    }

    @Override
    public void setContentView(int layoutResID) {
        if (layoutResID == R.layout.activity_face_silence_v3100) {
            setContentView(buildLivenessLayout());
        } else {
            super.setContentView(layoutResID);
        }
    }

    /** The picture the stand-in camera is filming, null before the preview starts. */
    public Bitmap getPreviewFrame() {
        return mPreviewFrame;
    }

    protected boolean startPreview(TextureView textureView) {
        if (textureView == null) {
            return false;
        }
        mPreviewView = textureView;
        if (mPreviewFrame == null) {
            mPreviewFrame = takePicture();
        }
        textureView.setSurfaceTextureListener(this);
        if (textureView.getSurfaceTexture() == null) {
            textureView.setSurfaceTexture(new SurfaceTexture(false));
        }
        prepareRecorder();
        mPreviewing = true;
        mFrameHandler.removeCallbacks(mFrameTick);
        mFrameHandler.post(mFrameTick);
        return true;
    }

    protected void stopPreview() {
        mPreviewing = false;
        mFrameHandler.removeCallbacks(mFrameTick);
    }

    private Bitmap takePicture() {
        String path = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        if (path != null) {
            Bitmap picture = BitmapFactory.decodeFile(path);
            if (picture != null) {
                return picture;
            }
        }
        Bitmap picture = Bitmap.createBitmap(mPreviewHight, mPreviewWidth, Bitmap.Config.ARGB_8888);
        picture.eraseColor(PICTURE_COLOR);
        return picture;
    }

    private File videoDir() {
        return new File(getCacheDir(), "face_video");
    }

    private void prepareRecorder() {
        releaseMediaRecorder();
        File dir = videoDir();
        dir.mkdirs();
        if (currentSaveName == null) {
            currentSaveName = "face_" + System.currentTimeMillis() + ".mp4";
        }
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoSize(mPreviewHight, mPreviewWidth);
            recorder.setOutputFile(new File(dir, currentSaveName).getAbsolutePath());
            recorder.prepare();
            mMediaRecorder = recorder;
        } catch (Exception e) {
            recorder.release();
        }
    }

    protected void releaseMediaRecorder() {
        MediaRecorder recorder = mMediaRecorder;
        mMediaRecorder = null;
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // nothing was recorded
        }
        recorder.release();
    }

    /** Deletes the recordings of earlier sessions. */
    protected void deleteVideo() {
        File[] files = videoDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }

    protected void setScreenBright() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(params);
    }

    protected void dispatchLivenessEvent(FaceStatusNewEnum status) {
        LivenessCallback callback = FaceCallbackManager.getInstance().mLivenessCallback;
        if (callback == null || status == null) {
            return;
        }
        LivenessStatus event = new LivenessStatus();
        event.setEventName(status == FaceStatusNewEnum.OK ? "face.result.success" : "face.detect." + status.name());
        event.setEventTime(System.currentTimeMillis());
        callback.onLivenessStatus(event);
    }

    /** Packs the crops (outputImageType 0) or the full pictures as {"imageData": "[base64, ...]"}. */
    protected LivenessResult setLivenessResult(FaceStatusNewEnum status, String message,
                                               HashMap<String, ImageInfo> cropMap,
                                               HashMap<String, ImageInfo> srcMap, float score) {
        LivenessResult result = new LivenessResult();
        result.setStatus(status);
        HashMap<String, ImageInfo> images =
                FaceLiveManager.getInstance().getFaceConfig().getOutputImageType() == 0 ? cropMap : srcMap;
        if (images != null && !images.isEmpty()) {
            JSONArray array = new JSONArray();
            for (ImageInfo info : images.values()) {
                array.put(info.getBase64());
            }
            JSONObject data = new JSONObject();
            try {
                data.put("imageData", array.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            result.setImageData(data);
        }
        return result;
    }

    /** Closes the page and hands the result to the caller (the stand-in has no result page). */
    protected void startSuccessActivity(Context context, float score, LivenessResult result) {
        finish();
        LivenessCallback callback = FaceCallbackManager.getInstance().mLivenessCallback;
        if (callback != null) {
            callback.onLivenessResult(result);
        }
    }

    /** Ends the page with the status kept in mStatus (a timeout) and no images. */
    protected void setDialogLivenessResult() {
        LivenessResult result = new LivenessResult();
        result.setStatus(mStatus);
        startSuccessActivity(this, 0f, result);
    }

    /** The timeout dialog: retry restarts the session as a pause and resume would, back ends it. */
    protected void showMessageDialog() {
        mHasShownTimeoutDialog = true;
        new AlertDialog.Builder(this)
                .setTitle("\u68c0\u6d4b\u8d85\u65f6")
                .setMessage(mMessage)
                .setCancelable(false)
                .setPositiveButton("\u91cd\u65b0\u68c0\u6d4b", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mHasShownTimeoutDialog = false;
                        if (mViewBg != null) {
                            mViewBg.setVisibility(View.GONE);
                        }
                        onPause();
                        onRestart();
                        onResume();
                    }
                })
                .setNegativeButton("\u8fd4\u56de", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setDialogLivenessResult();
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        stopPreview();
        releaseMediaRecorder();
        super.onDestroy();
    }

    private View buildLivenessLayout() {
        RelativeLayout root = new RelativeLayout(this);
        root.setId(R.id.detect_root_layout);
        root.setBackgroundColor(Color.WHITE);
        FrameLayout surface = new FrameLayout(this);
        surface.setId(R.id.detect_surface_layout);
        root.addView(surface, matchParent());
        FaceDetectRoundView round = new FaceDetectRoundView(this);
        round.setId(R.id.detect_face_round);
        root.addView(round, matchParent());
        RelativeLayout timeLayout = new RelativeLayout(this);
        timeLayout.setId(R.id.relative_add_image_view);
        root.addView(timeLayout, matchParent());

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int icon = dp(48);
        bar.addView(imageView(R.id.detect_close, android.R.drawable.ic_menu_close_clear_cancel),
                new LinearLayout.LayoutParams(icon, icon));
        TextView tips = new TextView(this);
        tips.setId(R.id.detect_top_tips);
        tips.setGravity(Gravity.CENTER);
        bar.addView(tips, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(imageView(R.id.but_language, 0), new LinearLayout.LayoutParams(icon, icon));
        bar.addView(imageView(R.id.detect_sound, 0), new LinearLayout.LayoutParams(icon, icon));
        root.addView(bar, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout info = new LinearLayout(this);
        info.setOrientation(LinearLayout.VERTICAL);
        info.setGravity(Gravity.CENTER_HORIZONTAL);
        info.setPadding(0, 0, 0, dp(32));
        for (int id : new int[]{R.id.text_name, R.id.text_idcardnum}) {
            TextView text = new TextView(this);
            text.setId(id);
            info.addView(text);
        }
        for (int id : new int[]{R.id.detect_result_image_layout, R.id.detect_result_image_layout2}) {
            LinearLayout images = new LinearLayout(this);
            images.setId(id);
            info.addView(images);
        }
        RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        infoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(info, infoParams);

        ImageView success = imageView(R.id.detect_success_image, android.R.drawable.checkbox_on_background);
        success.setVisibility(View.GONE);
        RelativeLayout.LayoutParams successParams = new RelativeLayout.LayoutParams(dp(64), dp(64));
        successParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(success, successParams);
        View bg = new View(this);
        bg.setId(R.id.view_bg);
        bg.setBackgroundColor(0x99000000);
        bg.setVisibility(View.GONE);
        root.addView(bg, matchParent());
        return root;
    }

    private ImageView imageView(int id, int drawable) {
        ImageView view = new ImageView(this);
        view.setId(id);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (drawable != 0) {
            view.setImageResource(drawable);
        }
        return view;
    }

    private static RelativeLayout.LayoutParams matchParent() {
        return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
