/* Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), not served: ScreenUtils, the screen width. */
package cn.qqtheme.framework.util;

import android.content.Context;

public class ScreenUtils {

    public static int widthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
