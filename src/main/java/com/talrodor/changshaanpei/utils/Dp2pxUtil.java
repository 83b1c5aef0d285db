/*
 * Converts dp to pixels using the display density of the app context.
 */
package com.talrodor.changshaanpei.utils;

import android.util.TypedValue;

import com.talrodor.changshaanpei.App;

public class Dp2pxUtil {

    /**
     * The cast truncates, e.g. density 2.625 and 10 dp give 26.25, which is returned as 26.
     */
    public static int dp2px(int dp){
        // dp转px
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, App.mContext.getResources().getDisplayMetrics());
    }
}
