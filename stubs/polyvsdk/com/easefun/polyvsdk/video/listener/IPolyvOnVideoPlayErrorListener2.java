/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: play error with a PolyvPlayErrorReason code */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoPlayErrorListener2 {
    /** @return true when the error was handled, so the general error listener is not called */
    boolean onVideoPlayError(@com.easefun.polyvsdk.video.PolyvPlayErrorReason.PlayErrorReason int playErrorReason);
}
