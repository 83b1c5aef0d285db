package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrodor.changshaanpei.R;

/**
 * 用户协议 / 隐私政策: the user agreement when the "yonghu" extra is given, else the privacy policy,
 * from the same pages the privacy dialogs open.
 */
public class YongHuXieYiActivity extends X5WebPageActivity {
    private static final String URL_AGREEMENT = "https://cdn.docs.example/eula/agreement.html";
    private static final String URL_PRIVACY = "https://cdn.docs.example/eula/privacy.html";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_yonghu_xieyi;
    }

    @Override
    protected void initViewAndData() {
        boolean yonghu = getIntent().getStringExtra("yonghu") != null;
        ((TextView) findViewById(R.id.toolbar_title)).setText(yonghu ? "用户协议" : "隐私政策");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // No view binding exists for this screen: views are looked up by id.
        addWebView((ViewGroup) findViewById(R.id.webView1), new LinkClient());
        mWebView.loadUrl(yonghu ? URL_AGREEMENT : URL_PRIVACY);
    }
}
