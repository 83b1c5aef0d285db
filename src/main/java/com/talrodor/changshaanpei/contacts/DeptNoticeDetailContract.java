/*
 * Both the view contract v and the presenter contract p are empty, adding nothing to BaseView and
 * BasePresenter.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;

public interface DeptNoticeDetailContract {
    interface  v extends BaseView{

    }
    interface  p extends BasePresenter{

    }
}
