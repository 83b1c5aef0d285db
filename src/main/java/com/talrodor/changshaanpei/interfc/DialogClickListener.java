package com.talrodor.changshaanpei.interfc;

/**
 * A dialog hands back the one text value it collected.
 */
public interface DialogClickListener {
    void dialogCilck(String value);
}
