/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * the registry of liveness pages to close together. */
package com.baidu.idl.face.platform.ui.utils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class IntentUtils {
    private static final Map<String, Activity> DESTROY_MAP = new HashMap<String, Activity>();

    public static synchronized void addDestroyActivity(Activity activity, String activityName) {
        DESTROY_MAP.put(activityName, activity);
    }

    public static synchronized void removeDestroyActivity(String activityName) {
        DESTROY_MAP.remove(activityName);
    }
}
