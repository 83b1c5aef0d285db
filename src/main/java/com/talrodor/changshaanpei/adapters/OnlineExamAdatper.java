/*
 * Lists online exams as numbered rows whose status icon, action image, score, duration text and
 * colors follow the exam's status. The action button is registered as a child view, so the host
 * screen receives its taps through the adapter's child-click listener.
 */
package com.talrodor.changshaanpei.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.OnlineExamInfoEntity;
import com.talrodor.changshaanpei.utils.TimeUtils;

import java.util.List;

public class OnlineExamAdatper extends BaseQuickAdapter<OnlineExamInfoEntity.ExamBean, BaseViewHolder> {


    public OnlineExamAdatper(int layoutResId, List<OnlineExamInfoEntity.ExamBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineExamInfoEntity.ExamBean item) {
        int position = helper.getAdapterPosition();
        // Numbering is the adapter position plus one, so the first row reads "1".
        helper.setText(R.id.pos, (position + 1) + "");
        helper.setText(R.id.title, item.examName);
        helper.setText(R.id.exam_date, "考试时间: " + item.examDate);

        helper.addOnClickListener(R.id.exam_action);

        // Status 0 shows "暂无" and hides the duration and pass label. Status 1 shows the score as
        // passed. Every other value is drawn as failed, using its own color for the score and
        // label.
        if (item.status == 0) {
            helper.setImageResource(R.id.status, R.drawable.online_weijiaojuan);
            helper.setImageResource(R.id.exam_action, R.drawable.online_chongxinkaoshi);
            helper.setText(R.id.score_num, "暂无");
            helper.setGone(R.id.exam_usetime, false);
            helper.setGone(R.id.score_text, false);
            helper.setTextColor(R.id.score_text, 0xff05a0ee);
            helper.setTextColor(R.id.score_num, 0xff05a0ee);
        } else if (item.status == 1) {


            // These views are made visible again because a recycled row may have been hidden by
            // the status 0 branch.
            helper.setGone(R.id.exam_usetime, true);
            helper.setGone(R.id.score_text, true);
            helper.setImageResource(R.id.status, R.drawable.online_yijiaojuan);
            helper.setImageResource(R.id.exam_action, R.drawable.online_yulan);
            helper.setText(R.id.score_num, item.score + "");
            helper.setText(R.id.exam_usetime, "用时: " + TimeUtils.getMin_Sec((int) item.examDuration));
            helper.setText(R.id.score_text, "(合格)");
            helper.setTextColor(R.id.score_text, 0xff05a0ee);
            helper.setTextColor(R.id.score_num, 0xff05a0ee);

        } else {

            // Matches the pass branch except that the label reads "(不合格)" and the score and label
            // use the fail color.
            helper.setGone(R.id.exam_usetime, true);
            helper.setGone(R.id.score_text, true);
            helper.setImageResource(R.id.status, R.drawable.online_yijiaojuan);
            helper.setImageResource(R.id.exam_action, R.drawable.online_yulan);
            helper.setText(R.id.score_num, item.score + "");
            helper.setText(R.id.exam_usetime, "用时: " + TimeUtils.getMin_Sec((int) item.examDuration));
            helper.setText(R.id.score_text, "(不合格)");
            helper.setTextColor(R.id.score_text, 0xffc0392b);
            helper.setTextColor(R.id.score_num, 0xffc0392b);
        }
    }
}
