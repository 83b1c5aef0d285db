/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * a liveness session fed one preview frame at a time. */
package com.baidu.idl.face.platform;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.List;

public interface ILivenessStrategy {
    void setPreviewDegree(int degree);

    void setLivenessStrategySoundEnable(boolean enable);

    void setLivenessStrategyConfig(List<LivenessTypeEnum> livenessList, Rect previewRect,
                                   Rect detectRect, ILivenessStrategyCallback callback);

    void setLiveScoreThreshold(float threshold);

    void livenessStrategy(Bitmap frame);

    void reset();
}
