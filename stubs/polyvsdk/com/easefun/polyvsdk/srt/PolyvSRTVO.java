/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: the selected subtitle track */
package com.easefun.polyvsdk.srt;

public class PolyvSRTVO {
    private String key;
    private PolyvSRTItemList srtItemList;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public PolyvSRTItemList getSRTItemList() {
        return srtItemList;
    }

    public void setSRTItemList(PolyvSRTItemList srtItemList) {
        this.srtItemList = srtItemList;
    }
}
