/*
 * Shows a notice text in a non-cancelable dialog whose only button reads 我知道了. newInstance puts
 * the text and a finish flag in the arguments, and onViewCreated reads them, fills the content
 * view and wires the button. The button always dismisses; when the flag is true it also resets the
 * user type to 0, finishes the host activity and starts HomeActivity with a from extra naming this
 * dialog.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.ui.activity.HomeActivity;

/**
 * 公告的提示
 */

public class LoginFaceCheckResultDialog extends DialogFragment {

    private TextView left;
    private TextView content;
    private String noticeString;
    /**
     * Defaults to false when arguments are missing, so the button then only dismisses.
     */
    private boolean finishActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update, container, false);
        content = view.findViewById(R.id.content);
        left = view.findViewById(R.id.left);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            noticeString = getArguments().getString("noticeString");
            finishActivity = getArguments().getBoolean("finishActivity");
        }
        // Back presses and outside taps are ignored, so the button is the only way to close the
        // dialog.
        setCancelable(false);
        content.setText(noticeString);
        left.setText("我知道了");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (finishActivity) {
                    LocalModle.setUserType(0);
                    // The host is TakePhoeoActivity or TakePhoeoActivity2.
                    Activity takePhoeoActivity = getActivity();
                    // finish only schedules the close, so the same activity can still start
                    // HomeActivity on the next line.
                    takePhoeoActivity.finish();
                    takePhoeoActivity.startActivity(new Intent(takePhoeoActivity, HomeActivity.class)
                            .putExtra("from","LoginFaceCheckResultDialog"));

                }

            }
        });
    }

    public static LoginFaceCheckResultDialog newInstance(String stringExtra, boolean finshActivity) {
        Bundle args = new Bundle();
        args.putString("noticeString", stringExtra);
        args.putBoolean("finishActivity", finshActivity);
        LoginFaceCheckResultDialog fragment = new LoginFaceCheckResultDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
