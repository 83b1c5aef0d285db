package com.talrodor.changshaanpei.interfc;

/**
 * Confirm and cancel buttons of a dialog fragment; each may pass along any values it holds.
 */
public interface DialogfragmentClickListener {
    void onClickConfirm(Object... obj);

    void onClickCancle(Object... obj);
}
