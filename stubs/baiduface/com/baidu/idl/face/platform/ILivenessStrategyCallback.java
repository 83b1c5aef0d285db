/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * the end of a liveness session, with the collected images keyed "<kind>_<index>_<score>". */
package com.baidu.idl.face.platform;

import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

public interface ILivenessStrategyCallback {
    void onCollectCompletion(FaceStatusNewEnum status, String message,
                             HashMap<String, ImageInfo> base64ImageCropMap,
                             HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount);
}
