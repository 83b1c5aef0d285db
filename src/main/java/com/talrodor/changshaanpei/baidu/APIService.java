/*
 * A lazily created singleton that stores the access token and verify token for the face service
 * and builds its request URLs. The HTTP calls themselves go through HttpUtil.
 * initAccessTokenWithAkSk fetches an access token, which the caller then stores with
 * setAccessToken. The verify-token, submit and match calls append the stored token as a query
 * parameter, so it must be set before they run; otherwise the literal text null is sent.
 */
package com.talrodor.changshaanpei.baidu;

import android.content.Context;

import com.baidu.idl.face.api.OnResultListener;
import com.baidu.idl.face.api.manager.ConsoleConfigManager;
import com.baidu.idl.face.api.model.ConsoleConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * API接口Service
 *
 * 网络请求入口
 *
 */

public class APIService {

    /**
     * The base address can be overridden with the system property baidu.api.base. Each endpoint
     * constant ends with a question mark so a query string can be appended directly.
     */
    private static final String BASE = System.getProperty("baidu.api.base", "https://aip.baidubce.com");
    private static final String ACCESS_TOEKN_URL = BASE + "/oauth/2.0/token?";
    private static final String VERIFY_TOEKN_URL = BASE + "/rpc/2.0/brain/solution/faceprint/verifyToken/generate?";
    private static final String RECOGNIZE_SUBMIT_URL = BASE + "/rpc/2.0/brain/solution/faceprint/idcard/submit?";
    private static final String IMAGE_MATCH_URL = BASE + "/rpc/2.0/brain/solution/faceprint/uploadMatchImage?";

    private String accessToken;
    private String verifyToken;

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private volatile static APIService instance;

    private APIService() {
        super();
    }

    public static APIService getInstance() {
        if (instance == null) {
            synchronized (APIService.class) {
                if (instance == null) {
                    instance = new APIService();
                }
            }
        }
        return instance;
    }

    public void init() {
        HttpUtil.getInstance().init();
    }


    /**
     * set access token
     *
     * @param accessToken
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * get access token
     *
     * @return
     */
    public String getAccessToken() {
        return accessToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    public String getVerifyToken() {
        return verifyToken;
    }


    /**
     * The key pair goes into the query string with grant_type client_credentials; HttpUtil
     * delivers the parsed result to the listener.
     */
    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, String ak, String sk) {
        HttpUtil.getInstance().getAccessToken(listener,
                ACCESS_TOEKN_URL,
                "client_id=" + ak + "&client_secret=" + sk + "&grant_type=client_credentials");
    }


    /**
     * Reads the plan id from this context's console configuration and sends it, with the match
     * source, as the argument map.
     */
    public void initVerifyToken(Context context, OnResultListener<VerifyToken> listener, String source) {
        ConsoleConfig config = ConsoleConfigManager.getInstance(context).getConfig();
        Map<String, Object> args = new HashMap<>();
        args.put("plan_id", config.getPlanId());
        args.put("match_source", source);
        HttpUtil.getInstance().getVerifyToken(listener, VERIFY_TOEKN_URL + "access_token="
                + accessToken, args);
    }


    /**
     * base64Map is passed unchanged as the request arguments.
     */
    public void recognizeSubmit(Map<String, Object> base64Map, OnResultListener<String> listener) {
        HttpUtil.getInstance().recognizeSubmit(listener, RECOGNIZE_SUBMIT_URL + "access_token=" + accessToken, base64Map);
    }

    public void imageMatch(Map<String, Object> base64Map, OnResultListener<String> listener) {
        HttpUtil.getInstance().imageMatch(listener, IMAGE_MATCH_URL + "access_token=" + accessToken, base64Map);
    }

}
