package com.talrodor.changshaanpei.interfc;

/**
 * Answer of the bind-study-card dialog: the card number entered, or a cancel.
 */
public interface BindCardListener {
    void onBindCard(String cardNo);

    void onBindCancle();
}
