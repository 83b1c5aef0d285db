/*
 * Binds a DeptNoticeDetailContract view to BasePresenterImpl and adds no requests or behaviour of
 * its own.
 */
package com.talrodor.changshaanpei.presenters;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenterImpl;
import com.talrodor.changshaanpei.contacts.DeptNoticeDetailContract;

public class DeptNoticeDetailPresenter extends BasePresenterImpl<DeptNoticeDetailContract.v>
        implements DeptNoticeDetailContract.p {
    public DeptNoticeDetailPresenter(DeptNoticeDetailContract.v view) {
        super(view);
    }
}
