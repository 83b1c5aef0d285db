package com.talrodor.changshaanpei.ui.activity;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.changshaanpei.customView.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Screens that show one X5WebView filling a parent view: links are followed inside the view, the
 * back key goes back in the page history first, and the view is released with the screen.
 */
public abstract class X5WebPageActivity extends BaseActivityMvc {
    protected X5WebView mWebView;
    private ViewGroup mWebParent;

    /** Puts a new X5WebView into parent; client follows links inside it and may do more. */
    protected void addWebView(ViewGroup parent, LinkClient client) {
        mWebParent = parent;
        mWebView = new X5WebView(this, null);
        parent.addView(mWebView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mWebView.setWebViewClient(client);
    }

    /** Loads every link in the same view. */
    protected static class LinkClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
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
            mWebParent.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
