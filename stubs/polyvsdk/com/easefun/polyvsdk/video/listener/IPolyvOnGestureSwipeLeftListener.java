/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: gesture callback of PolyvVideoView */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeLeftListener {
    /** One gesture step; newTouch on the first step of a touch, touchFinish when the finger lifts. */
    void callback(boolean newTouch, boolean touchFinish);
}
