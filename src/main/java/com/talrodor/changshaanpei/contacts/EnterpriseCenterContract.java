/*
 * Enterprise center contract: postData sends comID, sourceID and phone, and the view's onPostData
 * receives an EnterpriseAuthEntity. findStuInfo takes a userID, and onFindStuInfo receives a
 * SettledDeptInfoEntity.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.EnterpriseAuthEntity;
import com.talrodor.changshaanpei.entity.SettledDeptInfoEntity;

public interface EnterpriseCenterContract {
    interface v extends BaseView{
        void onPostData(EnterpriseAuthEntity entity);

        void onFindStuInfo(SettledDeptInfoEntity entity);
    }
    interface p extends BasePresenter{
        void postData(String comID, String sourceID, String phone);

        void findStuInfo(String userID);
    }
}
