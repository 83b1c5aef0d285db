/*
 * Shows the "url" page in an X5 web view inside webView1, with JavaScript on and an "android"
 * bridge. RESULT_OK is set at the start, so the caller gets it however the screen closes. When
 * opened from SafetyConsultActivity, each finished page load calls postRead. postRead sends one
 * read record to the server and shows the server's reply in the notice bar. The toolbar back
 * button walks the page history before closing, as the back key does in the parent class.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;
import com.talrodor.changshaanpei.utils.JavaScriptinterface;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * In-app web page: shows the "url" extra under the "title" extra. With from = SafetyConsultActivity
 * the news item ("messageId") is reported as read; callers that wait for a result (safety news 100,
 * games 310) get RESULT_OK when the page closes.
 */
public class WebviewActivity extends X5WebPageActivity {
    /**
     * The container that addWebView fills with the X5WebView.
     */
    @BindView(R.id.webView1)
    ViewGroup mViewParent;
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.notice)
    TextView mNotice;
    /**
     * Hidden at start. It appears only when postRead gets a non-empty reply and hides again when
     * the notice is tapped.
     */
    @BindView(R.id.rl_notice)
    RelativeLayout mRl_Notice;

    /**
     * The "from" extra; only the exact value "SafetyConsultActivity" turns on the read record.
     */
    private String mFrom;
    /**
     * Set before the request is sent, so later page loads (such as followed links) never post
     * again, even when the first request fails.
     */
    private boolean mReadPosted;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViewAndData() {
        mFrom = getIntent().getStringExtra("from");
        mToolbarTitle.setText(getIntent().getStringExtra("title"));
        mRl_Notice.setVisibility(View.GONE);
        // Set before anything can finish the activity, so the result is in place however the page
        // closes.
        setResult(RESULT_OK);

        // onPageFinished runs for every page load, not just the first, which is why postRead
        // guards itself.
        addWebView(mViewParent, new LinkClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if ("SafetyConsultActivity".equals(mFrom)) {
                    postRead();
                }
            }
        });
        // mWebView exists only after addWebView, so the settings must come after it.
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // The pages call back() and gotostudy() through the "android" bridge.
        mWebView.addJavascriptInterface(new JavaScriptinterface(this), "android");
        String url = getIntent().getStringExtra("url");
        // With no url the view stays blank and no page load happens, so postRead never runs.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    //资讯阅读记录：只报一次，服务器返回的提示显示在提示条中
    private void postRead() {
        String messageId = getIntent().getStringExtra("messageId");
        // Without a messageId nothing is sent and mReadPosted stays false.
        if (mReadPosted || TextUtils.isEmpty(messageId)) {
            return;
        }
        mReadPosted = true;
        RetrofitFactory.getInstance().readNews(LocalModle.getdeptEmpId(), messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        // The reply can arrive after the user has left, so a closing screen isn't
                        // updated.
                        if (!TextUtils.isEmpty(s) && !isFinishing()) {
                            mNotice.setText(s);
                            mRl_Notice.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @OnClick({R.id.toolbar_back, R.id.notice, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                // Goes back one page while history exists; on the first page it closes the screen.
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.notice:
                mRl_Notice.setVisibility(View.GONE);
                break;
            // Closes at once, whatever the page history.
            case R.id.close:
                finish();
                break;
            default:
                break;
        }
    }
}
