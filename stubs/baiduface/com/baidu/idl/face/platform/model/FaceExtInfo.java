/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * a tracked face; the id stays the same while the same face is tracked. */
package com.baidu.idl.face.platform.model;

public class FaceExtInfo {
    private final long faceId;

    public FaceExtInfo(long faceId) {
        this.faceId = faceId;
    }

    public long getFaceId() {
        return faceId;
    }
}
