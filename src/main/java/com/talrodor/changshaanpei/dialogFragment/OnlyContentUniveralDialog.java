/*
 * Shows a two-button confirmation dialog whose message comes from the "content" argument that
 * getInstance stores. onViewCreated fills in the message and wires both buttons. The left button
 * closes the dialog. The right button only forwards to the listener set through
 * setOnListenerRight. onStart then sizes the window after it exists.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.qqtheme.framework.util.ScreenUtils;

import com.talrodor.changshaanpei.R;

public class OnlyContentUniveralDialog extends DialogFragment {
    TextView contentTv;
    /**
     * Kept only in this field, not in the arguments, so a copy the system recreates has no
     * listener until the caller sets it again, and the right button then does nothing.
     */
    private OnListenerRight onListenerRight;

    public void setOnListenerRight(OnListenerRight onListenerRight) {
        this.onListenerRight = onListenerRight;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_is_wifi, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentTv = view.findViewById(R.id.content_tv);
        if (getArguments() != null) {
            // A missing or empty message leaves whatever text the layout already defines.
            if (!TextUtils.isEmpty(getArguments().getString("content"))) {
                contentTv.setText(getArguments().getString("content"));
            }
        }
        view.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnlyContentUniveralDialog.this.dismiss();
            }
        });
        view.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does not dismiss; closing the dialog after the right button is up to the
                // listener.
                if (onListenerRight != null) {
                    onListenerRight.onClick();
                }

            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Applied in onStart because the dialog's window is available by then. For example, a
        // 1080-pixel-wide screen gives 1080 × 0.8 = 864 pixels, and the int cast drops any
        // fraction.
        attributes.width = (int) (ScreenUtils.widthPixels(getActivity()) * 0.8);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    /**
     * Puts the message in the arguments bundle under the same key that onViewCreated reads back.
     */
    public static OnlyContentUniveralDialog getInstance(String content) {
        OnlyContentUniveralDialog dialog = new OnlyContentUniveralDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        return dialog;
    }

    public interface OnListenerRight {
        void onClick();
    }
}
