/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * the console plan. The values are the plan's defaults: silent liveness (type 2) with a 0.8
 * liveness threshold; the action list is used only by the action liveness types 0 and 1. */
package com.baidu.idl.face.api.model;

import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConsoleConfig {
    private String planId = "1";
    private int faceLiveType = 2;
    private float liveScore = 0.8f;
    private int faceActionNum = 1;
    private List<LivenessTypeEnum> actions =
            new ArrayList<LivenessTypeEnum>(Arrays.asList(LivenessTypeEnum.Eye, LivenessTypeEnum.Mouth));
    private float blur = 0.5f;
    private float illumination = 40f;
    private float maxIllumination = 220f;
    private float occlusion = 0.5f;
    private int pitch = 20;
    private int yaw = 18;
    private int roll = 20;

    public String getPlanId() { return planId; }
    public int getFaceLiveType() { return faceLiveType; }
    public float getLiveScore() { return liveScore; }
    public int getFaceActionNum() { return faceActionNum; }
    public List<LivenessTypeEnum> getActions() { return actions; }
    public float getBlur() { return blur; }
    public float getIllumination() { return illumination; }
    public float getMaxIllumination() { return maxIllumination; }
    public float getLeftEyeOcclu() { return occlusion; }
    public float getRightEyeOcclu() { return occlusion; }
    public float getNoseOcclu() { return occlusion; }
    public float getMouthOcclu() { return occlusion; }
    public float getLeftCheekOcclu() { return occlusion; }
    public float getRightCheekOcclu() { return occlusion; }
    public float getChinOcclu() { return occlusion; }
    public int getPitch() { return pitch; }
    public int getYaw() { return yaw; }
    public int getRoll() { return roll; }
}
