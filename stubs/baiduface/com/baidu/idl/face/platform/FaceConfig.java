/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * the detection settings. Times are in milliseconds; isMirror 1 means the preview is mirrored
 * like a front camera. */
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FaceConfig {
    private int isMirror = 1;
    private long recordVideoTime = 10000;
    private long timeDetectModule = 15000;
    private long timeLivenessCourse = 10000;
    private List<LivenessTypeEnum> selectedLivenessTypeList = new ArrayList<LivenessTypeEnum>();

    /**
     * Returns count items drawn at random from list without repeats (all of them, shuffled, when
     * count is larger than the list).
     */
    public static <T> List<T> getRandomList(List<T> list, int count) {
        List<T> copy = new ArrayList<T>(list);
        Collections.shuffle(copy);
        return copy.subList(0, Math.min(count, copy.size()));
    }

    public int getIsMirror() {
        return isMirror;
    }

    public long getRecordVideoTime() {
        return recordVideoTime;
    }

    public long getTimeDetectModule() {
        return timeDetectModule;
    }

    public long getTimeLivenessCourse() {
        return timeLivenessCourse;
    }

    public List<LivenessTypeEnum> getSelectedLivenessTypeList() {
        return selectedLivenessTypeList;
    }

    public void setSelectedLivenessTypeList(List<LivenessTypeEnum> selectedLivenessTypeList) {
        this.selectedLivenessTypeList = selectedLivenessTypeList;
    }
}
