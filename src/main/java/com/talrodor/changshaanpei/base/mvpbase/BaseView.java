/*
 * Callbacks each screen offers presenters: show or hide a loading dialog, end a refresh.
 */
package com.talrodor.changshaanpei.base.mvpbase;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface BaseView {
    void dismissLoadingDialog();

    void showLoadingDialog(String info);

    void showLoadingDialog();

    void onRefreshCompleted(SmartRefreshLayout refreshLayout);
}
