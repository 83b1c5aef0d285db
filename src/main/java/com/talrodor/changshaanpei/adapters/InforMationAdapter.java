/*
 * Binds one invoice row: the class name, the amount in bold, the registration time, the fee item
 * and a status label. The status and the mode set through setFromeType decide whether the action
 * icon imageView8 and the failure text show, and which icon is drawn. Clicks on imageView8 go to
 * the adapter's child click listener, so the screen tells rows apart by the status of the clicked
 * item.
 */
package com.talrodor.changshaanpei.adapters;

import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.InvoiceEntity;

import java.util.List;

public class InforMationAdapter extends BaseQuickAdapter<InvoiceEntity, BaseViewHolder> {
    /**
     * Only FROM_LIST is tested. The default 0, FROM_HISTORY and any other value all take the
     * non-list branches.
     */
    private int type;
    public static final int FROM_LIST = 256;
    public static final int FROM_HISTORY = 512;

    public InforMationAdapter(int layoutResId, @Nullable List<InvoiceEntity> data) {
        super(layoutResId, data);
    }

    public void setFromeType(int type){
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceEntity item) {

        helper.setText(R.id.tv_info_name,item.className);
        helper.setText(R.id.tv_Invoice_Amount,"¥"+item.amount);

        //设置字体加粗
        helper.setTypeface(R.id.tv_Invoice_Amount, Typeface.DEFAULT_BOLD);

        //报名时间
        helper.setText(R.id.tv_info_time,"报名时间："+item.registDate);
        //开票项目
        helper.setText(R.id.tv_info_type,String.format("开票项目：%s",item.feeName));

        // Statuses other than 0 to 5 set no text and leave both views as a recycled row had them.
        // setGone(true) makes imageView8 visible and setGone(false) removes it from layout.
        // setVisible(false) hides fail_tv but keeps its space.
        switch (item.invoiceStatus) {
            case 0:
                helper.setText(R.id.tv_infor_status, "待审核");
                //0待审核,1审核不通过,2开票中,3已开票,4已上传,5未开票
                if (type == FROM_LIST) {
                    helper.setVisible(R.id.fail_tv,false);
                    //开票列表没有图片
                    helper.setGone(R.id.imageView8, false);
                } else {
                    helper.setGone(R.id.imageView8, true);
                    helper.setImageResource(R.id.imageView8, R.drawable.icon_fapiaoxinxi);
                }

                break;
            case 1:
                helper.setText(R.id.tv_infor_status, "审核不通过");
                helper.setGone(R.id.imageView8, true);
                if (type == FROM_LIST) {
                    // The rejection reason shows only in list mode and only when it is non-empty.
                    if (!TextUtils.isEmpty(item.returnCause)){
                        //退回原因
                        helper.setVisible(R.id.fail_tv,true);
                        helper.setText(R.id.fail_tv,item.returnCause);
                    } else {
                        helper.setVisible(R.id.fail_tv,false);
                    }
                    //开票列表
                    helper.setImageResource(R.id.imageView8, R.drawable.icon_chongkaifapiao);
                } else {
                    helper.setImageResource(R.id.imageView8, R.drawable.icon_fapiaoxinxi);
                }

                break;
            case 2:
                helper.setText(R.id.tv_infor_status, "开票中");
                if (type == FROM_LIST) {
                    helper.setVisible(R.id.fail_tv,false);
                    helper.setGone(R.id.imageView8, false);
                } else {
                    helper.setGone(R.id.imageView8, true);
                    helper.setImageResource(R.id.imageView8, R.drawable.icon_fapiaoxinxi);
                }
                break;
            case 3:
                helper.setText(R.id.tv_infor_status, "已开票");
                if (type == FROM_LIST) {
                    helper.setVisible(R.id.fail_tv,false);
                    helper.setGone(R.id.imageView8, false);
                } else {
                    helper.setGone(R.id.imageView8, true);
                    helper.setImageResource(R.id.imageView8, R.drawable.icon_fapiaoxinxi);
                }
                break;
            case 4:
                helper.setText(R.id.tv_infor_status, "已上传");
                if (type == FROM_LIST) {
                    helper.setVisible(R.id.fail_tv,false);
                    helper.setGone(R.id.imageView8, false);
                } else {
                    helper.setGone(R.id.imageView8, true);
                    helper.setImageResource(R.id.imageView8, R.drawable.icon_fapiaoxinxi);
                }
                break;
            case 5:
                helper.setText(R.id.tv_infor_status, "未开票");
                helper.setGone(R.id.imageView8,true);
                if (type == FROM_LIST) {
                    helper.setVisible(R.id.fail_tv,false);
                    helper.setImageResource(R.id.imageView8,R.drawable.icon_kaijufapiao);
                } else {
                    helper.setImageResource(R.id.imageView8, R.drawable.icon_fapiaoxinxi);
                }
                break;
        }
        // Registered on every bind, whatever the icon's visibility, so the row's state decides
        // whether a click can happen.
        helper.addOnClickListener(R.id.imageView8);
    }
}
