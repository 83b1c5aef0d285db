/*
 * Shows the answer options of the daily question as tappable rows and colors them once a choice
 * exists. The selected and standard answers are held in two fields, and convert compares each
 * option string with them. Both must therefore be set before the rows are rebound for the colors
 * to be right. A tap stores the option as selected, reports it to the listener and rebinds all
 * rows.
 */
package com.talrodor.changshaanpei.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.interfc.OnGetDailyStudyAnswerListener;
import com.talrodor.changshaanpei.utils.LogUtils;

import java.util.List;

/**
 * mListener = 每日一题的监听器
 */
public class DailyStudyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Both start empty and are compared with each option by string equality.
     */
    private String standardAns = "";
    private String seledAns = "";

    public OnGetDailyStudyAnswerListener mListener;

    public void setListener(OnGetDailyStudyAnswerListener listener) {
        mListener = listener;
    }

    public DailyStudyAdapter(int layoutResId, List data, OnGetDailyStudyAnswerListener listener) {
        super(layoutResId, data);
        mListener = listener;
    }

    public void setSeledAns(String selectPos) {
        this.seledAns = selectPos;
    }

    public void setStandardPos(String standardPos) {
        standardAns = standardPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView child = helper.getView(R.id.ques_body);
        LogUtils.e("每日一题adpter", "seledAns-->" + seledAns + "  standardAns-->" + standardAns + "   item-->" + item);
        // Before any choice is made, every option gets the zhengchang background and the normal
        // text color.
        if (TextUtils.isEmpty(seledAns)) {
            child.setTextColor(App.mContext.getResources().getColor(R.color.main_text_color));
            child.setBackgroundResource(R.drawable.zhengchang);
        } else {
            // The standard answer is checked first. For example, with standard "B" and selected
            // "C", B gets zhengque, C gets cuowu and the rest get zhengchang. When the selected
            // answer equals the standard one, only that option turns zhengque.
            if (standardAns.equals(item)) {
                child.setBackgroundResource(R.drawable.zhengque);
                child.setTextColor(App.mContext.getResources().getColor(R.color.white));
            } else if (seledAns.equals(item)) {
                child.setBackgroundResource(R.drawable.cuowu);
                child.setTextColor(App.mContext.getResources().getColor(R.color.white));

            } else {
                child.setBackgroundResource(R.drawable.zhengchang);
                child.setTextColor(App.mContext.getResources().getColor(R.color.main_text_color));

            }
        }

        helper.setText(R.id.ques_body, item);

        // Without a listener, no click handler is attached in this bind.
        if (mListener != null) {
            helper.getView(R.id.ques_body).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Stored before the rebind so that convert sees the new choice.
                        seledAns = item;
                        mListener.onGetAnswer(item);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }


}
