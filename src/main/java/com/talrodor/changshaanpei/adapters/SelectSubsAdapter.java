/*
 * Renders one numbered cell per ExamItemEntity in a question picker. Each cell's background and
 * text colour follow its quesType. When the three-argument constructor supplies a listener, a tap
 * on a cell reports the 1-based question index to that listener.
 */
package com.talrodor.changshaanpei.adapters;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.ExamItemEntity;
import com.talrodor.changshaanpei.interfc.OnGetSubjectAnswerListener;

import java.util.List;

public class SelectSubsAdapter extends BaseQuickAdapter<ExamItemEntity, BaseViewHolder> {
    /**
     * Stays null with the two-argument constructor, and convert then attaches no click handler, so
     * the cells only display state.
     */
    private OnGetSubjectAnswerListener listener;

    public SelectSubsAdapter(int layoutResId, List<ExamItemEntity> data) {
        super(layoutResId, data);
    }

    public SelectSubsAdapter(int layoutResId, List<ExamItemEntity> data, OnGetSubjectAnswerListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ExamItemEntity item) {
        TextView tv = helper.getView(R.id.tv);
        // Only quesType values 0 to 4 restyle the cell, with state 2 using gray text instead of
        // white. Any other value leaves the background and colour that the recycled view last had.
        if (item.quesType == 0) {
            tv.setBackgroundResource(R.drawable.bg_sele_sub_done);//完成
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (item.quesType ==1) {
            tv.setBackgroundResource(R.drawable.bg_sele_sub_doing);//做题中
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (item.quesType == 3) {
            tv.setBackgroundResource(R.drawable.bg_sele_sub_right);//正确
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (item.quesType == 4) {
            tv.setBackgroundResource(R.drawable.bg_sele_sub_error);//错误
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (item.quesType ==2) {
            tv.setBackgroundResource(R.drawable.bg_sele_sub_undo);//未完成
            tv.setTextColor(mContext.getResources().getColor(R.color.main_gray));
        }
        // Concatenating with an empty string yields a String, so setText takes the CharSequence
        // path whatever type quesId has.
        tv.setText(item.quesId + "");
        if (listener != null) {
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it reflects where the row currently is,
                    // and position 0 is reported as 1. The second argument is always 1.
                    listener.onGetAnswer(helper.getAdapterPosition() + 1, 1);
                }
            });
        }
    }
}
