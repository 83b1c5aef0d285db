/*
 * Keeps the endpoint URLs and the isSafe flag read by the face flows, and hands POST requests to
 * the HttpUtil singleton. The single instance is created lazily with double-checked locking. The
 * verify URL can come from a system property read when the instance is built, while the other URLs
 * change only through their setters.
 */
package com.baidu.idl.face.api.manager;

import com.baidu.idl.face.api.OnResultListener;
import com.baidu.idl.face.api.model.DynamicParams;
import com.baidu.idl.face.api.utils.HttpUtil;

import org.json.JSONObject;

public class HttpService {

    /**
     * volatile ensures that a thread seeing a non-null instance also sees it fully constructed.
     */
    private static volatile HttpService instance;

    private HttpService() {
    }
    public static HttpService getInstance() {
        if (instance == null) {
            synchronized (HttpService.class) {
                if (instance == null) {
                    instance = new HttpService();
                }
            }
        }
        return instance;
    }

    private String recognizeUrl = "https://aip.baidubce.com/rest/2.0/face/v4/verify";
    private String livenessUrl = "https://aip.baidubce.com/rest/2.0/face/v4/faceverify";
    private String verifyUrl = System.getProperty("baidu.verify.url", "https://brain.baidu.com/solution/faceprint/mingjing/app/verify");
    /**
     * Starts true, and FaceServiceManager ends every face flow with -1005 while it stays true.
     */
    private boolean isSafe=true;

    public String getRecognizeUrl() {
        return recognizeUrl;
    }

    public void setRecognizeUrl(String recognizeUrl) {
        this.recognizeUrl = recognizeUrl;
    }

    public String getLivenessUrl() {
        return livenessUrl;
    }

    public void setLivenessUrl(String livenessUrl) {
        // Only the empty string restores the default. A null is stored as given.
        if("".equals(livenessUrl)){
            this.livenessUrl = "https://aip.baidubce.com/rest/2.0/face/v4/faceverify";
        }else {
            this.livenessUrl = livenessUrl;
        }
    }

    public String getVerifyUrl() {
        return verifyUrl;
    }

    public void setVerifyUrl(String verifyUrl) {
        this.verifyUrl = verifyUrl;
    }

    public boolean isSafe() {
        return isSafe;
    }

    public void setSafe(boolean safe) {
        isSafe = safe;
    }

    public void policeVerify(String url, DynamicParams params, OnResultListener<String> listener) {
        HttpUtil.getInstance().post(url, params, listener);
    }
    public void postEvent(String url, JSONObject jsonObject, OnResultListener<String> listener) {
        HttpUtil.getInstance().post(url, jsonObject, listener);
    }

    /**
     * Posts json to a fixed endpoint, with accessToken appended unencoded as the access_token
     * query parameter.
     */
    public void byServer(String accessToken, String json, OnResultListener<String> listener) {
        String url = "http://10.164.54.142:8088/mingjing/api/console/v1/verify/detail";
        HttpUtil.getInstance().post(url + "?access_token=" + accessToken, json, listener);
    }

}
