/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * the listener its cloud calls answer through. */
package com.baidu.idl.face.api;

import com.baidu.idl.face.api.exception.FaceException;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(FaceException error);
}
