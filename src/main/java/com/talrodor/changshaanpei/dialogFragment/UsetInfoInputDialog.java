/*
 * newInstance stores the length limit and the starting text. onCreateView applies the limit as an
 * input filter, fills the field and moves the cursor to the end. Confirm checks the text before
 * closing: blank input keeps the dialog open with a toast, and anything else closes it and goes,
 * trimmed, to the listener if one is set.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.interfc.UserInfoDialogListener;

/**
 * One-line input for a profile field, prefilled with its current value and limited to maxLength
 * characters. "确定" hands the trimmed, non-empty text to the listener and closes; "取消" closes.
 */
public class UsetInfoInputDialog extends WideDialogFragment {
    /**
     * Set through setListener rather than the arguments, so a recreated fragment starts with null
     * here and a valid confirm only closes.
     */
    private UserInfoDialogListener mListener;

    public static UsetInfoInputDialog newInstance(int maxLength, String defaultValue) {
        Bundle args = new Bundle();
        args.putInt("maxLength", maxLength);
        args.putString("defaultValue", defaultValue);
        UsetInfoInputDialog fragment = new UsetInfoInputDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(UserInfoDialogListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_uset_info_input, container, false);
        int maxLength = getArguments().getInt("maxLength");
        final EditText edit = view.findViewById(R.id.user_info_edit);
        // A maxLength of 0 or less means no limit and no hint line. A limit of 10 caps typing and
        // pasting at 10 characters and shows "最多10个字".
        if (maxLength > 0) {
            // setFilters replaces the whole filter array, including any length limit set in the
            // layout.
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            ((TextView) view.findViewById(R.id.dlg_content)).setText("最多" + maxLength + "个字");
        }
        // The starting text goes in after the filter, and setText passes through it, so a longer
        // default is cut: with limit 5, "abcdefg" shows as "abcde".
        edit.setText(getArguments().getString("defaultValue"));
        // Puts the cursor after the last character so the user can keep typing at the end.
        edit.setSelection(edit.getText().length());
        view.findViewById(R.id.dlg_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so "  Li  " is sent as "Li", and input of spaces only
                // counts as empty.
                String value = edit.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    // On empty input it returns without dismissing, so the user can correct the
                    // text in place.
                    ToastUtils.show("内容不能为空");
                    return;
                }
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onConfirmListener(value);
                }
            }
        });
        dismissOnClick(view.findViewById(R.id.dlg_cancel));
        return view;
    }
}
