/*
 * A plain Dialog, not a fragment, built entirely in its constructor. Back presses and outside taps
 * are disabled, so the confirm button is the user's only way out. setContent may change the
 * message at any time after construction, and show widens the window once it is attached.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrodor.changshaanpei.R;

/**
 * Inactivity warning over the video player. It can only be closed with its button, which tells
 * the listener so the player can re-arm its timer.
 */
public class JinggaoDialog extends Dialog {
    private final TextView mContent;

    public JinggaoDialog(Context context, final OnClickListener listener) {
        super(context);
        // requestWindowFeature has to run before setContentView; once content is added, the
        // platform throws when a feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_jinggao);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mContent = findViewById(R.id.dlg_content);
        findViewById(R.id.dlg_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the player re-arms with the
                // warning already gone; a null listener only closes.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    public void setContent(String content) {
        mContent.setText(content);
    }

    @Override
    public void show() {
        super.show();
        // The width is set after super.show() because the window gets its layout on show; for
        // example, a 1080 px wide screen gives 918 px.
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85),
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public interface OnClickListener {
        void onConfirm();
    }
}
