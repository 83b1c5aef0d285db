/*
 * Converts density-independent sizes into device pixels for views sized in code.
 */
package com.talrodor.changshaanpei.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversions for laying out views.
 */
public class UiUtils {

    /**
     * The result is cut to a whole number, so 3dp at density 1.5 gives 4px.
     */
    public static int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
