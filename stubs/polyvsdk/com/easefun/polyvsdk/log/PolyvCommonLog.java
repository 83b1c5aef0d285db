/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: log helper */
package com.easefun.polyvsdk.log;

import android.util.Log;

public class PolyvCommonLog {
    private PolyvCommonLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
