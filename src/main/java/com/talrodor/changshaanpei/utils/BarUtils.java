package com.talrodor.changshaanpei.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours of the status bar and visibility of the navigation bar. An alpha of 0 leaves a colour
 * as it is; 255 makes it black.
 */
public class BarUtils {

    /**
     * The status bar becomes the given colour.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        setStatusBarColor(activity, color, 0);
    }

    /**
     * The status bar becomes the given colour darkened by alpha; the content stays below the bar.
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        setStatusBarColor(activity, color, alpha, false);
    }

    /**
     * As above; with isDecor the content is laid out under the bar, which then covers it.
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha, boolean isDecor) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (isDecor) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        decor.setSystemUiVisibility(flags);
        window.setStatusBarColor(darken(color, alpha));
    }

    /**
     * The content is laid out under a see-through status bar tinted black by alpha (0 = clear).
     */
    public static void setStatusBarAlpha(Activity activity, int alpha) {
        setStatusBarColor(activity, Color.TRANSPARENT, 0, true);
        activity.getWindow().setStatusBarColor(Color.argb(clamp(alpha), 0, 0, 0));
    }

    /**
     * Hides the navigation bar (and the status bar) until the user swipes from an edge.
     */
    public static void hideNavBar(Activity activity) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private static int darken(int color, int alpha) {
        if (alpha <= 0) {
            return color;
        }
        float keep = 1 - clamp(alpha) / 255f;
        int red = (int) (Color.red(color) * keep + 0.5);
        int green = (int) (Color.green(color) * keep + 0.5);
        int blue = (int) (Color.blue(color) * keep + 0.5);
        return Color.argb(Color.alpha(color), red, green, blue);
    }

    private static int clamp(int alpha) {
        return Math.max(0, Math.min(255, alpha));
    }
}
