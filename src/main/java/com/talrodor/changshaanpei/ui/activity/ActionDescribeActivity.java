package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;

/**
 * 活动说明 of the points page (MyIntegrationsActivity): a short explanation, no data.
 */
public class ActionDescribeActivity extends BaseActivityMvc {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_action_describe;
    }

    @Override
    protected void initViewAndData() {
        // No view binding exists for this screen: views are looked up by id.
        ((TextView) findViewById(R.id.toolbar_title)).setText("活动说明");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
