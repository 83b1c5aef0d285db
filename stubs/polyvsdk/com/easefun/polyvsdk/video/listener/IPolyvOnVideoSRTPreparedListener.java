/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: subtitles of a video loaded */
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.vo.PolyvVideoVO;

public abstract class IPolyvOnVideoSRTPreparedListener {
    public void onVideoSRTPrepared() {
    }

    public void onVideoSRTPrepared(PolyvVideoVO videoVO) {
    }
}
