/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * the outcome of the liveness page. imageData is {"imageData": "[base64, ...]"} (a JSON array
 * as text), null when no image was collected. */
package com.baidu.idl.facelive.api.entity;

import com.baidu.idl.face.platform.FaceStatusNewEnum;

import org.json.JSONObject;

public class LivenessResult {
    private FaceStatusNewEnum status;
    private JSONObject imageData;

    public FaceStatusNewEnum getStatus() {
        return status;
    }

    public void setStatus(FaceStatusNewEnum status) {
        this.status = status;
    }

    public JSONObject getImageData() {
        return imageData;
    }

    public void setImageData(JSONObject imageData) {
        this.imageData = imageData;
    }
}
