/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: server-side play progress, called by the in-tree
 * PLVVideoPlayProgressManager.kt. There is no Polyv cloud: the record looked up is the progress the
 * stand-in player stored for a vid of that prefix. */
package com.easefun.polyvsdk.net.api;

import com.easefun.polyvsdk.PolyvProgressService;
import com.easefun.polyvsdk.PolyvSDKClient;

public class apiScriptPolyvNet {
    private apiScriptPolyvNet() {
    }

    /** Progress of the video (vid without its "_x" suffix) for a viewer, or null when none is stored. */
    public static PlayProgress getPlayProgress(String vidPrefix, String viewerId) {
        if (vidPrefix == null) {
            return null;
        }
        PolyvProgressService.Progress progress =
                PolyvSDKClient.getInstance().getVideoProgressService().findByPrefix(vidPrefix + "_");
        return progress == null ? null : new PlayProgress(progress.getProgress() / 1000L);
    }

    public static class PlayProgress {
        private final Long cts;

        PlayProgress(Long cts) {
            this.cts = cts;
        }

        /** Position in seconds. */
        public Long getCts() {
            return cts;
        }
    }
}
