/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: one subtitle line with its time span */
package com.easefun.polyvsdk.srt;

public class PolyvSRTItemVO {
    private final int startMillis;
    private final int endMillis;
    private final String subTitle;

    public PolyvSRTItemVO(int startMillis, int endMillis, String subTitle) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.subTitle = subTitle;
    }

    public int getStartTime() {
        return startMillis;
    }

    public int getEndTime() {
        return endMillis;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
