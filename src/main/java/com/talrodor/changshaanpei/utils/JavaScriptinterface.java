/*
 * Exposes back and gotostudy to JavaScript in a WebView, so the page can close the hosting
 * activity or open the course list.
 */
package com.talrodor.changshaanpei.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.talrodor.changshaanpei.ui.activity.MyCourseActivity;

public class JavaScriptinterface {

    private Context mContext;
    Activity activity;

    /**
     * mContext must be an Activity because it is cast right away; any other Context type throws
     * ClassCastException.
     */
    public JavaScriptinterface(Context mContext) {
        this.mContext = mContext;
        this.activity = (Activity) mContext;
    }

    @JavascriptInterface
    public void back() {
        activity.finish();
    }


    @JavascriptInterface
    public void gotostudy() {
        // Starts the course screen and then finishes this one, so back navigation skips it.
        Intent intent = new Intent(activity, MyCourseActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }


}
