package com.talrodor.changshaanpei.polyvPlayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.WindowManager;

/**
 * Orientation of the player screens. Landscape is the video's fullscreen: the status bar is hidden
 * while it lasts.
 */
public class PolyvScreenUtils {

    /**
     * An orientation the activity asked for decides at once (before the configuration change
     * arrives); otherwise the current configuration does.
     */
    public static boolean isLandscape(Context context) {
        Activity activity = getActivity(context);
        if (activity != null) {
            int requested = activity.getRequestedOrientation();
            if (requested == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    || requested == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    || requested == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                return true;
            }
            if (requested == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    || requested == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    || requested == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                return false;
            }
        }
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** orientation is one of the ActivityInfo landscape constants (0 = SCREEN_ORIENTATION_LANDSCAPE). */
    public static void setLandscape(Activity activity, int orientation) {
        activity.setRequestedOrientation(orientation);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** The activity behind a view's context, or null. */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
