/*
 * Shows a web page whose address comes in the launching intent's "data" extra, inside an X5WebView
 * built in code and added to a container from the layout. The first load, and each navigation
 * passed to shouldOverrideUrlLoading, carries the same fixed Referer header. URLs with one scheme
 * prefix are sent to the system as an intent instead. The page can call into the app through a
 * script interface, and the back key walks the web history before leaving the activity.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.changshaanpei.customView.X5WebView;
import com.talrodor.changshaanpei.utils.DeviceUtils;
import com.talrodor.changshaanpei.utils.JavaScriptinterface;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class InformationDetailsActivity extends BaseActivityMvc {

    /**
     * Created in init rather than from the layout, so it is null until initViewAndData runs;
     * onKeyDown relies on that having happened.
     */
    private X5WebView mWebView;
    @BindView(R.id.webView1)
    ViewGroup mViewParent;
    /**
     * Header map for the first load. The navigation handler builds its own local map with the same
     * header.
     */
    Map<String, String> map = new HashMap<>();

    @Override
    protected void initViewAndData() {
        init();
    }

    private void init() {
        map.put("Referer", "https://portal.example/web/");
        LogUtils.e("init", DeviceUtils.getManufacturer() + "  " + DeviceUtils.getModel());

        // Null attributes give the view its default styling. It is then sized to fill the whole
        // container.
        mWebView = new X5WebView(this, null);
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WeChat payment links are handed to the system
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        InformationDetailsActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils.e("init", "No app handles " + url);
                    }
                    // Returning true stops the web view from loading this URL itself, even when no
                    // app handles it and the intent fails.
                    return true;
                }
                // Other URLs are reloaded by hand so the Referer header is sent again. Returning
                // true keeps the view from also loading them without it.
                Map<String, String> map = new HashMap<>();
                map.put("Referer", "https://portal.example/web/");
                view.loadUrl(url, map);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler
                    sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load rather than proceeding.
                sslErrorHandler.cancel();
            }
        });

        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setDisplayZoomControls(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(false);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(true);
        webSetting.setLoadWithOverviewMode(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // Picks the default zoom by screen density. 120 dpi gets CLOSE; 160 and any unlisted
        // density get MEDIUM; 240, 320 (DENSITY_XHIGH) and 213 (DENSITY_TV) get FAR. For example,
        // a 480 dpi screen falls through to MEDIUM.
        if (mDensity == 240) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        // Page scripts reach the JavaScriptinterface object under the global name android.
        mWebView.addJavascriptInterface(new JavaScriptinterface(this), "android");
        // Loads the URL from the intent with the Referer header. The client and settings above are
        // applied first so that they take effect for this load.
        mWebView.loadUrl(getIntent().getStringExtra("data"), map);

        // createInstance must come before getInstance; sync then pushes cookies between memory and
        // storage.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps through the page history. Only when there is no history is the key
            // passed to the superclass.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zhuanshi;
    }
}
