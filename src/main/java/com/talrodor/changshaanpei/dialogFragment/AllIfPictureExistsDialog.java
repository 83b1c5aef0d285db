package com.talrodor.changshaanpei.dialogFragment;

import com.talrodor.changshaanpei.R;

/**
 * Asks the user to complete the profile documents: a title, a message, and a confirm that
 * goes on to the upload. Either button closes the dialog and then reports to the listener.
 */
public class AllIfPictureExistsDialog extends Base2OptionDialog {
    public AllIfPictureExistsDialog() {
        super(R.layout.dialog_base_2_option, true);
    }

    public static AllIfPictureExistsDialog newInstance(String title, String content) {
        return withTexts(new AllIfPictureExistsDialog(), title, content);
    }
}
