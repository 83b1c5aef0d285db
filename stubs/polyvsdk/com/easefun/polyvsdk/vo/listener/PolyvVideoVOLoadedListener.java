/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: result of Video.loadVideo */
package com.easefun.polyvsdk.vo.listener;

import com.easefun.polyvsdk.Video;

public interface PolyvVideoVOLoadedListener {
    /** Called on the main thread; video is null when the vid is empty. */
    void onloaded(Video video);
}
