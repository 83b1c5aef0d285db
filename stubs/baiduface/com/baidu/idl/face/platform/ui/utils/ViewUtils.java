/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * small view helpers of the liveness page. */
package com.baidu.idl.face.platform.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView;

public class ViewUtils {
    /** White status bar with dark icons, like the page itself. */
    public static void changeTheme(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Puts the countdown (clock icon and seconds) at the top right of the detect circle. */
    public static void addTimeView(Context context, RelativeLayout layout, ImageView imageTime,
                                   TextView textTime, FaceDetectRoundView roundView) {
        int pad = dp(context, 16);
        imageTime.setImageResource(android.R.drawable.ic_menu_recent_history);
        textTime.setTextColor(Color.DKGRAY);
        LinearLayout box = new LinearLayout(context);
        box.addView(imageTime, new LinearLayout.LayoutParams(dp(context, 20), dp(context, 20)));
        box.addView(textTime);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = pad;
        params.topMargin = Math.max(pad, (int) (roundView.getCircleCenterY() - roundView.getRound()));
        layout.addView(box, params);
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
