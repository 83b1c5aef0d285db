package com.talrodor.changshaanpei.dialogFragment;

import com.talrodor.changshaanpei.R;

/**
 * Warning before an action that can't be undone (account sign-off): a title, a message, and
 * confirm / cancel. Either button closes the dialog and then reports to the listener.
 */
public class WarnIngDialog extends Base2OptionDialog {
    public WarnIngDialog() {
        super(R.layout.dialog_base_2_option, true);
    }

    public static WarnIngDialog newInstance(String title, String content) {
        return withTexts(new WarnIngDialog(), title, content);
    }
}
