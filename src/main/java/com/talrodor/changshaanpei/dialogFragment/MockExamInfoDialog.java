/*
 * Presents the rules of a mock exam before it starts: question counts by type, total and pass
 * marks, and duration, each number highlighted in blue. newInstance packs all values and the
 * routing strings into the arguments, and onCreateView reads them, builds three spannable lines
 * and wires the two buttons, so all setup happens there rather than in onViewCreated. Cancel
 * dismisses and reports onClickCancle. Confirm dismisses and then branches on showType:
 * public_exam_info calls getPublicExams on the host activity, monthly or OnlineExamActivity call
 * onClickConfirm, and any other value only dismisses.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.talrodor.changshaanpei.interfc.DialogfragmentClickListener;
import com.talrodor.changshaanpei.ui.activity.PublicMockExamInfoActivity;

/**
 * 模拟考试提示
 */

public class MockExamInfoDialog extends DialogFragment {

    private TextView mTitle_1;
    private TextView mTitle_2;
    private TextView mTitle_3;
    private ImageView mCancle;
    private ImageView mOk;
    private int totalNum;
    private int judgeNum;
    private int singleNum;
    private int mulNum;
    private int totalCount;
    private int passCount;
    private int time;
    /**
     * Set only through setListener and not restored when the fragment is recreated.
     */
    private DialogfragmentClickListener mListener;
    private String memberExamId;
    private String ruleId;
    private String empTaskId;
    /**
     * Selects the confirm button's behaviour; it is compared against public_exam_info, monthly and
     * OnlineExamActivity.
     */
    private String showType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both outside taps and back are disabled, leaving the two buttons as the only way out.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getDialog().getWindow();
        //一定要设置Background，如果不设置，window属性设置无效
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置居中及宽高
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        View view = inflater.inflate(R.layout.dialog_mock_info, container, false);
        mTitle_1 = view.findViewById(R.id.title_1);
        mTitle_2 = view.findViewById(R.id.title_2);
        mTitle_3 = view.findViewById(R.id.title_3);
        mCancle = view.findViewById(R.id.cancle);
        mOk = view.findViewById(R.id.ok);
        // Without arguments every count is 0 and every string null, so the lines show zeros and
        // confirm only dismisses.
        if (getArguments() != null) {
            totalNum = getArguments().getInt("totalNum");
            judgeNum = getArguments().getInt("judgeNum");
            singleNum = getArguments().getInt("singleNum");
            mulNum = getArguments().getInt("mulNum");
            totalCount = getArguments().getInt("totalCount");
            passCount = getArguments().getInt("passCount");
            time = getArguments().getInt("time");
            memberExamId = getArguments().getString("memberExamId");
            ruleId = getArguments().getString("ruleId");
            empTaskId = getArguments().getString("empTaskId");
            showType = getArguments().getString("showType");
        }
        String str1 = totalNum + "";
        String str2 = judgeNum + "";
        String str3 = singleNum + "";
        String str4 = mulNum + "";
        String title1 = "总题数： " + str1 + "个 判断题： " + str2 + "个 单选题： " + str3 + "个 多选题： " + str4 + "个";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title1);
        // Each span runs from the length of the text before a number to the length including it,
        // so it covers exactly that number: for totalNum 50 the prefix 总题数： with its trailing
        // space has 5 characters, giving the span [5, 7).
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#05a0ee")), "总题数： ".length(), ("总题数： " + str1).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#05a0ee")), ("总题数： " + str1 + "个 判断题： ").length(), ("总题数： " + str1 + "个 判断题： " + str2).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#05a0ee")), ("总题数： " + str1 + "个 判断题： " + str2 + "个 单选题： ").length(), ("总题数： " + str1 + "个 判断题： " + str2 + "个 单选题： " + str3).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Each span rebuilds its full prefix from the same literals as title1, so a label edited
        // there must be edited identically in these offset expressions or the highlight shifts.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#05a0ee")), ("总题数： " + str1 + "个 判断题： " + str2 + "个 单选题： " + str3 + "个 多选题： ").length(), ("总题数： " + str1 + "个 判断题： " + str2 + "个 单选题： " + str3 + "个 多选题： " + str4).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTitle_1.setText(spannableStringBuilder);
        String mstr1 = totalCount + "";
        String mstr2 = passCount + "";
        String title2 = "总分： " + mstr1 + "分 及格分： " + mstr2 + "分";
        SpannableStringBuilder mssb2 = new SpannableStringBuilder(title2);
        // Same prefix-length scheme as the first line, applied to the total and pass marks.
        mssb2.setSpan(new ForegroundColorSpan(Color.parseColor("#05a0ee")), "总分： ".length(), ("总分： " + mstr1).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mssb2.setSpan(new ForegroundColorSpan(Color.parseColor("#05a0ee")), ("总分： " + mstr1 + "分 及格分： ").length(), ("总分： " + mstr1 + "分 及格分： " + mstr2).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTitle_2.setText(mssb2);
        // 考试时长以秒传入，显示为分钟
        String mstr3 = time / 60 + "";
        // The minute value comes from integer division, so leftover seconds are dropped: 5400
        // gives 90, 90 gives 1, 59 gives 0.
        String title3 = "考试时长： " + mstr3 + "分钟";
        SpannableStringBuilder mssb3 = new SpannableStringBuilder(title3);
        mssb3.setSpan(new ForegroundColorSpan(Color.parseColor("#05a0ee")), "考试时长： ".length(), ("考试时长： " + mstr3).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTitle_3.setText(mssb3);
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                // This branch requires the host to be PublicMockExamInfoActivity, since the cast
                // throws otherwise; it passes time in seconds, not the minute value shown.
                if (isPublicExamInfo()) {
                    ((PublicMockExamInfoActivity) getActivity()).getPublicExams(memberExamId, ruleId, time);
                } else if (isMonthLy()) {
                    mListener.onClickConfirm();
                } else if (isOnlieExamInfo()) {
                    mListener.onClickConfirm();
                }
            }
        });

        mCancle.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Comparing from the literal side means a null showType yields false instead of throwing.
     */
    private boolean isMonthLy() {
        return "monthly".equals(showType)?true:false;
    }

    private boolean isPublicExamInfo() {
        return "public_exam_info".equals(showType) ? true : false;
    }
    private boolean isOnlieExamInfo() {
        return "OnlineExamActivity".equals(showType)?true:false;
    }
    /**
     * Every value goes into the arguments so the dialog can rebuild its lines after recreation;
     * time is in seconds.
     */
    public static MockExamInfoDialog newInstance(int totalNum, int judgeNum, int singleNum, int mulNum, int totalCount, int passCount, int time, String member_exam_id, String rule_id, String emp_task_id, String showType) {

        Bundle args = new Bundle();
        args.putInt("totalNum", totalNum);
        args.putInt("judgeNum", judgeNum);
        args.putInt("singleNum", singleNum);
        args.putInt("mulNum", mulNum);
        args.putInt("totalCount", totalCount);
        args.putInt("passCount", passCount);
        args.putInt("time", time);
        args.putString("memberExamId", member_exam_id);
        args.putString("ruleId", rule_id);
        args.putString("empTaskId", emp_task_id);
        args.putString("showType", showType);
        MockExamInfoDialog fragment = new MockExamInfoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The monthly and OnlineExamActivity confirm paths call this listener, so it has to be set
     * before the dialog is shown for those types.
     */
    public void setListener(DialogfragmentClickListener listener) {
        mListener = listener;
    }
}
