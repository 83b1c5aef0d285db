/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * what the liveness page reports to its caller. */
package com.baidu.idl.facelive.api.callback;

import com.baidu.idl.facelive.api.entity.LivenessResult;
import com.baidu.idl.facelive.api.entity.LivenessStatus;

public interface LivenessCallback {
    void onLivenessResult(LivenessResult livenessResult);

    void onLivenessStatus(LivenessStatus livenessStatus);

    void onLivenessCancel();
}
