/*
 * Fills an order row with its trade number, goods name, fee, creation and payment times and trade
 * state, then loads the goods image with Glide.
 */
package com.talrodor.changshaanpei.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.MyOrdersEntity;

import java.util.List;

public class MyOrdersAdapter extends BaseQuickAdapter<MyOrdersEntity, BaseViewHolder> {


    public MyOrdersAdapter(int layoutResId, List<MyOrdersEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrdersEntity item) {

        helper.setText(R.id.rl1_num, "订单号: " + item.outTradeNo);
        helper.setText(R.id.rl2_title, item.goodsName);
        // The unit price and the order total both show totalFee, and the count is fixed at "x1",
        // so each order is drawn as a single unit.
        helper.setText(R.id.rl2_price_per, item.totalFee + "");
        helper.setText(R.id.rl2_count, "x1");
        helper.setText(R.id.rl2_creattime, "创建时间: " + item.timeStart);
        helper.setText(R.id.rl2_paytime, "支付时间: " + item.timeEnd);
        helper.setText(R.id.order_all_price, item.totalFee + "");
        helper.setText(R.id.order_state, item.tradeState);

        // The default picture shows while the image loads and stays in place if the load fails.
        Glide.with(mContext).load(item.defaultImg)
                .placeholder(R.drawable.pic_default)
                .error(R.drawable.pic_default)
                .into((ImageView) helper.getView(R.id.rl2_img));
    }
}
