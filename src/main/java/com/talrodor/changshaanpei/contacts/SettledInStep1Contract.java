/*
 * Contract for the first settling-in step. The presenter submits a company name, credit code and
 * user id, and it also looks up stored info for a user; the view receives each result.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.EnterpriseAuthEntity;
import com.talrodor.changshaanpei.entity.SettledDeptInfoEntity;

public interface SettledInStep1Contract {
    interface p extends BasePresenter {
        void postData(String companyName,String creditCode,String userId);
        void findStuInfo(String userId);
    }

    interface v extends BaseView {
        void onPostData(EnterpriseAuthEntity entity);
        /**
         * Takes no argument, so the view learns only that the submit failed and gets no entity.
         */
        void onPostDataFailed();
        void onFindStuInfo(SettledDeptInfoEntity infoEntity);
    }
}
