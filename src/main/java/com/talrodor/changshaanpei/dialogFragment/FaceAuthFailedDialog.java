package com.talrodor.changshaanpei.dialogFragment;

import com.talrodor.changshaanpei.R;

/**
 * Says the uploaded face photo failed the check. "重新上传" reports onClickConfirm (the caller
 * opens the picker again), "取消" onClickCancle; both close the dialog first.
 */
public class FaceAuthFailedDialog extends Base2OptionDialog {
    public FaceAuthFailedDialog() {
        super(R.layout.dialog_face_auth_failed, true);
    }

    public static FaceAuthFailedDialog newInstance() {
        return new FaceAuthFailedDialog();
    }
}
