/*
 * Shows each work-history entry of the information-check data as a row with company, period, job
 * title and department.
 */
package com.talrodor.changshaanpei.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.InforCheckBean;

import java.util.List;

public class WorkExperAdapter extends BaseQuickAdapter<InforCheckBean.TrainStuWorkHistoryDtoListBean,BaseViewHolder>{



    public WorkExperAdapter(int layoutResId, List<InforCheckBean.TrainStuWorkHistoryDtoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InforCheckBean.TrainStuWorkHistoryDtoListBean item) {
        helper.setText(R.id.tv_work_name,item.companyName);
        // The period is the start and end joined by a hyphen; a null field prints as the text null
        // through string concatenation.
        helper.setText(R.id.tv_work_time,item.workStartTime+"-"+item.workEndTime);
        helper.setText(R.id.tv_work_zhiwei,"职位名称:"+item.jobType);
        helper.setText(R.id.tv_work_bumen,"任职部门:"+item.workDept);

    }
}
