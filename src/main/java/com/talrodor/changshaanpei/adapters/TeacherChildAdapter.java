/*
 * Lists rating criteria for a teacher and collects the user's star ratings. Each bind looks up, or
 * creates, one TeacherChildBean.EvalCodeListBean per evalCode in list and restores the bar's stars
 * from it. The rating listener writes changes back into that same bean, so getList gives the
 * caller the ratings chosen so far.
 */
package com.talrodor.changshaanpei.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.customView.RatingBar;
import com.talrodor.changshaanpei.entity.TeacherBean;
import com.talrodor.changshaanpei.entity.TeacherChildBean;

import java.util.ArrayList;
import java.util.List;

public class TeacherChildAdapter extends BaseQuickAdapter<TeacherBean.EvalCodeListBean, BaseViewHolder> {
    /**
     * Grows only inside convert, so a criterion whose row has never been bound has no entry here.
     */
    public List<TeacherChildBean.EvalCodeListBean> list = new ArrayList<>();


    public TeacherChildAdapter(int layoutResId, List<TeacherBean.EvalCodeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TeacherBean.EvalCodeListBean item) {
        helper.setText(R.id.im_teacherType, item.evalValue);
        // One bean is kept per evalCode and reused on later binds. The listener below
        // writes into it.
        TeacherChildBean.EvalCodeListBean found = findBean(item);
        if (found == null) {
            found = new TeacherChildBean.EvalCodeListBean();
            found.evalCode = item.evalCode;
            list.add(found);
        }
        final TeacherChildBean.EvalCodeListBean evalCodeListBean = found;

        RatingBar ratingBar = helper.getView(R.id.ratingbar_teacher);
        // starLevel is kept as a string. null, meaning not yet rated, shows 0 stars, and a
        // non-numeric string would make parseFloat throw NumberFormatException.
        ratingBar.setStar(evalCodeListBean.starLevel == null ? 0 : Float.parseFloat(evalCodeListBean.starLevel));

        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The star count is truncated to an int before storing, so 3.5 is saved as "3".
                evalCodeListBean.starLevel = (int) RatingCount + "";
            }
        });
    }

    /**
     * Linear search over list that returns null when no bean carries the item's code.
     */
    private TeacherChildBean.EvalCodeListBean findBean(TeacherBean.EvalCodeListBean item) {
        for (TeacherChildBean.EvalCodeListBean bean : list) {
            // Both codes go through String.valueOf, so they are compared by their text form
            // regardless of their declared types.
            if (String.valueOf(bean.evalCode).equals(String.valueOf(item.evalCode))) {
                return bean;
            }
        }
        return null;
    }

    public List<TeacherChildBean.EvalCodeListBean> getList() {
        return list;
    }
}
