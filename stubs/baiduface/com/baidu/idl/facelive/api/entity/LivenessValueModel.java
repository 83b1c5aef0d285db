/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * the liveness part of the config: actions to draw from, how many, and the score threshold. */
package com.baidu.idl.facelive.api.entity;

import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class LivenessValueModel {
    public List<LivenessTypeEnum> actionList = new ArrayList<LivenessTypeEnum>();
    public int actionRandomNumber = 1;
    public float livenessScore = 0.8f;
}
