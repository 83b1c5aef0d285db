package com.talrodor.changshaanpei.interfc;

/**
 * The value confirmed in a user-info input dialog.
 */
public interface UserInfoDialogListener {
    void onConfirmListener(String value);
}
