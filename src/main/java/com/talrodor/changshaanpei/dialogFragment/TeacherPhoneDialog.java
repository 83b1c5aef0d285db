/*
 * Both arguments are read in onCreateView. A null or empty name or phone is replaced by
 * placeholder text, and an empty phone also hides the call button, so its handler only ever runs
 * with a non-empty number. ACTION_DIAL needs no call permission, and the dialog closes after the
 * attempt whether or not a dialer was found.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.R;

/**
 * The class teacher's name and phone number. "拨打电话" opens the dialer with the number (the user
 * still places the call); with no number on record the button is hidden.
 */
public class TeacherPhoneDialog extends WideSupportDialogFragment {

    public static TeacherPhoneDialog getInstance(String phone, String name) {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putString("name", name);
        TeacherPhoneDialog fragment = new TeacherPhoneDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_teacher_phone, container, false);
        final String phone = getArguments().getString("phone");
        String name = getArguments().getString("name");
        ((TextView) view.findViewById(R.id.teacher_name)).setText("班主任：" + (TextUtils.isEmpty(name) ? "暂无" : name));
        ((TextView) view.findViewById(R.id.teacher_phone)).setText("电话：" + (TextUtils.isEmpty(phone) ? "暂无联系方式" : phone));
        View call = view.findViewById(R.id.dlg_confirm);
        // Hiding the button with GONE keeps the dial intent from ever being built with an empty
        // "tel:" address.
        call.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The number is appended as is: "12345" becomes tel:12345, and Uri.parse does
                    // not validate it.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show("无法拨打电话");
                }
                // The dismiss sits after the try/catch, so it runs whether the dialer opened or
                // the toast was shown.
                dismissAllowingStateLoss();
            }
        });
        dismissOnClick(view.findViewById(R.id.dlg_cancel));
        return view;
    }
}
