/*
 * Fills one row of a ranking list from an IntegrationRankEntity. It copies the phone, local and
 * score text into the row. It then styles the rank cell by the row's layout position and sets the
 * divider's visibility by comparing that position with the adapter's item count.
 */
package com.talrodor.changshaanpei.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.IntegrationRankEntity;

import java.util.List;

public class IntegrationRankAdapter extends BaseQuickAdapter<IntegrationRankEntity,BaseViewHolder> {
    public IntegrationRankAdapter(int layoutResId, List<IntegrationRankEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegrationRankEntity item) {
        helper.setText(R.id.phone,item.phone);
        helper.setText(R.id.local,item.local);
        helper.setText(R.id.score,item.score);
        // The first three layout positions show a medal drawable with empty text instead of
        // item.rank, so the medal depends on where the row sits, not on the entity's rank value.
        if (helper.getLayoutPosition()==0){
            helper.setText(R.id.rank,"");
            helper.getView(R.id.rank).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.yi));
        }
        else if (helper.getLayoutPosition()==1){
            helper.setText(R.id.rank,"");
            helper.getView(R.id.rank).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.er));
        }
        else if (helper.getLayoutPosition()==2){
            helper.setText(R.id.rank,"");
            helper.getView(R.id.rank).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.san));
        }else {
            // Rows are recycled, so this branch clears the background. Without it, a view that
            // once showed a medal would keep that drawable behind a numeric rank.
            helper.getView(R.id.rank).setBackgroundDrawable(null);
            helper.setText(R.id.rank,item.rank);
        }

        // With 5 items, only position 4 hides its divider. The else branch restores it on recycled
        // views.
        if (getItemCount()-1==helper.getLayoutPosition()){
            helper.getView(R.id.item_line).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.item_line).setVisibility(View.VISIBLE);
        }
    }
}
