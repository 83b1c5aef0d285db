/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * holds the callback of the liveness page that is running. */
package com.baidu.idl.facelive.api.manager;

import com.baidu.idl.facelive.api.callback.LivenessCallback;

public class FaceCallbackManager {
    private static final FaceCallbackManager INSTANCE = new FaceCallbackManager();
    public volatile LivenessCallback mLivenessCallback;

    public static FaceCallbackManager getInstance() {
        return INSTANCE;
    }
}
