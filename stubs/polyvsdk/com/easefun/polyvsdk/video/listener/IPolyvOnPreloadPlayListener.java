/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: first start of a prepared video */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreloadPlayListener {
    /** Called the first time a prepared video starts playing. */
    void onPlay();
}
