/*
 * Order-confirmation screen for one recharge item, paid through WeChat. initViewAndData reads the
 * item name, price, JSON entity and order details from the starting intent, shows the item at
 * quantity one, and creates and registers the WeChat API. Tapping to_rechange with the WeChat box
 * ticked asks the presenter to continueBuy the passed order id. The presenter answers through
 * onGetOrderInfo, which copies the returned payment fields into a PayReq and sends it to WeChat.
 * The "from" extra also sets the global Constants.RechargeType, which code outside this activity
 * can read later.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.Constants;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.RechangeOrderContact;
import com.talrodor.changshaanpei.entity.RechangeOrderEntity;
import com.talrodor.changshaanpei.entity.RechangeTypeEntity;
import com.talrodor.changshaanpei.presenters.RechangePresneter;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class RechangeActivity extends BaseActivity<RechangeOrderContact.presenter> implements RechangeOrderContact.view {


    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.rechange_describe)
    TextView mRechangeDescribe;
    @BindView(R.id.rechange_count)
    TextView mRechangeCount;
    @BindView(R.id.rechange_old_price)
    TextView mRechangeOldPrice;
    @BindView(R.id.rechange_now_price)
    TextView mRechangeNowPrice;
    @BindView(R.id.res_weixin)
    CheckBox mResWeixin;
    @BindView(R.id.rechange_final_price)
    TextView mRechangeFinalPrice;
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.tv_change_card)
    TextView mChangeCard;
    @BindView(R.id.tv_coupon)
    TextView mCoupon;

    /**
     * Raw strings from the intent, shown exactly as received; getStringExtra gives null when an
     * extra is absent.
     */
    private String mRechange_type, mRechange_price;
    private RechangeTypeEntity mTypeEntity;
    /**
     * Holds the single parsed entity after initViewAndData.
     */
    private List<RechangeTypeEntity> mList = new ArrayList<>();
    private String goodsId;
    private IWXAPI msgApi;
    /**
     * Order details from the intent; isFrom picks the recharge type and mOrderId is sent with
     * continueBuy.
     */
    private String qualTypeCode,jobClassCode,operItemCode,examType,areaCode,isFrom,mOrderId;

    @Override
    protected void initViewAndData() {
        mToolbarTitle.setText("订单确认");
        mToolbarBack.setVisibility(View.VISIBLE);
        mRechange_type = getIntent().getStringExtra("rechange_type");
        mRechange_price = getIntent().getStringExtra("rechange_price");
        goodsId = getIntent().getStringExtra("goodsId");
        mTypeEntity = GsonUtil.parseJsonStringToType(getIntent().getStringExtra("rechange_entity")
                , RechangeTypeEntity.class);

        qualTypeCode = mIntent.getStringExtra("qualTypeCode");
        jobClassCode = mIntent.getStringExtra("jobClassCode");
        operItemCode = mIntent.getStringExtra("operItemCode");
        examType = mIntent.getStringExtra("examType");
        areaCode = mIntent.getStringExtra("areaCode");
        isFrom = mIntent.getStringExtra("from");
        mOrderId = mIntent.getStringExtra("orderId");
        // The literal is the receiver of equals, so a missing "from" extra (null) does not throw
        // and falls through to type 2, like any value other than "fast_recharge".
        if ("fast_recharge".equals(isFrom)){
            Constants.RechargeType = 1;
        }else {
            Constants.RechargeType = 2;
        }

        mList.add(mTypeEntity);

        mRechangeDescribe.setText(mRechange_type);
        // Old, current and final price all show the same passed price, e.g. rechange_price "99"
        // shows "￥ 99" three times, with the count fixed at "x1".
        mRechangeOldPrice.setText("￥ " + mRechange_price);
        mRechangeCount.setText("x1");
        mRechangeNowPrice.setText("￥ " + mRechange_price);
        mRechangeFinalPrice.setText("￥ " + mRechange_price);

        // The API must exist and be registered here before onGetOrderInfo calls sendReq. The app
        // id registered here and the one set on the PayReq must match.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        //将appid注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rechange;
    }


    @Override
    public RechangeOrderContact.presenter initPresenter() {
        return new RechangePresneter(this);
    }


    @OnClick({R.id.rechange_weixin, R.id.to_rechange, R.id.toolbar_back, R.id.change_card, R.id.coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rechange_weixin:
                // Tapping the row flips the checkbox, so the whole row acts as the selector for
                // the only payment method.
                mResWeixin.setChecked(!mResWeixin.isChecked());
                break;
            case R.id.to_rechange:
                // WeChat is the only payment option, so an unticked box stops the purchase with a
                // toast.
                if (mResWeixin.isChecked()){
                    // Continues the existing order identified by mOrderId, passing the literal "0"
                    // as the first argument.
                    getPresenter().continueBuy("0",mOrderId);
                }else {
                    ToastUtils.show("请选择一种支付方式");
                }

                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    public void onGetOrderInfo(RechangeOrderEntity entity) {
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";

        req.partnerId = entity.partnerId;
        req.prepayId = entity.prepayId;
        req.packageValue = entity.packageValue;
        req.nonceStr = entity.nonceStr;
        req.timeStamp = entity.timeStamp;
        req.sign = entity.sign;
        msgApi.sendReq(req);

    }
}
