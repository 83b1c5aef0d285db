/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * an event the liveness page reports while it runs. */
package com.baidu.idl.facelive.api.entity;

public class LivenessStatus {
    private String eventName;
    private long eventTime;
    private String qualityRemind;
    private float currentValue;
    private float thresholdValue;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setQualityRemind(String qualityRemind) {
        this.qualityRemind = qualityRemind;
    }

    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
    }

    public void setThresholdValue(float thresholdValue) {
        this.thresholdValue = thresholdValue;
    }
}
