/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * the parameters of a cloud call, sent as one JSON body. */
package com.baidu.idl.face.api.model;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicParams {
    private final JSONObject params = new JSONObject();

    public void put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String toJson() {
        return params.toString();
    }
}
