/*
 * Turns the token endpoint's JSON reply into an AccessToken and keeps the raw text as well.
 */
package com.talrodor.changshaanpei.baidu;

import com.baidu.idl.face.api.exception.FaceException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Access token 转换类
 */

public class AccessTokenParser implements Parser<AccessToken> {

    @Override
    public AccessToken parse(String json) throws FaceException {
        try {
            AccessToken token = new AccessToken();
            token.setJson(json);
            JSONObject jsonObject = new JSONObject(json);

            // optString and optInt do not throw on missing keys; they give an empty string and 0.
            // Only malformed JSON reaches the catch, which rethrows it as FaceException code
            // 11000.
            token.setAccessToken(jsonObject.optString("access_token"));
            token.setExpiresIn(jsonObject.optInt("expires_in"));
            return token;
        } catch (JSONException e) {
            e.printStackTrace();
            throw new FaceException(11000, "Json parse error", e);
        }
    }
}
