/*
 * Enterprise info contract: findStuInfo takes an mId, and view v receives a SettledDeptInfoEntity
 * in onFindStuInfo.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.SettledDeptInfoEntity;

public interface EnterpriseInfoContract {

    interface v extends BaseView{
        void onFindStuInfo(SettledDeptInfoEntity entity);
    }
    interface p extends BasePresenter{
        void findStuInfo(String mId);
    }
}
