/*
 * Lists recharge types for a deptCode and creates a recharge from eight arguments, with view
 * callbacks taking a RechangeTypeEntity list or a String.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.RechangeTypeEntity;

import java.util.List;

public interface SelecRechangeContact {
    interface presneter extends BasePresenter{
        void getRechangeList(String deptCode);
        /**
         * sType is the only int among the eight parameters; amount travels as a String.
         */
        void newRecharge(String userInfoId, String openId, int sType, String amount, String ptipCode, String code, String cardIds, String insCodeName);
    }
    interface view extends BaseView{
         void onGetRechangeList(List<RechangeTypeEntity> data);
         void onnewRecharge(String data);
    }
}
