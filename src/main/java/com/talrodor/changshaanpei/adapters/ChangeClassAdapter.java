/*
 * Lists the user's classes, showing the title, qualification, training type and a status image for
 * each. A row is marked as the current login by comparing its student id with the locally stored
 * one. Header and footer views are toggled by row position, so only the first row shows the header
 * and only the last row hides the footer.
 */
package com.talrodor.changshaanpei.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.UserInfoEntity;

import java.util.List;

public class ChangeClassAdapter extends BaseQuickAdapter<UserInfoEntity.UserBean, BaseViewHolder> {
    public ChangeClassAdapter(int layoutResId, List<UserInfoEntity.UserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoEntity.UserBean item) {
        helper.setText(R.id.class_title, item.className);
        helper.setText(R.id.class_zige, "培训资格: " + item.qualification);
        helper.setText(R.id.class_type, "培训类型: " + item.trainType);

        //当前用户的学号，本地保存的和接口返回的进行比对
        if (item.classStuId.equals(LocalModle.getLocalEntity().classStuId)) {
            helper.getView(R.id.class_login_state).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.class_login_state).setVisibility(View.GONE);
        }
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.header_view).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.header_view).setVisibility(View.GONE);
        }
        // With three rows, rows 0 and 1 show footView and row 2 hides it.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.getView(R.id.footView).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.footView).setVisibility(View.VISIBLE);
        }
        // Values other than 0, 1 or 2 set no status image.
        if (item.classStatus == 0) {
            //已结班
            helper.setImageResource(R.id.class_status, R.drawable.yijieban);
        } else if (item.classStatus == 1) {
            //开班中
            helper.setImageResource(R.id.class_status, R.drawable.kaibanzhong);
        } else if (item.classStatus == 2) {
            //报名中
            helper.setImageResource(R.id.class_status, R.drawable.baomingzhong);
        }
    }
}
