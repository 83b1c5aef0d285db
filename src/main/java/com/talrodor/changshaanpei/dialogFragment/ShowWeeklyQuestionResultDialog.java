/*
 * All five values come in as arguments and are formatted into three text lines in onCreateView;
 * only the points text gets special handling. The counts are printed as given, with no check that
 * total equals correctNum plus errorNum. The listener is the only path back to the host; without
 * one, both buttons just close.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.interfc.DialogfragmentClickListener;

/**
 * Result of a submitted weekly practice: right, wrong and total counts, the points earned, and
 * this week's correct answers so far. "再练一次" reports onClickConfirm, "关闭" onClickCancle; both
 * close the dialog first.
 */
public class ShowWeeklyQuestionResultDialog extends WideSupportDialogFragment {
    /**
     * Set through setListener rather than the arguments, so a recreated fragment starts with null
     * here.
     */
    private DialogfragmentClickListener mListener;

    public static ShowWeeklyQuestionResultDialog newInstance(int correctNum, int errorNum, int total,
                                                             double integral, int weekQuestionCorrect) {
        Bundle args = new Bundle();
        args.putInt("correctNum", correctNum);
        args.putInt("errorNum", errorNum);
        args.putInt("total", total);
        args.putDouble("integral", integral);
        args.putInt("weekQuestionCorrect", weekQuestionCorrect);
        ShowWeeklyQuestionResultDialog fragment = new ShowWeeklyQuestionResultDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(DialogfragmentClickListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_show_weekly_question_result, container, false);
        // For example, total 10, correctNum 7 and errorNum 3 give "共10题，答对7题，答错3题".
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.weekly_count)).setText("共" + args.getInt("total") + "题，答对"
                + args.getInt("correctNum") + "题，答错" + args.getInt("errorNum") + "题");
        // Values that aren't whole go through String.valueOf(double), so 12345678.5 would print as
        // 1.23456785E7; whole values avoid exponent form through the long cast.
        double integral = args.getDouble("integral");
        // Whole points show without a decimal part: 5.0 reads "5", 2.5 reads "2.5".
        String points = integral == Math.rint(integral) ? String.valueOf((long) integral) : String.valueOf(integral);
        ((TextView) view.findViewById(R.id.weekly_integral)).setText("获得积分：" + points);
        ((TextView) view.findViewById(R.id.weekly_correct)).setText("本周累计答对：" + args.getInt("weekQuestionCorrect") + "题");
        // "再练一次" dismisses first and then reports onClickConfirm, so the host can restart practice
        // with this dialog already closing.
        view.findViewById(R.id.dlg_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onClickConfirm();
                }
            }
        });
        // The cancel button gets its own listener instead of dismissOnClick, so the host also
        // hears onClickCancle.
        view.findViewById(R.id.dlg_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onClickCancle();
                }
            }
        });
        return view;
    }
}
