/*
 * Shown when answers are being submitted: a centered popup with a progress circle, its label, and
 * a line telling how many questions are still unanswered. newInstance stores the label, progress
 * value and remaining count in the arguments; onCreateView sizes the window and finds the views,
 * and onViewCreated builds the highlighted count line, feeds the circle and wires the two buttons.
 * Each button dismisses first and then reports to the listener from setListener: img_cancle calls
 * onClickConfirm and img_continue calls onClickCancle.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.customView.ProgressCircleView;
import com.talrodor.changshaanpei.interfc.DialogfragmentClickListener;

/**
 * 竞答 提交答案弹窗
 */

public class KnowledgeResultProgressDialog extends DialogFragment {
    /**
     * Plain field, not restored on recreation; when it is null both buttons only dismiss.
     */
    public DialogfragmentClickListener mListener;//确认监听接口

    private ImageView mCancle;

    private ImageView mContinue;

    private ProgressCircleView mProgressCircleView;
    private String text;
    /**
     * Passed unchanged to ProgressCircleView.setProgress, so its meaning and range are those of
     * that view.
     */
    private int progress;
    private int leftCount;
    private TextView mTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        //一定要设置Background，如果不设置，window属性设置无效
        window.setBackgroundDrawableResource(R.color.transparent);
        // Drops the decor view's default padding so wrap-content fits the layout.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置居中及宽高
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        View view = inflater.inflate(R.layout.dialog_knowledge_result_progress, container, false);
        mCancle = view.findViewById(R.id.img_cancle);
        mContinue = view.findViewById(R.id.img_continue);
        mTextView = view.findViewById(R.id.text);
        mProgressCircleView = view.findViewById(R.id.progress_view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments leave progress and leftCount at 0 and text null, so the line reads
        // 还有0道题未做.
        if (getArguments() != null) {
            text = getArguments().getString("contentString");
            progress = getArguments().getInt("contentProgress");
            leftCount = getArguments().getInt("leftCount");
        }
        String string = "还有" + leftCount + "道题未做";
        SpannableString spannableString = new SpannableString(string);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xff05a0ee);
        // 高亮剩余题数
        spannableString.setSpan(colorSpan, 2, 2 + String.valueOf(leftCount).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
        mProgressCircleView.setProgress(progress);
        mProgressCircleView.setProgressText(text);
        // Closing counts as confirming: the listener gets onClickConfirm after the dismiss.
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onClickConfirm();
                }
            }
        });
        // Continuing reports onClickCancle, the opposite callback of the close image.
        mContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onClickCancle();
                }
            }
        });
    }

    public void setListener(DialogfragmentClickListener listener) {
        mListener = listener;
    }

    public static KnowledgeResultProgressDialog newInstance(String contentString, int contentProgress, int leftCount) {

        Bundle args = new Bundle();
        args.putString("contentString", contentString);
        args.putInt("contentProgress", contentProgress);
        args.putInt("leftCount", leftCount);
        KnowledgeResultProgressDialog fragment = new KnowledgeResultProgressDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
