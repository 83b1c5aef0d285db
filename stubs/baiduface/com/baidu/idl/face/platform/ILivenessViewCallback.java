/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * what a liveness session tells its page while it runs. */
package com.baidu.idl.face.platform;

import com.baidu.idl.face.platform.model.ActionLiveInfo;
import com.baidu.idl.face.platform.model.FaceExtInfo;

public interface ILivenessViewCallback {
    void setCurrentLiveType(LivenessTypeEnum liveType);

    void setBackgroundColor(int cType, int cRemindCode);

    void viewReset();

    void animStop();

    void setFaceInfo(FaceExtInfo faceExtInfo);

    void setActionInfo(ActionLiveInfo actionLiveInfo);

    void setTimeDistance(long time);

    void startRecordVideo(boolean isRecordStart);

    void setLiveScore(float liveScore);

    void setQualityInfo(String message, float quality, float thresh);
}
