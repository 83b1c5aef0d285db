/*
 * Shows a non-cancelable-by-outside-touch confirm dialog the moment it is constructed, built from
 * an inflated layout with version, content, confirm and cancel views. The setters fill those views
 * afterwards, so text can change while the dialog is already visible. Confirm calls the caller's
 * callback and then dismisses; cancel only dismisses. close and show reuse the same dialog
 * instance, so text set earlier survives a hide and re-show.
 */
package com.talrodor.changshaanpei.version.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talrodor.changshaanpei.R;

public class ConfirmDialog {
    private Context context;
    private TextView mConfirm, mNoUpdata,update_content, update_version;
    private OnClickListener listener;
    private Dialog dialog;

    public ConfirmDialog(Context context, OnClickListener listener) {
        this.context = context;
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_left_centet_layout, null);
        initView(view);
        dialog = new AlertDialog.Builder(context).create();
        // Only outside taps are blocked here; the back key can still cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        // show() comes before setContentView because an AlertDialog installs its own content when
        // first shown, which would replace a view set earlier.
        dialog.show();
        dialog.getWindow().setContentView(view);
    }

    private void initView(View view) {
        mConfirm = view.findViewById(R.id.confirm);
        mNoUpdata = view.findViewById(R.id.no_update);
        update_version = view.findViewById(R.id.update_version);
        update_content = view.findViewById(R.id.update_content);
        mNoUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; confirm then just closes the dialog.
                if (listener != null) {
                    listener.onConfirm();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * setVersion and setTitle write to the same view, so whichever runs last decides the text;
     * both force it visible.
     */
    public void setVersion(String title) {
        update_version.setText(title);
        update_version.setVisibility(View.VISIBLE);
    }

    public void setTitle(int title) {
        update_version.setText(title);
        update_version.setVisibility(View.VISIBLE);
    }

    public void setContent(String content) {
        update_content.setText(content);
    }

    public void setContent(int content) {
        update_content.setText(content);
    }

    public void close() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    public void setConfirmText(int confirmText) {
        mConfirm.setText(confirmText);
    }

    public void setCancelText(int cancelText) {
        mNoUpdata.setText(cancelText);
    }


    public interface OnClickListener {
        void onConfirm();
    }
}
