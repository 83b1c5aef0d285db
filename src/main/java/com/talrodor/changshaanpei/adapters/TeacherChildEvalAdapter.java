/*
 * Shows evaluation items, each with a RatingBar, and mirrors their ratings into list by row
 * position for getList to return. An item whose starLevel is above 0 is shown locked. An unrated
 * item stays clickable, and its listener stores the new rating in both the item and the list entry
 * at the row's adapter position.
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

public class TeacherChildEvalAdapter extends BaseQuickAdapter<TeacherBean.evalTeacherList, BaseViewHolder> {
    public List<TeacherChildBean.EvalCodeListBean> list = new ArrayList<>();

    public TeacherChildEvalAdapter(int layoutResId, List<TeacherBean.evalTeacherList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TeacherBean.evalTeacherList item) {
        helper.setText(R.id.im_teacherType, item.eval);
        RatingBar ratingBar = helper.getView(R.id.ratingbar_teacher);
        // Clickability is reset first because holders are recycled. Without this, a row locked for
        // a rated item would stay locked when it is reused for an unrated one.
        ratingBar.setmClickable(true);
        ratingBar.setStar(item.starLevel);

        if (item.starLevel>0){
            ratingBar.setmClickable(false);
        }

        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Fractional stars are truncated, so 4.5 is stored as 4 both here and in the list
                // entry.
                item.starLevel=(int)RatingCount;
                int positio = helper.getAdapterPosition();
                list.get(positio).starLevel = String.valueOf((int) RatingCount);
            }
        });

        // Every bind rebuilds the entry from the item, so a rating the listener saved in
        // item.starLevel is carried into the list again on rebind.
        TeacherChildBean.EvalCodeListBean evalCodeListBean = new TeacherChildBean.EvalCodeListBean();
        evalCodeListBean.evalCode = item.eval;
        evalCodeListBean.starLevel = String.valueOf(item.starLevel);
        int bindPosition = helper.getLayoutPosition();
        // Entries are indexed by layout position. With 3 entries, binding position 1 replaces
        // index 1, while binding position 3 appends as index 3.
        if (bindPosition < list.size()) {
            list.set(bindPosition, evalCodeListBean);
        } else {
            list.add(evalCodeListBean);
        }
    }

    public List<TeacherChildBean.EvalCodeListBean> getList() {
        return list;
    }
}
