/*
 * Shows a ranking list where each row gets a rank marker, a name and a score. The first three
 * layout positions show a medal image and hide the number, and later rows show their 1-based
 * position as text. The type given to the constructor picks whether rows show the area name or the
 * department name. setShowRoght switches the right-side view for every row, but only rows bound
 * after the call pick it up.
 */
package com.talrodor.changshaanpei.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.AreaRankEntity;

import java.util.List;

public class AreaRankAdapter extends BaseQuickAdapter<AreaRankEntity, BaseViewHolder> {

    private boolean isShowRoght;
    private int mType;//0是地区 其他是部门

    public void setShowRoght(boolean showRoght) {
        isShowRoght = showRoght;
    }

    public AreaRankAdapter(int layoutResId, List<AreaRankEntity> data, int type) {
        super(layoutResId, data);
        mType = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, AreaRankEntity item) {
        // Positions 0, 1 and 2 get the jinpai, yinpai and tongpai images. For example, position 5
        // hides the image and shows "6".
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.tv_rank_num, false);
            helper.setGone(R.id.img_rank_num, true);
            helper.setImageResource(R.id.img_rank_num, R.drawable.jinpai);
        } else if (helper.getLayoutPosition() == 1) {
            helper.setGone(R.id.tv_rank_num, false);
            helper.setGone(R.id.img_rank_num, true);
            helper.setImageResource(R.id.img_rank_num, R.drawable.yinpai);
        } else if (helper.getLayoutPosition() == 2) {
            helper.setGone(R.id.tv_rank_num, false);
            helper.setGone(R.id.img_rank_num, true);
            helper.setImageResource(R.id.img_rank_num, R.drawable.tongpai);
        } else {
            helper.setGone(R.id.tv_rank_num, true);
            helper.setGone(R.id.img_rank_num, false);
            helper.setText(R.id.tv_rank_num, (helper.getAdapterPosition() + 1) + "");
        }

        // Read on every bind, so changing the flag needs a rebind before rows reflect it.
        if (isShowRoght) {
            helper.setVisible(R.id.right, true);
        } else {
            helper.setVisible(R.id.right, false);
        }


        // Type 0 shows AreaName, and any other value shows DeptName.
        if (mType == 0) {
            helper.setText(R.id.rank_name, item.AreaName);
        } else {
            helper.setText(R.id.rank_name, item.DeptName);

        }

        // Appending "" turns SumPrize into a string, so it is set as text.
        helper.setText(R.id.rank_score, item.SumPrize + "");
    }

}
