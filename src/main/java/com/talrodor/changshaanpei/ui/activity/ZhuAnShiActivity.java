package com.talrodor.changshaanpei.ui.activity;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;

/**
 * 注安师 (registered safety engineer) zone, opened from the home page. The code names its layout
 * (activity_zhuanshi, a page container) but no page address, so the container shows a notice.
 */
public class ZhuAnShiActivity extends BaseActivityMvc {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zhuanshi;
    }

    @Override
    protected void initViewAndData() {
        ViewGroup parent = findViewById(R.id.webView1);
        TextView notice = new TextView(this);
        notice.setText("注安师专区\n敬请期待");
        notice.setTextSize(18);
        notice.setGravity(Gravity.CENTER);
        notice.setPadding(0, 48, 0, 48);
        parent.addView(notice, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
