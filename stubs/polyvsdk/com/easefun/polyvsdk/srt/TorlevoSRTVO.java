/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: the selected subtitle track */
package com.easefun.polyvsdk.srt;

public class TorlevoSRTVO {
    private String key;
    private TorlevoSRTItemList srtItemList;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public TorlevoSRTItemList getSRTItemList() {
        return srtItemList;
    }

    public void setSRTItemList(TorlevoSRTItemList srtItemList) {
        this.srtItemList = srtItemList;
    }
}
