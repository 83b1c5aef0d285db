/*
 * Groups an empty view contract v and an empty presenter contract p, which add nothing beyond
 * BaseView and BasePresenter.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;

public interface ActivitiesContact {
    interface v extends BaseView{
    }
    interface p extends BasePresenter{
    }
}
