/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: subtitle callback */
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.srt.PolyvSRTItemVO;

import java.util.List;
import java.util.Map;

/** Receives the subtitle lines of the current position from the in-tree PolyvSRT. */
public abstract class IPolyvOnVideoSRTListener {
    public abstract void onVideoSRT(PolyvSRTItemVO item);

    public void onVideoSRT(List<PolyvSRTItemVO> items) {
    }

    /** Dual-language mode: key is the subtitle position of each matched subtitle. */
    public void onVideoSRTWithDouble(Map<String, List<PolyvSRTItemVO>> itemsMap) {
    }
}
