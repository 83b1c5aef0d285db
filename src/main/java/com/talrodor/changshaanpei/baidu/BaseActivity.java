/*
 * Base screen that sets the status bar colour and light mode on creation, then asks for camera and
 * microphone permission. It requests only permissions not yet granted, and only on Android 6.0 and
 * later, where runtime permissions exist. Subclasses can recolour the status bar through
 * updateStatusBarColor.
 */
package com.talrodor.changshaanpei.baidu;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.talrodor.changshaanpei.R;

import java.util.ArrayList;

public class BaseActivity extends Activity {

    public static final String SHOW_NET_ERROR = "show_net_error";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态栏颜色
        StatusBarUtils.setWindowStatusBarColor(this, R.color.background);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
        // Request code 99 is passed to the framework and comes back in onRequestPermissionsResult.
        requestPermissions(99);
    }


    public void requestPermissions(int requestCode) {
        try {
            // checkSelfPermission and the array form of requestPermissions exist only from API 23,
            // hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ArrayList<String> list = new ArrayList<>();
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    list.add(Manifest.permission.CAMERA);
                }
                if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    list.add(Manifest.permission.RECORD_AUDIO);
                }
                // If both permissions are already granted, the list is empty and no dialog
                // appears.
                if (list.size() >= 1) {
                    // Copies the list into an array; for example, with only the microphone
                    // missing, the array is just RECORD_AUDIO.
                    String[] strings = new String[list.size()];
                    for (int i = 0; i < strings.length; i++) {
                        strings[i] = list.get(i);
                    }
                    requestPermissions(strings, requestCode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置状态栏颜色
     *
     * @param color      状态栏颜色值
     * @param statusBarDarkTheme true-深色状态栏，false-浅色状态栏
     */
    protected void updateStatusBarColor(int color, boolean statusBarDarkTheme) {
        // When SystemUtil.isDismissVersion is true, the method returns without touching the status
        // bar.
        if (SystemUtil.isDismissVersion()) {
            return;
        }
        // Order: translucent first, then the icon theme, then the colour.
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, statusBarDarkTheme);
        StatusBarUtil.setStatusBarColor(this, color);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {

        for (int i = 0; i < permissions.length; i++) {
            switch (grantResults[i]) {
                case PackageManager.PERMISSION_GRANTED:
                    break;
                case PackageManager.PERMISSION_DENIED:
                    break;
                default:
                    break;
            }
        }
    }
}
