/*
 * Binds recharge options into selectable cards. A discount of exactly zero shows a single price.
 * Any other discount shows a SaleView label together with the current price and the struck-through
 * original price. The item's isChecked flag switches the card between the rechange_select and
 * rechange_unselect backgrounds and recolours the title and both current-price views.
 */
package com.talrodor.changshaanpei.adapters;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.customView.SaleView;
import com.talrodor.changshaanpei.entity.RechangeTypeEntity;

import java.util.List;

public class SelecRechangeAdapter extends BaseQuickAdapter<RechangeTypeEntity, BaseViewHolder> {

    public SelecRechangeAdapter(int layoutResId, List<RechangeTypeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, RechangeTypeEntity item) {
        helper.setText(R.id.rechange_title,item.goodsName);
        helper.setText(R.id.rechange_now_price,"￥ "+item.currentPrice);

        TextView tvOld = (TextView) helper.getView(R.id.rechange_old_price);
        tvOld.setText("原价:  ￥"+item.originalprice);
        // setFlags replaces the paint's existing flags rather than adding to them, leaving
        // strike-through as the only flag. It runs on every bind, so recycled views stay
        // consistent.
        tvOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        // The current price is written to both rechange_now_price and only_now_price; the discount
        // branch below decides which one is visible.
        helper.setText(R.id.only_now_price,"￥ "+item.currentPrice);


        SaleView saleView = (SaleView) helper.getView(R.id.saleview);
        // An exact comparison with 0.0 selects the no-discount layout. Any other value, including
        // a negative one, gets the label; for example, 8.5 shows "8.5折优惠".
        if (item.discount == 0.0) {
            saleView.setVisibility(View.GONE);
            helper.getView(R.id.only_now_price).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_two_price).setVisibility(View.GONE);
        } else {
            saleView.setVisibility(View.VISIBLE);
            saleView.setLabelColor(mContext.getResources().getColor(R.color.main_color));
            saleView.setLabelText(item.discount+"折优惠");
            saleView.setLabelTextColor(mContext.getResources().getColor(R.color.white));

            helper.getView(R.id.only_now_price).setVisibility(View.GONE);
            helper.getView(R.id.rl_two_price).setVisibility(View.VISIBLE);

        }


        // The original-price view is not recoloured, so it keeps its layout colour in both states.
        if (item.isChecked) {
            helper.getView(R.id.root_view).setBackgroundResource(R.drawable.rechange_select);
            helper.setTextColor(R.id.rechange_title,mContext.getResources().getColor(R.color.main_color));
            helper.setTextColor(R.id.rechange_now_price,mContext.getResources().getColor(R.color.main_color));
            helper.setTextColor(R.id.only_now_price,mContext.getResources().getColor(R.color.main_color));
        } else {

            helper.getView(R.id.root_view).setBackgroundResource(R.drawable.rechange_unselect);
            helper.setTextColor(R.id.rechange_title,mContext.getResources().getColor(R.color.main_text_color));
            helper.setTextColor(R.id.rechange_now_price,mContext.getResources().getColor(R.color.main_text_color));
            helper.setTextColor(R.id.only_now_price,mContext.getResources().getColor(R.color.main_text_color));
        }
    }
}
