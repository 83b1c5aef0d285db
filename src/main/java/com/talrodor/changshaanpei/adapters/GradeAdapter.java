/*
 * Binds one exam result row: the time, the exam name, the score as text, and whether the exam was
 * a resit.
 */
package com.talrodor.changshaanpei.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.GradeEntity;

import java.util.List;

public class GradeAdapter extends BaseQuickAdapter<GradeEntity,BaseViewHolder> {
    public GradeAdapter(int layoutResId, @Nullable List<GradeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeEntity item) {
        //考试时间
        helper.setText(R.id.grade_time_tv,item.getExamTime());
        //考试项目
        helper.setText(R.id.grade_class_tv,item.getExamName());
        //考试成绩
        helper.setText(R.id.grade_grade_tv,String.valueOf(item.getScore()));
        //是否补考 0否 其他是
        if (item.getIsRepair().equals("0")){
            helper.setText(R.id.grade_isRepair,"否");
        }else {
            helper.setText(R.id.grade_isRepair,"是");
        }

    }
}
