/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * the engine entry point. There is no native engine: a() reports an action as seen whenever it
 * gets an image and a tracked face, and the silent-liveness module is SilentLivenessStrategy. */
package com.baidu.idl.face.platform;

import android.graphics.Bitmap;

import com.baidu.idl.face.platform.model.FaceExtInfo;
import com.baidu.idl.face.platform.strategy.SilentLivenessStrategy;
import com.baidu.idl.main.facesdk.model.BDFaceActionInfo;
import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;
import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private final FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public ILivenessStrategy getSilenceLiveStrategyModule(ILivenessStrategyCallback callback) {
        return new SilentLivenessStrategy(callback);
    }

    /** Scales the frame to width x height; the frame itself comes back when no scaling is needed. */
    public Bitmap scaleImage(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public BDFaceActionInfo a(BDFaceSDKCommon.BDFaceActionLiveType type, BDFaceImageInstance image,
                              FaceExtInfo faceExtInfo, boolean isClip) {
        BDFaceActionInfo info = new BDFaceActionInfo();
        info.isExist = image != null && image.getBitmap() != null && faceExtInfo != null ? 1 : 0;
        return info;
    }
}
