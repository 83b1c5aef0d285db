package com.talrodor.changshaanpei.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.changshaanpei.customView.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 用户协议 / 隐私政策: the user agreement when the "yonghu" extra is given, else the privacy policy,
 * from the same pages the privacy dialogs open.
 */
public class YongHuXieYiActivity extends BaseActivityMvc {
    private static final String URL_AGREEMENT = "https://cdn.docs.example/eula/agreement.html";
    private static final String URL_PRIVACY = "https://cdn.docs.example/eula/privacy.html";

    // No view binding exists for this screen: views are looked up by id.
    private ViewGroup mViewParent;
    private X5WebView mWebView;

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
        mViewParent = findViewById(R.id.webView1);
        mWebView = new X5WebView(this, null);
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.loadUrl(yonghu ? URL_AGREEMENT : URL_PRIVACY);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mViewParent.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
