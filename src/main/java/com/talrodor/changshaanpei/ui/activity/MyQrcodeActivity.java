/*
 * Shows the member's QR code image, which Glide loads from a server path built from
 * RetrofitFactory's base URL plus LocalModle's member id. The back and share views call
 * onViewClicked; share sends that same image URL through MobShareUtiles.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.changshaanpei.network.RetrofitFactory;
import com.talrodor.changshaanpei.utils.MobShareUtiles;

/**
 * 我的二维码
 */
public class MyQrcodeActivity extends BaseActivityMvc {
    @BindView(R.id.logo)
    ImageView mLogo;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.qr)
    ImageView mQr;

    @Override
    protected void initViewAndData() {
        useIntrudeBar();

        // The share case rebuilds this exact URL, so change both together or the shared image will
        // differ from the one shown.
        Glide.with(this).load(RetrofitFactory.baseUrl() + "enterprise/deptQrCode.do?memberId="+LocalModle.getMemberId()).into(mQr);
    }


    @OnClick({R.id.rl_back, R.id.share})
    public void onViewClicked(View view) {
        // The binder routes only rl_back and share here, and any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.share:
                MobShareUtiles.shareImg2WX(RetrofitFactory.baseUrl() + "enterprise/deptQrCode.do?memberId="+LocalModle.getMemberId());
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_qrcode;
    }
}
