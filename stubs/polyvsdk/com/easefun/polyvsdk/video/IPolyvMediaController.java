/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: the controller view given to
 * PolyvVideoView.setMediaController */
package com.easefun.polyvsdk.video;

public interface IPolyvMediaController {
    /** Hands the controller the video view it drives (called by setMediaController). */
    void setMediaPlayer(PolyvVideoView videoView);
}
