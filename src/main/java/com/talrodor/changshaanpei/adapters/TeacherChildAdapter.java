package com.talrodor.changshaanpei.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.customView.RatingBar;
import com.talrodor.changshaanpei.entity.TeacherBean;
import com.talrodor.changshaanpei.entity.TeacherChildBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a star rating for each evaluation code of a teacher.
 */
public class TeacherChildAdapter extends BaseQuickAdapter<TeacherBean.EvalCodeListBean, BaseViewHolder> {
    public List<TeacherChildBean.EvalCodeListBean> list = new ArrayList<>();


    public TeacherChildAdapter(int layoutResId, List<TeacherBean.EvalCodeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TeacherBean.EvalCodeListBean item) {
        helper.setText(R.id.im_teacherType, item.evalValue);
        // A new bean is made on each bind and captures this item's evalCode. The listener below
        // writes into it.
        final TeacherChildBean.EvalCodeListBean evalCodeListBean = new TeacherChildBean.EvalCodeListBean();
        evalCodeListBean.evalCode = item.evalCode;

        RatingBar ratingBar = helper.getView(R.id.ratingbar_teacher);

        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Stored as a whole-number string: 3.5 stars becomes "3".
                evalCodeListBean.starLevel = (int) RatingCount + "";
            }
        });
        // Appended on every convert call, so the list grows with each bind, not once per item.
        list.add(evalCodeListBean);
    }

    public List<TeacherChildBean.EvalCodeListBean> getList() {
        return list;
    }
}
