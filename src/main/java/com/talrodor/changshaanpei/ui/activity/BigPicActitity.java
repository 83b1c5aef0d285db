/*
 * Full-screen picture page. It loads the integral rule drawable into the image only when the
 * launching intent's from extra equals TaskActivity, and the back button finishes it.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;

public class BigPicActitity extends BaseActivityMvc {

    @BindView(R.id.pic)
    ImageView mPic;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_big_pic;
    }
    
    @Override
    protected void initViewAndData() {
        useIntrudeBar();
        String from = getIntent().getStringExtra("from");
        // Calling equals on the literal also covers a missing extra. Any other from value, or
        // none, leaves the image view as the layout defines it.
        if ("TaskActivity".equals(from)) {
            Glide.with(this)
                    .load(R.drawable.integral_rule)
                    .placeholder(R.drawable.pic_default)
                    .error(R.drawable.pic_default)
                    .into(mPic);
        }
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
