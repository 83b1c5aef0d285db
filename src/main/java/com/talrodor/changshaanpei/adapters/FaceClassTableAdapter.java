/*
 * Builds one row of a class timetable list from a class entity. The time label is assembled piece
 * by piece from the date, morning and afternoon times, skipping blank parts. The row then shows
 * the course name, the time label, a theory or practice tag, the class hours and the teacher.
 */
package com.talrodor.changshaanpei.adapters;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.FaceClassEntity;

import java.util.List;

public class FaceClassTableAdapter extends BaseQuickAdapter<FaceClassEntity,BaseViewHolder> {
    public FaceClassTableAdapter(int layoutResId, @Nullable List<FaceClassEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceClassEntity item) {
        // Each part is added only when it is non-empty, and each separator goes with its own part.
        // With only a start of 08:00 and an end of 12:00 set, the label is " 08:00-12:00", with a
        // leading space.
        StringBuilder times=new StringBuilder();
        if (!TextUtils.isEmpty(item.getClassDate())){
            //上课日期
            times.append(item.getClassDate());
        }
        if (!TextUtils.isEmpty(item.getStartDate())){
            //上课时间
            times.append(" ");
            times.append(item.getStartDate());
        }
        if (!TextUtils.isEmpty(item.getEndDate())){
            //下课时间
            times.append("-");
            times.append(item.getEndDate());
        }
        if (!TextUtils.isEmpty(item.getPmStartDate())){
            //上课时间
            times.append(" ");
            times.append(item.getPmStartDate());
        }
        if (!TextUtils.isEmpty(item.getPmEndDate())){
            //下课时间
            times.append("-");
            times.append(item.getPmEndDate());
        }
        String time= times.toString();
        // Clearing the builder here does not change time, which was already copied out by
        // toString.
        times.replace(0,times.length(),"");

        //课程名称
        helper.setText(R.id.class_title_tv,item.getCoursePackName());
        //上课时间
        helper.setText(R.id.class_time_tv,time);
        //若为0，则是理论；若为1，则是实操；
        if (item.getCourseNature()==0){
            //属性为理论
            helper.setText(R.id.class_attr_tv,"理论");
        }else if (item.getCourseNature()==1){
            //属性为实操
            helper.setText(R.id.class_attr_tv,"实操");
        }
        // The hour count is joined into the format string itself, so a value of 4 gives "4课时".
        helper.setText(R.id.class_lenght_tv,String.format(item.getClassHour()+"%s","课时"));
        //授课老师
        helper.setText(R.id.class_teacher_tv,item.getTeacherName());
    }
}
