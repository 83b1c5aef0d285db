/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * the silent-liveness module. There is no native engine and the host cannot render a camera stream
 * into a TextureView, so the frames only pace the session: the face image is the stand-in camera's
 * picture (BaseRecordActivity.getPreviewFrame(), the frame itself when there is none). After
 * FRAMES_TO_COLLECT frames the picture and its crop to the detect rectangle are returned as base64
 * JPEG with OK, scored LIVE_SCORE; a threshold above that score runs into the detect timeout. */
package com.baidu.idl.face.platform.strategy;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.ILivenessStrategy;
import com.baidu.idl.face.platform.ILivenessStrategyCallback;
import com.baidu.idl.face.platform.ILivenessViewCallback;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.BaseRecordActivity;
import com.baidu.idl.facelive.api.FaceLiveManager;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;

public class SilentLivenessStrategy implements ILivenessStrategy {
    public static final int FRAMES_TO_COLLECT = 3;
    /** The stand-in camera always films a live face. */
    public static final float LIVE_SCORE = 1.0f;

    private ILivenessStrategyCallback callback;
    private Rect previewRect;
    private Rect detectRect;
    private float threshold;
    private boolean soundEnable;
    private int previewDegree;
    private long startTime;
    private int frames;
    private boolean finished;

    public SilentLivenessStrategy(ILivenessStrategyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setPreviewDegree(int degree) {
        previewDegree = degree;
    }

    @Override
    public void setLivenessStrategySoundEnable(boolean enable) {
        soundEnable = enable;
    }

    @Override
    public void setLivenessStrategyConfig(List<LivenessTypeEnum> livenessList, Rect previewRect,
                                          Rect detectRect, ILivenessStrategyCallback callback) {
        this.previewRect = previewRect;
        this.detectRect = detectRect;
        if (callback != null) {
            this.callback = callback;
        }
    }

    @Override
    public void setLiveScoreThreshold(float threshold) {
        this.threshold = threshold;
    }

    @Override
    public void livenessStrategy(Bitmap frame) {
        if (finished || frame == null || callback == null) {
            return;
        }
        long now = System.currentTimeMillis();
        if (startTime == 0) {
            startTime = now;
        }
        ILivenessViewCallback view = callback instanceof ILivenessViewCallback
                ? (ILivenessViewCallback) callback : null;
        if (view != null) {
            view.setTimeDistance(now - startTime);
        }
        boolean english = "EN".equals(FaceLiveManager.getInstance().getFaceConfig().isLivenessLanguage());
        if (now - startTime > FaceSDKManager.getInstance().getFaceConfig().getTimeDetectModule()) {
            finished = true;
            callback.onCollectCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout,
                    english ? "Detection timed out" : "\u68c0\u6d4b\u8d85\u65f6", null, null, frames);
            return;
        }
        if (LIVE_SCORE < threshold || ++frames < FRAMES_TO_COLLECT) {
            return;
        }
        Bitmap picture = frame;
        if (callback instanceof BaseRecordActivity) {
            Bitmap cameraPicture = ((BaseRecordActivity) callback).getPreviewFrame();
            if (cameraPicture != null) {
                picture = cameraPicture;
            }
        }
        String key = "_0_" + LIVE_SCORE;
        HashMap<String, ImageInfo> cropMap = new HashMap<String, ImageInfo>();
        cropMap.put("crop" + key, toImageInfo(crop(picture)));
        HashMap<String, ImageInfo> srcMap = new HashMap<String, ImageInfo>();
        srcMap.put("src" + key, toImageInfo(picture));
        if (view != null) {
            view.setLiveScore(LIVE_SCORE);
        }
        finished = true;
        callback.onCollectCompletion(FaceStatusNewEnum.OK,
                english ? "Verification passed" : "\u9a8c\u8bc1\u6210\u529f", cropMap, srcMap, 1);
    }

    /** Cuts the detect rectangle (in preview coordinates) out of the picture, scaled to its size. */
    private Bitmap crop(Bitmap picture) {
        if (detectRect == null || previewRect == null || previewRect.isEmpty()) {
            return picture;
        }
        float sx = picture.getWidth() / (float) previewRect.width();
        float sy = picture.getHeight() / (float) previewRect.height();
        Rect r = new Rect((int) (detectRect.left * sx), (int) (detectRect.top * sy),
                (int) (detectRect.right * sx), (int) (detectRect.bottom * sy));
        if (!r.intersect(0, 0, picture.getWidth(), picture.getHeight())) {
            return picture;
        }
        return Bitmap.createBitmap(picture, r.left, r.top, r.width(), r.height());
    }

    private static ImageInfo toImageInfo(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        ImageInfo info = new ImageInfo();
        info.setBase64(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        return info;
    }

    @Override
    public void reset() {
        finished = false;
        frames = 0;
        startTime = 0;
    }
}
