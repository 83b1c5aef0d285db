/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * one action-liveness reading. The one-letter setters keep the SDK's obfuscated names:
 * a = type / passed flag / current angle, b = origin angle, c and d = the two shake bounds,
 * e = the target angle. */
package com.baidu.idl.face.platform.model;

import com.baidu.idl.face.platform.LivenessTypeEnum;

public class ActionLiveInfo {
    private LivenessTypeEnum type;
    private int exist;
    private float currentAngle;
    private float originAngle;
    private float upperBound;
    private float lowerBound;
    private float targetAngle;

    public void a(LivenessTypeEnum type) {
        this.type = type;
    }

    public void a(int exist) {
        this.exist = exist;
    }

    public void a(float currentAngle) {
        this.currentAngle = currentAngle;
    }

    public void b(float originAngle) {
        this.originAngle = originAngle;
    }

    public void c(float upperBound) {
        this.upperBound = upperBound;
    }

    public void d(float lowerBound) {
        this.lowerBound = lowerBound;
    }

    public void e(float targetAngle) {
        this.targetAngle = targetAngle;
    }
}
