/*
 * Drives the face liveness SDK singleton through two kinds of flow. Face collection returns the
 * captured images straight to the caller. Recognize, liveness and verify first validate a
 * parameter map, then run liveness, then open CollectVerifyActivity with the captured images. The
 * caller's callback is kept in the shared faceServiceCallbck field, and after each onCallback call
 * here the field is cleared to null, so every start call replaces whatever callback was pending.
 * Each start path first asks HttpService.isSafe(), and a true answer ends the flow with code
 * -1005.
 */
package com.baidu.idl.face.api.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.idl.face.api.CollectVerifyActivity;
import com.baidu.idl.face.api.utils.IntentUtil;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.callback.InitCallback;
import com.baidu.idl.facelive.api.callback.LivenessCallback;
import com.baidu.idl.facelive.api.entity.InitOption;
import com.baidu.idl.facelive.api.entity.LivenessResult;
import com.baidu.idl.facelive.api.entity.LivenessStatus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaceServiceManager {
    private static final String TAG = "FaceServiceManager";

    private FaceServiceManager() {
    }

    public static FaceServiceManager getInstance() {
        return Holder.INSTANSE;
    }
    /**
     * Holder is loaded only on the first getInstance call, so class initialisation creates the
     * single manager lazily and exactly once.
     */
    private static final class Holder {
        private static final FaceServiceManager INSTANSE =
                new FaceServiceManager();
    }

    /**
     * Callback of the flow in progress. It is set by each start call and nulled right after a
     * result is sent to it.
     */
    public FaceServiceCallbck faceServiceCallbck;
    /**
     * Holds the caller's own map by reference. startFaceRecognize and startFaceLiveness also write
     * recogType into that same map.
     */
    public Map paramsMap;

    /**
     * Forwards the license key and file name to the SDK init. Success reports the SDK status with
     * a fixed message, and failure reports the SDK error code with its message appended.
     */
    public void init(Context context, final String licenseKey, final String licenseFileName,
                     final String collectInterval, final FaceInitCallback faceInitCallback) {
        InitOption initOption = new InitOption();
        initOption.licenseKey = licenseKey;
        initOption.licenseFileName = licenseFileName;

        FaceLiveManager.getInstance().init(context, initOption, new InitCallback() {

            @Override
            public void onSuccess(int status, String msg) {
                if (faceInitCallback != null) {
                    faceInitCallback.onCallback(status, "face init success!");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (faceInitCallback != null) {
                    faceInitCallback.onCallback(errorCode, "face init failed:" + errorMsg);
                }
            }
        });

    }
    /**
     * Runs liveness with no parameter checks and sends the image data to the callback with code 0.
     * A null callback returns before anything starts, and context is cast to Activity, so it must
     * be one.
     */
    public void startFaceCollect(final Context context, final FaceServiceCallbck faceServiceCallbck) {
        if (faceServiceCallbck == null) {
            return;
        }
        this.faceServiceCallbck = faceServiceCallbck;
        // HttpService starts with this flag true, so setSafe(false) has to be called before a
        // capture can start at all.
        if (HttpService.getInstance().isSafe()) {
            Map<String, Object> resMap = new HashMap<>();
            resMap.put("resultMsg", "\u5b89\u5168\u6a21\u5757\u672a\u4e0b\u8f7d\u6210\u529f");
            faceServiceCallbck.onCallback(-1005, resMap);
            FaceServiceManager.getInstance().faceServiceCallbck = null;
            return;
        }
        FaceLiveManager.getInstance().startFaceLiveness((Activity) context, null, new LivenessCallback() {
            @Override
            public void onLivenessResult(LivenessResult livenessResult) {
                // A null result is dropped, and the stored callback stays set.
                if (livenessResult == null) {
                    return;
                }
                // Results are reported here only when the SDK's own result view is off. A non-OK
                // status is reported as -1 with the status as its message.
                if (!FaceLiveManager.getInstance().getFaceConfig().isShowResultView()) {
                    if (faceServiceCallbck != null) {
                        Map<String, Object> resMap = new HashMap<>();
                        if (livenessResult.getStatus() == FaceStatusNewEnum.OK) {
                            resMap.put("resultMsg", "FaceCollect Success!");
                            HttpService.getInstance().isSafe();
                            // This is the image JSON object from the SDK, passed through
                            // unchanged.
                            resMap.put("data", livenessResult.getImageData());
                            faceServiceCallbck.onCallback(0, resMap);
                            FaceServiceManager.getInstance().faceServiceCallbck = null;
                        } else {
                            resMap.put("resultMsg", String.valueOf(livenessResult.getStatus()));
                            faceServiceCallbck.onCallback(-1, resMap);
                            FaceServiceManager.getInstance().faceServiceCallbck = null;
                        }
                    }
                }
            }

            // Progress and cancel events are ignored, so a cancelled capture sends nothing and
            // leaves the callback set.
            @Override
            public void onLivenessStatus(LivenessStatus livenessStatus) {

            }

            @Override
            public void onLivenessCancel() {
            }
        });
    }

    /**
     * Tags the caller's map as FaceRecognize before the shared checks. A null map returns without
     * any callback.
     */
    public void startFaceRecognize(final Context context, final Map<String, Object> params, FaceServiceCallbck callback) {
        if (params == null) {
            return;
        }
        this.paramsMap = params;
        if (params != null) {
            params.put("recogType", "FaceRecognize");
        }
        accessFaceService(context, params, callback);
    }

    /**
     * Same as startFaceRecognize, but the tag is FaceLiveness.
     */
    public void startFaceLiveness(final Context context, final Map<String, Object> params, FaceServiceCallbck callback) {
        if (params == null) {
            return;
        }
        this.paramsMap = params;
        if (params != null) {
            params.put("recogType", "FaceLiveness");
        }
        accessFaceService(context, params, callback);
    }

    /**
     * Adds no recogType, so startVerifyPage forwards whatever value the caller's map already
     * holds, or null.
     */
    public void startFaceVerify(final Context context, final Map<String, Object> params, FaceServiceCallbck callback) {
        if (params == null) {
            return;
        }
        this.paramsMap = params;
        accessFaceService(context, params, callback);
    }

    /**
     * Checks run in this order: callback and params non-null, the isSafe flag, verify_token, then
     * the ID fields. The first failure reports its own code (-1005, -1002, -1003 or -1004) and
     * stops the flow.
     */
    private void accessFaceService(final Context context, final Map<String, Object> params, FaceServiceCallbck callback) {
        if (callback == null) {
            return;
        }
        if (params == null) {
            return;
        }
        this.faceServiceCallbck = callback;
        if (HttpService.getInstance().isSafe()) {
            Map<String, Object> resMap = new HashMap<>();
            resMap.put("resultMsg", "\u5b89\u5168\u6a21\u5757\u672a\u4e0b\u8f7d\u6210\u529f");
            callback.onCallback(-1005, resMap);
            faceServiceCallbck = null;
            return;
        }
        if (!checkStringField(params, "verify_token", -1002, "verifyToken\u53c2\u6570\u4e0d\u5408\u6cd5")) {
            return;
        }
        // match_source must be present, since equals is called on its value. The comparison is
        // with the String "0", so an Integer 0 does not match and skips the name and ID number
        // checks.
        if (params.get("match_source").equals("0")) {
            if (!checkStringField(params, "id_name", -1003, "\u59d3\u540d\u53c2\u6570\u4e0d\u5408\u6cd5")) {
                return;
            }
            if (!checkStringField(params, "id_no", -1004, "\u8bc1\u4ef6\u53f7\u53c2\u6570\u4e0d\u5408\u6cd5")) {
                return;
            }
        }
        startFaceVerify(context, params);
    }
    /**
     * Passes only when key maps to a non-empty String. A missing key, a null, a non-String such as
     * Integer 5, or "" each report errorCode with errorMsg, clear the callback and return false.
     */
    private boolean checkStringField(Map<String, Object> params, String key, int errorCode, String errorMsg) {
        if (!params.containsKey(key)) {
            if (faceServiceCallbck != null) {
                Map<String, Object> resMap = new HashMap<>();
                resMap.put("resultMsg", errorMsg);
                faceServiceCallbck.onCallback(errorCode, resMap);
                faceServiceCallbck = null;
            }
            return false;
        }
        if (!(params.get(key) instanceof String)) {
            if (faceServiceCallbck != null) {
                Map<String, Object> resMap = new HashMap<>();
                resMap.put("resultMsg", errorMsg);
                faceServiceCallbck.onCallback(errorCode, resMap);
                faceServiceCallbck = null;
            }
            return false;
        }
        if (TextUtils.isEmpty((String) params.get(key))) {
            if (faceServiceCallbck != null) {
                Map<String, Object> resMap = new HashMap<>();
                resMap.put("resultMsg", errorMsg);
                faceServiceCallbck.onCallback(errorCode, resMap);
                faceServiceCallbck = null;
            }
            return false;
        }
        return true;
    }
    /**
     * Second stage of the parameterised flows. An OK result with image data opens the verify page,
     * and a non-OK status is sent as -1 with the status text. An OK result with null image data
     * does nothing and leaves the callback set.
     */
    private void startFaceVerify(final Context context, final Map<String, Object> params) {
        FaceLiveManager.getInstance().startFaceLiveness((Activity) context, null, new LivenessCallback() {
            @Override
            public void onLivenessResult(LivenessResult livenessResult) {
                if (livenessResult == null) {
                    return;
                }
                if (!FaceLiveManager.getInstance().getFaceConfig().isShowResultView()) {
                    if (livenessResult.getStatus() == FaceStatusNewEnum.OK) {
                        if (livenessResult.getImageData() != null) {
                            startVerifyPage(context, params, livenessResult);
                        }
                    } else {
                        if (faceServiceCallbck != null) {
                            Map<String, Object> resMap = new HashMap<>();
                            resMap.put("resultMsg", String.valueOf(livenessResult.getStatus()));
                            faceServiceCallbck.onCallback(-1, resMap);
                            faceServiceCallbck = null;
                        }
                    }
                }
            }

            @Override
            public void onLivenessStatus(LivenessStatus livenessStatus) {

            }

            @Override
            public void onLivenessCancel() {
            }
        });
    }

    /**
     * Hands control to CollectVerifyActivity. The token and recogType travel as intent extras,
     * while the images go through IntentUtil instead of the intent.
     */
    private void startVerifyPage(final Context context, final Map<String, Object> params,
                                 LivenessResult livenessResult) {
        if (params != null) {
            Intent intent = new Intent(context, CollectVerifyActivity.class);
            // The image array is stored only when isSafe() returns false.
            if (HttpService.getInstance().isSafe()) {
            }else {
                try {
                    JSONObject jsonData = livenessResult.getImageData();
                    // A null image object returns before the activity is started.
                    if (jsonData == null) {
                        return;
                    }
                    // imageData holds a JSON array as a string, and each element is copied out as
                    // a string, so three entries give a three-element deltas array. On a parse
                    // error the trace is printed and the activity still starts without storing a
                    // new array.
                    JSONArray jsonArray = new JSONArray(jsonData.optString("imageData"));
                    String[] deltas = new String[jsonArray.length()];
                    for (int index = 0; index < jsonArray.length(); index++) {
                        String delta = jsonArray.optString(index);
                        deltas[index] = delta;
                    }
                    IntentUtil.getInstance().setImageArray(deltas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The casts need these values to be Strings or absent. A missing key becomes a null
            // extra.
            intent.putExtra("verifyToken", (String)params.get("verify_token"));
            intent.putExtra("recogType", (String) params.get("recogType"));
            context.startActivity(intent);
        }
    }


    /**
     * Static, so it needs no instance. It releases only the liveness SDK and leaves
     * faceServiceCallbck and paramsMap as they are.
     */
    public static void release(){
        FaceLiveManager.getInstance().release();

    }
}
