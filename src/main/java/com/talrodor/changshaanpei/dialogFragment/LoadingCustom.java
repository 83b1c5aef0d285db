/*
 * A plain loading dialog with a transparent background and one tip text; callers construct it once
 * and call showProgress each time a message should be displayed.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.talrodor.changshaanpei.R;

/**
 * 加载动画
 */

public class LoadingCustom extends Dialog {
    private TextView mMTextView;

    public LoadingCustom(Context context) {
        super(context, R.style.MyDialogStyle);
        init();
    }

    /**
     * setContentView must run before findViewById, or the tip view is not yet part of the dialog.
     */
    private void init() {
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_loading);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mMTextView = findViewById(R.id.tipTextView);
    }

    /**
     *
     * @param msg 提示内容
     * @param cancelable 是否可以关闭
     */
    public void showProgress(String msg,boolean cancelable) {
        // Dismissing a visible instance first lets a repeated call replace the text and cancelable
        // flag and show it again.
        if (isShowing()) {
            dismiss();
        }
        // Null or empty msg falls back to the default text.
        if (TextUtils.isEmpty(msg)) {
            mMTextView.setText("加载中...");
        } else {
            mMTextView.setText(msg);
        }
        setCancelable(cancelable);
        show();
    }

}
