/*
 * Final settlement screen. Back simply finishes, while next sets RESULT_OK first, so
 * SettledInStep3Activity, which started this screen with request 1001, finishes too.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.app.Activity;
import android.view.View;

import butterknife.OnClick;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;

public class SettledInStep4Activity extends BaseActivityMvc {


    @Override
    protected int getContentViewId() {
        return R.layout.activity_settled_in_step4;
    }


    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
    }


    /**
     * Only next reports success. Back or the system back leaves the caller with a result other
     * than OK, and the caller then stays open.
     */
    @OnClick({R.id.toolbar_back, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.next:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            default:
        }
    }
}
