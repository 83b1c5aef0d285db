package com.talrodor.changshaanpei.baidu;

import android.text.TextUtils;

import com.baidu.idl.face.api.exception.FaceException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the reply of a face verification. A reply with a non-zero error_code is thrown as a
 * FaceException carrying that code and error_msg; otherwise the fields come from its "result"
 * object (or the reply itself when there is none): faceliveness, score, verify_status, risk_level.
 * An empty reply gives null.
 */
public class PoliceCheckResultParser implements Parser<LivenessVsIdcardResult> {

    @Override
    public LivenessVsIdcardResult parse(String json) throws FaceException {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(json);
            int errorCode = root.optInt("error_code", 0);
            if (errorCode != 0) {
                throw new FaceException(errorCode, root.optString("error_msg"));
            }
            JSONObject result = root.optJSONObject("result");
            if (result == null) {
                result = root;
            }
            LivenessVsIdcardResult out = new LivenessVsIdcardResult();
            out.setJson(json);
            out.setFaceliveness(result.optDouble("faceliveness", 0));
            out.setScore(result.optDouble("score", 0));
            out.setVerifyStatus(result.optInt("verify_status", 0));
            out.setRiskLevel(result.optInt("risk_level", 0));
            return out;
        } catch (JSONException e) {
            throw new FaceException(11000, "Json parse error", e);
        }
    }
}
