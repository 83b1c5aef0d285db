/*
 * Fills one row per weekly question set. timeOut chooses the background, the status badge and
 * whether the detail image and completion label show. The task, answer and correct counts, the
 * completion text and the correct rate are then written as labelled text.
 */
package com.talrodor.changshaanpei.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.WeeklyQuestionBean;

import java.util.List;

public class WeeklyExeciseDetailAdapter extends BaseQuickAdapter<WeeklyQuestionBean,BaseViewHolder> {
    public WeeklyExeciseDetailAdapter(int layoutResId, List<WeeklyQuestionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeeklyQuestionBean item) {
        // timeOut 0 and 1 hide img_detail and done_status with setGone(true), while 2 shows them.
        // Any other value changes none of these views, so a reused row keeps its previous state.
        if(item.timeOut == 0){

            helper.setBackgroundRes(R.id.root,R.drawable.bg_uning);
            helper.setImageResource(R.id.status,R.drawable.yiguoqi);
            helper.setGone(R.id.img_detail,true);
            helper.setGone(R.id.done_status,true);

        }else if(item.timeOut == 1){
            helper.setGone(R.id.img_detail,true);
            helper.setGone(R.id.done_status,true);
            helper.setBackgroundRes(R.id.root,R.drawable.bg_ing);
            helper.setImageResource(R.id.status,R.drawable.jinxingzhong);
        }else if(item.timeOut == 2){
            helper.setGone(R.id.img_detail,false);
            helper.setGone(R.id.done_status,false);
            helper.setBackgroundRes(R.id.root,R.drawable.bg_uning);
            helper.setImageResource(R.id.status,R.drawable.weikaishi);
        }
        helper.setText(R.id.title,item.week);
        helper.setText(R.id.time,item.date);
        helper.setText(R.id.task_num,"任务数:  "+item.taskNum);
        helper.setText(R.id.done_number,"答题数:  "+item.completeNum);
        // done_status wraps isComplete in parentheses. Its colour comes from comparing isComplete
        // with a fixed literal; any other value, including null, gets the second colour.
        helper.setText(R.id.done_status,"("+item.isComplete+")");

        if("未完成".equals(item.isComplete)){
            helper.setTextColor(R.id.done_status,mContext.getResources().getColor(R.color.color_ff3939));
        }else{
            helper.setTextColor(R.id.done_status,mContext.getResources().getColor(R.color.color_04e0bf));
        }
        helper.setText(R.id.right_number,"正确数:  "+item.correctNum);
        // The percent sign is appended as is, so correct 85 displays as 85%, and a fraction such
        // as 0.85 would show as 0.85%.
        helper.setText(R.id.right_rite,"正确率:  "+item.correct+"%");
    }
}
