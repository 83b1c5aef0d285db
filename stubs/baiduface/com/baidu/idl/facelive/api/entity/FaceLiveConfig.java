/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * the liveness page settings. The quality thresholds are kept but not checked: the stand-in
 * camera's picture has no quality to measure. outputImageType 0 returns the face crops, any other
 * value the full pictures. */
package com.baidu.idl.facelive.api.entity;

public class FaceLiveConfig {
    private boolean showResultView = true;
    private boolean showTimeoutDialog = true;
    private boolean showLanguageSwitch = false;
    private boolean sound = true;
    private String livenessLanguage = "ZH_CN";
    private String name;
    private String idcardNumber;
    private int outputImageType;
    private boolean ignoreRecordError;
    private boolean activeStrict;
    private boolean openColorLive;
    private boolean openActionLive;
    private LivenessValueModel livenessValueModel = new LivenessValueModel();
    private float blurness;
    private float brightness;
    private float brightnessMax;
    private float occlusionLeftEye;
    private float occlusionRightEye;
    private float occlusionNose;
    private float occlusionMouth;
    private float occlusionLeftContour;
    private float occlusionRightContour;
    private float occlusionChin;
    private int headPitch;
    private int headYaw;
    private int headRoll;

    public boolean isShowResultView() { return showResultView; }
    public void setShowResultView(boolean showResultView) { this.showResultView = showResultView; }
    public boolean isShowTimeoutDialog() { return showTimeoutDialog; }
    public void setIsShowTimeoutDialog(boolean showTimeoutDialog) { this.showTimeoutDialog = showTimeoutDialog; }
    public boolean isShowLanguageSwitch() { return showLanguageSwitch; }
    public void setShowLanguageSwitch(boolean showLanguageSwitch) { this.showLanguageSwitch = showLanguageSwitch; }
    public boolean isSound() { return sound; }
    /** The language code, "ZH_CN" or "EN" (the SDK names this getter with an "is"). */
    public String isLivenessLanguage() { return livenessLanguage; }
    public void setLivenessLanguage(String livenessLanguage) { this.livenessLanguage = livenessLanguage; }
    public String getName() { return name; }
    public String getIdcardNumber() { return idcardNumber; }
    public int getOutputImageType() { return outputImageType; }
    public void setOutputImageType(int outputImageType) { this.outputImageType = outputImageType; }
    public void setIgnoreRecordError(boolean ignoreRecordError) { this.ignoreRecordError = ignoreRecordError; }
    public void setActiveStrict(boolean activeStrict) { this.activeStrict = activeStrict; }
    public void setIsOpenColorLive(boolean openColorLive) { this.openColorLive = openColorLive; }
    public void setIsOpenActionLive(boolean openActionLive) { this.openActionLive = openActionLive; }
    public LivenessValueModel getLivenessValueModel() { return livenessValueModel; }

    /** null keeps the current model. */
    public void setLivenessValueModel(LivenessValueModel model) {
        if (model != null) {
            livenessValueModel = model;
        }
    }

    public void setBlurnessValue(float v) { blurness = v; }
    public void setBrightnessValue(float v) { brightness = v; }
    public void setBrightnessMaxValue(float v) { brightnessMax = v; }
    public void setOcclusionLeftEyeValue(float v) { occlusionLeftEye = v; }
    public void setOcclusionRightEyeValue(float v) { occlusionRightEye = v; }
    public void setOcclusionNoseValue(float v) { occlusionNose = v; }
    public void setOcclusionMouthValue(float v) { occlusionMouth = v; }
    public void setOcclusionLeftContourValue(float v) { occlusionLeftContour = v; }
    public void setOcclusionRightContourValue(float v) { occlusionRightContour = v; }
    public void setOcclusionChinValue(float v) { occlusionChin = v; }
    public void setHeadPitchValue(int v) { headPitch = v; }
    public void setHeadYawValue(int v) { headYaw = v; }
    public void setHeadRollValue(int v) { headRoll = v; }
}
