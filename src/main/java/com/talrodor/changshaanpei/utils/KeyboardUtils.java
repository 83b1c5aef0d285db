/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager of the application
 * context, and estimates whether the keyboard is showing from the window's visible frame. Showing
 * needs the target field, and hiding needs a view or window whose token identifies the window.
 */
package com.talrodor.changshaanpei.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.talrodor.changshaanpei.App;

public class KeyboardUtils {


    /**
     * 显示输入法
     */
    public static void showSoftInput(EditText et){
        InputMethodManager imm = (InputMethodManager)App.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The field is made focusable and focused first, because the input method attaches only to
        // a focused view.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();

        if (imm != null) {
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
            imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 隐藏输入法
     */
    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager)App.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hide the keyboard no matter how it was shown.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏输入法
     */
    public static void hideSoftInput(Window window) {
        InputMethodManager imm = (InputMethodManager)App.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 切换输入法
     */
    public static void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager)App.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling flips the current state, so the result depends on whether the keyboard was
        // already up.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * 软键盘是否正在显示
     */
    public static boolean isSoftShowing(Window window) {
        // The keyboard counts as showing when the visible frame ends above two thirds of the decor
        // view height. For example, height 2400 gives a limit of 1600, so a visible bottom of 1500
        // returns true; a keyboard covering less than a third reads as hidden.
        int screenHeight = window.getDecorView().getHeight();
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        int visibleBottom = rect.bottom;
        return screenHeight * 2 / 3 > visibleBottom;
    }

}
