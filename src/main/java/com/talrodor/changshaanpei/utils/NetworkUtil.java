package com.talrodor.changshaanpei.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talrodor.changshaanpei.App;

/**
 * Network state from ConnectivityManager's active network.
 */
public class NetworkUtil {

    /** True when there is an active network that is connected. */
    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork(App.mContext);
        return info != null && info.isConnected();
    }

    /** True when the active, connected network is Wi-Fi. */
    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
