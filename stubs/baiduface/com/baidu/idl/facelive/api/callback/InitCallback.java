/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * the answer to FaceLiveManager.init. */
package com.baidu.idl.facelive.api.callback;

public interface InitCallback {
    void onSuccess(int status, String msg);

    void onError(int errorCode, String errorMsg);
}
