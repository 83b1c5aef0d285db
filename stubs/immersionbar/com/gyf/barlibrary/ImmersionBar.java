/* Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), not served: hands each call on to the served 3.x
 * com.gyf.immersionbar.ImmersionBar. 3.x has no instance destroy() (it follows the activity's lifecycle), so
 * destroy() only drops this wrapper's reference; the 3.x bar is made on the first styling call only, so
 * with(activity).destroy() in onDestroy creates nothing. */
package com.gyf.barlibrary;

import android.app.Activity;

public class ImmersionBar {
    private final Activity mActivity;
    private com.gyf.immersionbar.ImmersionBar mBar;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    private com.gyf.immersionbar.ImmersionBar bar() {
        if (mBar == null) {
            mBar = com.gyf.immersionbar.ImmersionBar.with(mActivity);
        }
        return mBar;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        bar().statusBarDarkFont(isDarkFont);
        return this;
    }

    /** Takes a color resource id, as 2.x did. */
    public ImmersionBar statusBarColor(int statusBarColor) {
        bar().statusBarColor(statusBarColor);
        return this;
    }

    public ImmersionBar fullScreen(boolean isFullScreen) {
        bar().fullScreen(isFullScreen);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        bar().transparentStatusBar();
        return this;
    }

    public ImmersionBar reset() {
        bar().reset();
        return this;
    }

    public void init() {
        bar().init();
    }

    public void destroy() {
        mBar = null;
    }
}
