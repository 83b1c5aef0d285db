/*
 * Displays the right and wrong answer counts of a contest round in a centered popup with close,
 * continue and a second action button. newInstance stores both counts as strings in the arguments;
 * onCreateView sizes the window and looks up the views, and onViewCreated copies the counts into
 * the two text views and attaches the click handlers. Close and continue only dismiss, while
 * tv_choujiang dismisses and then calls onClickConfirm on the listener given to setListener.
 * Tapping outside also dismisses.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.interfc.DialogfragmentClickListener;

/**
 * 竞答回答正确提示
 */

public class KnowledgeContestRightDialog extends DialogFragment {

    /**
     * Not kept in the arguments, so a recreated dialog has no listener and tv_choujiang then only
     * dismisses.
     */
    public DialogfragmentClickListener mListener;//确认监听接口

    private TextView mRightCount;
    private TextView mErrorCount;
    private TextView mContinue;
    private TextView mGo;
    private ImageView mClose;
    private String mRight;
    private String mError;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        //一定要设置Background，如果不设置，window属性设置无效
        window.setBackgroundDrawableResource(R.color.transparent);
        // Removes the decor view's default padding so the window wraps the layout exactly.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置居中及宽高
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        View view = inflater.inflate(R.layout.dialog_knowledge_right, container, false);
        mClose = view.findViewById(R.id.close);
        mRightCount = view.findViewById(R.id.right_count);
        mErrorCount = view.findViewById(R.id.error_count);
        mContinue = view.findViewById(R.id.tv_continue);
        mGo = view.findViewById(R.id.tv_choujiang);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments neither text view is set, so both keep the text defined in the layout.
        if (getArguments() != null) {
            mRight = getArguments().getString("right");
            mError = getArguments().getString("error");
            mRightCount.setText(mRight);
            mErrorCount.setText(mError);
        }
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        mContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        mGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal is requested first, and the listener runs afterwards, so it may open
                // another screen.
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onClickConfirm();
                }
            }
        });

    }

    public void setListener(DialogfragmentClickListener listener) {
        mListener = listener;
    }

    /**
     * Counts are passed as strings and shown verbatim, so callers format them themselves, for
     * example "8" and "2".
     */
    public static KnowledgeContestRightDialog newInstance(String right, String error) {

        Bundle args = new Bundle();
        args.putString("right", right);
        args.putString("error", error);
        KnowledgeContestRightDialog fragment = new KnowledgeContestRightDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
