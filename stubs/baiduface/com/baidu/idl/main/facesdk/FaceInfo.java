/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * a face found by the native engine (the stand-in engine reports none). */
package com.baidu.idl.main.facesdk;

public class FaceInfo {
}
