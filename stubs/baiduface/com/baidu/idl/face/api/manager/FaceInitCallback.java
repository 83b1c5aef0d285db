/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * the answer to FaceServiceManager.init. */
package com.baidu.idl.face.api.manager;

public interface FaceInitCallback {
    void onCallback(int status, String message);
}
