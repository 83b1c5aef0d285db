/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * hands the collected images from the liveness step to the verify page. */
package com.baidu.idl.face.api.utils;

public class IntentUtil {
    private static final IntentUtil INSTANCE = new IntentUtil();
    private String[] imageArray;

    public static IntentUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void setImageArray(String[] imageArray) {
        this.imageArray = imageArray;
    }

    public synchronized String[] getImageArray() {
        return imageArray;
    }
}
