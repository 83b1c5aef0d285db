package com.talrodor.changshaanpei.utils;

import com.talrodor.changshaanpei.App;

/**
 * Facts about the running app.
 */
public class AppUtils {

    public static String getAppPackageName() {
        return App.mContext.getPackageName();
    }
}
