package com.talrodor.changshaanpei.baidu;

import android.os.Build;

/**
 * Facts about the Android version the face screens run on.
 */
public class SystemUtil {

    /**
     * True below Android 6.0, where the status bar can't show dark icons, so the face screens
     * leave its colours alone.
     */
    public static boolean isDismissVersion() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
}
