package com.talrodor.changshaanpei.utils;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Shared parts of the sign-in screens.
 */
public class LoginUtils {
    public LoginUtils(Activity activity) {
    }

    /**
     * The "I agree" text beside the agreement checkbox toggles that checkbox too, so a tap on
     * either one gives or withdraws consent.
     */
    public void initTongyi(TextView tvTongyi, final CheckBox checkBox) {
        if (tvTongyi == null || checkBox == null) {
            return;
        }
        tvTongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());
            }
        });
    }
}
