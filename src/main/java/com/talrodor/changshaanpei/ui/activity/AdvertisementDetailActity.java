/*
 * Reads the advert from the intent's JSON extra with GsonUtil and loads its image with Glide into
 * a LargeImageView. ButterKnife binds the two views and routes the back and call buttons to
 * onViewClicked. mEntity is set once in initViewAndData and read again by the call button.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.changshaanpei.entity.AdvertisementEntity;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.shizhefei.view.largeimage.LargeImageView;

/**
 * Advert detail: the advert ("data" extra, AdvertisementEntity JSON as AdvertisementActivity gets
 * it) shown as its long detail image, with a button that dials the advertiser.
 */
public class AdvertisementDetailActity extends BaseActivityMvc {
    @BindView(R.id.back)
    ImageView mToolbarBack;
    @BindView(R.id.ad_img_detail)
    LargeImageView mAdImgDetail;

    private AdvertisementEntity mEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_advertisement_detail;
    }

    @Override
    protected void initViewAndData() {
        mEntity = GsonUtil.parseJsonStringToType(getIntent().getStringExtra("data"), AdvertisementEntity.class);
        // With no parsed advert there is nothing to show or dial, so the screen closes before any
        // view is filled.
        if (mEntity == null) {
            finish();
            return;
        }
        // The detail page address is the long image; without one the advert image is shown.
        String img = TextUtils.isEmpty(mEntity.detailsPage) ? mEntity.advertiseImg : mEntity.detailsPage;
        // If both addresses are empty nothing is loaded, and the view stays blank.
        if (!TextUtils.isEmpty(img)) {
            Glide.with(this).load(img).into(mAdImgDetail);
        }
    }

    @OnClick({R.id.back, R.id.call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.call:
                // Kept because clicks can arrive while the screen is finishing after a failed
                // parse, and because an advert may have no phone number.
                if (mEntity == null || TextUtils.isEmpty(mEntity.tel)) {
                    ToastUtils.show("暂无联系电话");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mEntity.tel)));
                break;
            default:
                break;
        }
    }
}
