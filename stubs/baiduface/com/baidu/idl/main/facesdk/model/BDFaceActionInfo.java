/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * the native engine's answer for one action: isExist is 1 when the action was seen, the angles
 * are the head pose at the start and now. */
package com.baidu.idl.main.facesdk.model;

public class BDFaceActionInfo {
    public int isExist;
    public float originYaw;
    public float currentYaw;
    public float originPitch;
    public float currentPitch;
}
