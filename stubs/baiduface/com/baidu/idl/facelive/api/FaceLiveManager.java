/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * the liveness entry point. init accepts any licence that names a key and a licence file (there is
 * no licence server to ask); startFaceLiveness opens FaceSilenceLivenessVideoActivity with
 * "initSuccess" and, when given, the path of a picture for the stand-in camera to film. */
package com.baidu.idl.facelive.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.ui.BaseRecordActivity;
import com.baidu.idl.face.platform.ui.FaceSilenceLivenessVideoActivity;
import com.baidu.idl.facelive.api.callback.InitCallback;
import com.baidu.idl.facelive.api.callback.LivenessCallback;
import com.baidu.idl.facelive.api.entity.FaceLiveConfig;
import com.baidu.idl.facelive.api.entity.InitOption;
import com.baidu.idl.facelive.api.manager.FaceCallbackManager;

import java.util.ArrayList;

public class FaceLiveManager {
    private static final FaceLiveManager INSTANCE = new FaceLiveManager();
    private volatile FaceLiveConfig faceConfig = new FaceLiveConfig();
    private volatile boolean initSuccess;

    public static FaceLiveManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, InitOption option, InitCallback callback) {
        initSuccess = option != null && !TextUtils.isEmpty(option.licenseKey)
                && !TextUtils.isEmpty(option.licenseFileName);
        if (callback == null) {
            return;
        }
        if (initSuccess) {
            callback.onSuccess(0, "init success");
        } else {
            callback.onError(-1, "license key or license file missing");
        }
    }

    public FaceLiveConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceLiveConfig faceConfig) {
        if (faceConfig != null) {
            this.faceConfig = faceConfig;
        }
    }

    public void startFaceLiveness(Activity activity, String imagePath, LivenessCallback callback) {
        FaceCallbackManager.getInstance().mLivenessCallback = callback;
        FaceSDKManager.getInstance().getFaceConfig().setSelectedLivenessTypeList(
                new ArrayList<LivenessTypeEnum>(faceConfig.getLivenessValueModel().actionList));
        Intent intent = new Intent(activity, FaceSilenceLivenessVideoActivity.class);
        intent.putExtra("initSuccess", initSuccess);
        if (imagePath != null) {
            intent.putExtra(BaseRecordActivity.EXTRA_IMAGE_PATH, imagePath);
        }
        activity.startActivity(intent);
    }

    public void release() {
        initSuccess = false;
        FaceCallbackManager.getInstance().mLivenessCallback = null;
    }
}
