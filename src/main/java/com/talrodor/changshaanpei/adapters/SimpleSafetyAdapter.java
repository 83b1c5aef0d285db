/*
 * Binds each SafetyNewsEntity as a news row showing the title, the message source and the release
 * time. The divider line is dropped under the final row.
 */
package com.talrodor.changshaanpei.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.SafetyNewsEntity;

import java.util.List;

public class SimpleSafetyAdapter extends BaseQuickAdapter<SafetyNewsEntity, BaseViewHolder> {

    public SimpleSafetyAdapter(int layoutResId, List<SafetyNewsEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SafetyNewsEntity item) {
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.publisher, item.msgSource);
        helper.setText(R.id.time, item.releaseTime);
        // For a list of 5 items, only position 4 hides its line and positions 0 to 3 keep it.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);

        }
    }
}
