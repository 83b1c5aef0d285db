/*
 * Binds each UserInfoEntity.UserBean as a class card showing class name, qualification and
 * training type. It toggles header and footer views by the row's layout position and picks a
 * status badge image from classStatus.
 */
package com.talrodor.changshaanpei.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.UserInfoEntity;

import java.util.List;

public class SelectedClazzAdapter extends BaseQuickAdapter<UserInfoEntity.UserBean, BaseViewHolder> {
    public SelectedClazzAdapter(int layoutResId, List<UserInfoEntity.UserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoEntity.UserBean item) {
        helper.setText(R.id.title, item.className);
        helper.setText(R.id.zige, item.qualification);
        helper.setText(R.id.type, item.trainType);
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.getView(R.id.footView).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.footView).setVisibility(View.GONE);

        }
        // Only the first row shows header_view. Every other row hides it with GONE, so the space
        // collapses.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.header_view).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.header_view).setVisibility(View.GONE);
        }
        // This test runs after the earlier footView test, so it decides the visibility that
        // remains: GONE on the last row, VISIBLE on all others.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.getView(R.id.footView).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.footView).setVisibility(View.VISIBLE);

        }
        // classStatus values 0, 1 and 2 each select one badge drawable. Any other value keeps the
        // image the recycled holder showed for its previous item.
        if (item.classStatus == 0) {
            helper.setImageResource(R.id.class_status, R.drawable.yijieban);

        } else if (item.classStatus == 1) {
            helper.setImageResource(R.id.class_status, R.drawable.kaibanzhong);

        } else if (item.classStatus == 2) {
            helper.setImageResource(R.id.class_status, R.drawable.baomingzhong);

        }
    }
}
