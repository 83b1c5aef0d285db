/*
 * Reads facts about the device: Android version, manufacturer, model, identifiers and screen size
 * in pixels. Each method is an independent static lookup; those that need system services or
 * settings take a Context.
 */
package com.talrodor.changshaanpei.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talrodor.changshaanpei.App;

import java.util.UUID;

public class DeviceUtils {

    /**
     * 获取SDK版本
     */
    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 获取系统版本
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取系统厂商
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取设备唯一标识
     */
    public static String getDeviceId(Context context) {
        return Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
    }

    /**
     * Returns a new random UUID string on every call, so the value is not stable between calls.
     */
    public static String getNotSame() {
        String mDeviceId = null;
        mDeviceId = UUID.randomUUID().toString();
        if (!TextUtils.isEmpty(mDeviceId)){
            return mDeviceId;
        }
        mDeviceId = getDeviceId(App.mContext);
        return mDeviceId;
    }

    /**
     * 获取设备型号
     */
    public static String getModel() {
        // All whitespace is removed, not just the ends, e.g. "Pixel 7 Pro" becomes "Pixel7Pro". A
        // null model yields "".
        String model = Build.MODEL;
        if (model != null) {
            model = model.trim().replaceAll("\\s*", "");
        } else {
            model = "";
        }
        return model;
    }

    /**
     * 获取手机的IMEI
     */
    public static String getIMEI(Context context) {
        // Returns null when the telephony service is unavailable. getDeviceId itself needs the
        // phone-state permission.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            return tm.getDeviceId();
        }
        return null;
    }


    /**
     * 获取设备屏幕尺寸 (单位px)
     */
    public static String getScreenPixels(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics on the default display reports the app's usable area, which can exclude
        // system bars, so the height may be smaller than the physical panel.
        display.getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // Width comes first, e.g. "1080*2340".
        return width + "*" + height;
    }

    /**
     * 获取设备屏幕宽度 (单位px)
     */
    public static int getScreenWidthPixels(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 获取设备屏幕高度 (单位px)
     */
    public static int getScreenHeightPixels(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.heightPixels;
    }
}
