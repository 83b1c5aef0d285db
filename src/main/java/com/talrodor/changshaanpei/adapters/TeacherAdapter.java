/*
 * Binds each TeacherBean as a teacher card showing the name, taught subject and résumé text with
 * fixed Chinese prefixes, plus a head photo loaded from photoPath by Glide.
 */
package com.talrodor.changshaanpei.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.TeacherBean;

import java.util.List;

public class TeacherAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {
    public TeacherAdapter(int layoutResId, List<TeacherBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {
        helper.setText(R.id.title, item.teacherName);
        helper.setText(R.id.section_teacher, "教学课程: " + item.teachMajor);
        helper.setText(R.id.section_teacher_jianjie, "简介: " + item.resume);
        // The default picture stands in both while the photo loads and when photoPath fails to
        // load.
        Glide.with(mContext).load(item.photoPath).placeholder(R.drawable.pic_default).error(R.drawable.pic_default).into((ImageView) helper.getView(R.id.im_teacherHead));
    }
}
