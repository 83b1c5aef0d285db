/*
 * Settle-in contract: presenter p looks up area info by code, submits an entry with project,
 * description, user name and phone, and fetches dept info filtered by compId, confirm status and
 * apply status. View v receives an AreaInfoEntity, a String submit result and a DeptInfo in the
 * matching callbacks.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.AreaInfoEntity;
import com.talrodor.changshaanpei.entity.DeptInfo;

/**
 * 入驻
 * */

public interface CompetitionEntranceContract {
    interface v extends BaseView{
        void onGetAreaInfo(AreaInfoEntity areaInfoEntity);

        void onSubmitInlet(String s);

        void onGetDeptInfo(DeptInfo info);
    }
    interface p extends BasePresenter{
        void getAreaInfo(String code);

        void submitInlet(String body, String projectName, String description, String userName, String phone);

        void getDeptInfo(String compId, String confirmStatus, String applyStatus);
    }
}
