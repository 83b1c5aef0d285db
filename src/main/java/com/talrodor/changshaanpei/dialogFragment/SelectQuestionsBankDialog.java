/*
 * The two remaining counts are only printed into the button labels; nothing here blocks a bank
 * whose count is zero. Each bank button dismisses the dialog and then fires one callback on the
 * listener set through setListener. With no listener set, every button only closes.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.interfc.DialogfragmentClickListener;

/**
 * Choice of question bank for the knowledge contest, each button showing its answers left. The
 * comprehensive bank reports onClickConfirm and the chemical bank onClickCancle (the caller
 * checks the count and loads bank "1" or "0"); both close the dialog. "取消" only closes.
 */
public class SelectQuestionsBankDialog extends WideDialogFragment {
    /**
     * This field lives only in this instance, not in the arguments, so a fragment the system
     * recreates has null here and its bank buttons only close.
     */
    private DialogfragmentClickListener mListener;

    public static SelectQuestionsBankDialog newInstance(int chemSurplus, int wholeSurplus) {
        Bundle args = new Bundle();
        args.putInt("chemSurplus", chemSurplus);
        args.putInt("wholeSurplus", wholeSurplus);
        SelectQuestionsBankDialog fragment = new SelectQuestionsBankDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(DialogfragmentClickListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_questions_bank, container, false);
        Button chem = view.findViewById(R.id.bank_chem);
        Button whole = view.findViewById(R.id.bank_whole);
        // The label is built from the count: chemSurplus 3 gives "化工题库（剩余3次）". A key missing from
        // the arguments reads as 0.
        chem.setText("化工题库（剩余" + getArguments().getInt("chemSurplus") + "次）");
        whole.setText("综合题库（剩余" + getArguments().getInt("wholeSurplus") + "次）");
        // The callback runs after the dialog is dismissed, so the host can open the contest with
        // this dialog already closing.
        whole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onClickConfirm();
                }
            }
        });
        chem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onClickCancle();
                }
            }
        });
        dismissOnClick(view.findViewById(R.id.dlg_cancel));
        return view;
    }
}
