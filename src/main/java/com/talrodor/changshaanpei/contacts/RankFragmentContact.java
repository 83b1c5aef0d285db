/*
 * The person and department rank requests share the parameters deptCode, userInfoId and an int
 * clickMode, but v receives a PersonalRankEntity list for one and a single DepartmentRankEntity
 * for the other.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.DepartmentRankEntity;
import com.talrodor.changshaanpei.entity.PersonalRankEntity;

import java.util.List;

public interface RankFragmentContact {
    interface p extends BasePresenter {
        void getPersonRank(String deptCode, String userInfoId, int clickMode);//个人排名
        void getDepartmentRank(String deptCode, String userInfoId, int clickMode);//企业排名
    }

    interface v extends BaseView {
        void onGetPersonRank(List<PersonalRankEntity> data);//个人排名回调
        void onGetDepartmentRank(DepartmentRankEntity data);//企业排名回调
    }
}
