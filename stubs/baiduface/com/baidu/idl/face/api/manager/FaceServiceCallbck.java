/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * the answer to a collect/verify request (the SDK's own spelling). */
package com.baidu.idl.face.api.manager;

import java.util.Map;

public interface FaceServiceCallbck {
    void onCallback(int code, Map<String, Object> map);

    void onCancel();
}
