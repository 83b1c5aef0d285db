/*
 * Pairs a presenter contract extending BasePresenter, which takes String identifiers and an int
 * collectType, with a view contract extending BaseView whose callbacks receive a MyAllErrorEntity
 * list or a single ModifyUserInfoEntity.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.ModifyUserInfoEntity;
import com.talrodor.changshaanpei.entity.MyAllErrorEntity;

import java.util.List;

public interface MineFragmentContacts {

    interface presenter extends BasePresenter {
        void getCollecttions(String deptCode, int collectType);//获取收藏列表
        void getUserInfo(String userInfoId);

    }

    //收藏
    interface view extends BaseView {
        void onGetCollecttions(List<MyAllErrorEntity> data);
        void ongetUserInfo(ModifyUserInfoEntity data);
    }
}
