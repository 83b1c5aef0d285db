package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.changshaanpei.utils.ApkUtil;

/**
 * 关于我们: the app's name and installed version, with the platform introduction the app shows at
 * first start.
 */
public class AboutUsActivity extends BaseActivityMvc {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViewAndData() {
        // No view binding exists for this screen: views are looked up by id.
        ((TextView) findViewById(R.id.toolbar_title)).setText("关于我们");
        ((TextView) findViewById(R.id.about_version)).setText("当前版本 v" + ApkUtil.getVersionName(this));
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
