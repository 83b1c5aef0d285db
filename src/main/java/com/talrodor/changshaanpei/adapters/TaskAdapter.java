/*
 * Shows each TaskEntity.TaskBean as a task row. taskType picks a fixed title and icon, and the
 * total task count, completed count and points come straight from the bean.
 */
package com.talrodor.changshaanpei.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.TaskEntity;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<TaskEntity.TaskBean, BaseViewHolder> {
    public TaskAdapter(int layoutResId, List<TaskEntity.TaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskEntity.TaskBean item) {
        // taskType 0 to 3 map to daily question, weekly practice, monthly exam and safety news.
        // Any other value keeps the title and icon the recycled row had before.
        if (item.taskType == 0) {
            helper.setText(R.id.task_name, "每日一题");
            helper.setImageResource(R.id.img, R.drawable.task_quzuoti);
        } else if (item.taskType == 1) {
            helper.setText(R.id.task_name, "每周一练");
            helper.setImageResource(R.id.img, R.drawable.task_qulianxi);

        } else if (item.taskType == 2) {
            helper.setText(R.id.task_name, "每月一考");
            helper.setImageResource(R.id.img, R.drawable.task_qukaoshi);

        } else if (item.taskType == 3) {
            helper.setText(R.id.task_name, "安全资讯");
            helper.setImageResource(R.id.img, R.drawable.quxuexi);

        }

        // Each number is joined with an empty string so setText receives text rather than an int
        // resource id.
        helper.setText(R.id.task_number, item.taskNum + "");
        helper.setText(R.id.task_done_number, item.completeNum + "");
        helper.setText(R.id.task_score, item.integral + "");

    }
}
