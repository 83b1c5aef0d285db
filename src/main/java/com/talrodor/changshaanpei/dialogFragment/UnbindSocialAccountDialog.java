package com.talrodor.changshaanpei.dialogFragment;

import com.talrodor.changshaanpei.R;

/**
 * Asks before unbinding the WeChat account. "解除绑定" reports onClickConfirm, "取消"
 * onClickCancle; both close the dialog first.
 */
public class UnbindSocialAccountDialog extends Base2OptionDialog {
    public UnbindSocialAccountDialog() {
        super(R.layout.dialog_unbind_social_account, true);
    }

    public static UnbindSocialAccountDialog newInstance() {
        return new UnbindSocialAccountDialog();
    }
}
