package com.talrodor.changshaanpei.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * A dialog in the given style around a view the caller built. A width or height above 0 sizes
 * the window in pixels; 0 leaves it to the content (callers may set the window size themselves).
 */
public class Message_Dialog extends Dialog {

    public Message_Dialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        if (width > 0) {
            params.width = width;
        }
        if (height > 0) {
            params.height = height;
        }
        getWindow().setAttributes(params);
    }
}
