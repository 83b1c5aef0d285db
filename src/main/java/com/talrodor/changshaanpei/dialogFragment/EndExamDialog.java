package com.talrodor.changshaanpei.dialogFragment;

import android.os.Bundle;

import com.talrodor.changshaanpei.R;

/**
 * Asks before handing in a mock exam; the message says how many questions are still open.
 * "交卷" reports onClickConfirm, "继续答题" onClickCancle; both close the dialog first.
 */
public class EndExamDialog extends Base2OptionDialog {
    public EndExamDialog() {
        super(R.layout.dialog_end_exam, true);
    }

    public static EndExamDialog newInstance(String content) {
        EndExamDialog fragment = new EndExamDialog();
        Bundle args = new Bundle();
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }
}
