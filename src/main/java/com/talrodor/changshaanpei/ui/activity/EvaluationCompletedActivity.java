/*
 * Shows a fixed screen titled "评价完成"; its only action, the toolbar back view, closes it.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;

/**
 * @Description 评价完成
 */
public class EvaluationCompletedActivity extends BaseActivityMvc {
    @BindView(R.id.toolbar_title)
    TextView mTitleName;

    @OnClick(R.id.toolbar_back)
    public void onViewClicked(View view) {
        // Only toolbar_back is wired to this method; the default case ignores any other id.
        switch (view.getId()) {
            case R.id.toolbar_back:  //返回
                finish();
                break;
                default:
                    break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_eva_completed;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        mTitleName.setText("评价完成");
    }
}
