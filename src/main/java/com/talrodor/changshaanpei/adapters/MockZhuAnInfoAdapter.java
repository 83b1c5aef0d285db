/*
 * Binds each exam entry to a numbered row, showing a header decoration only on the first row and a
 * footer only on the last, and picking the background, icon and number-badge drawables from the
 * entry's courseClass code. The caller supplies the row layout and list through the constructor,
 * and BaseQuickAdapter calls convert once for each row it binds.
 */
package com.talrodor.changshaanpei.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.MockZhuAnInfoEntity;

import java.util.List;

public class MockZhuAnInfoAdapter extends BaseQuickAdapter<MockZhuAnInfoEntity, BaseViewHolder> {


    public MockZhuAnInfoAdapter(int layoutResId, List<MockZhuAnInfoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MockZhuAnInfoEntity item) {

        // The row number is the adapter position plus one, so the first row reads "1".
        int position = helper.getAdapterPosition();
        helper.setText(R.id.number, (position + 1) + "");
        helper.setText(R.id.title, item.examName);
        // With a single item, position 0 is also the last index. This branch is checked first, so
        // that row shows the header and hides the footer.
        if (position == 0) {
            helper.getView(R.id.footer).setVisibility(View.GONE);
            helper.getView(R.id.header).setVisibility(View.VISIBLE);
        } else if (position == mData.size() - 1) {
            helper.getView(R.id.footer).setVisibility(View.VISIBLE);
            helper.getView(R.id.header).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.footer).setVisibility(View.GONE);
            helper.getView(R.id.header).setVisibility(View.GONE);
        }
        // Codes 1023 and 1024 share the same drawables. Any other code sets none, so the row keeps
        // whatever backgrounds its recycled view already had.
        if ("1021".equals(item.courseClass)) {
            helper.getView(R.id.root_bg).setBackgroundResource(R.drawable.timu1);
            helper.getView(R.id.img).setBackgroundResource(R.drawable.ks1);
            helper.getView(R.id.number).setBackgroundResource(R.drawable.shape_number1);
        } else if ("1022".equals(item.courseClass)) {
            helper.getView(R.id.root_bg).setBackgroundResource(R.drawable.timu2);
            helper.getView(R.id.img).setBackgroundResource(R.drawable.ks2);
            helper.getView(R.id.number).setBackgroundResource(R.drawable.shape_number2);
        } else if ("1023".equals(item.courseClass)) {
            helper.getView(R.id.root_bg).setBackgroundResource(R.drawable.timu3);
            helper.getView(R.id.img).setBackgroundResource(R.drawable.ks3);
            helper.getView(R.id.number).setBackgroundResource(R.drawable.shape_number3);
        }else if ("1024".equals(item.courseClass)) {
            helper.getView(R.id.root_bg).setBackgroundResource(R.drawable.timu3);
            helper.getView(R.id.img).setBackgroundResource(R.drawable.ks3);
            helper.getView(R.id.number).setBackgroundResource(R.drawable.shape_number3);
        }
    }
}
