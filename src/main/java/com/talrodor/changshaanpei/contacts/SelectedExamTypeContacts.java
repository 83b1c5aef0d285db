/*
 * Covers exam work-type selection: listing types, binding a site, binding a card and checking a
 * change. Each of the four requests takes userInfoId first, and every other argument is a String.
 * Two failure callbacks take no arguments, and onChangeExam reports an int.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.ExamCodeTypeEntity;

public interface SelectedExamTypeContacts {
    interface p extends BasePresenter{
        void getCodeType(String userInfoId);//获取考试工种列表
        void registExamActivity(String userInfoId, String mpId, String deptCode, String codeType, String isSignUp, String idsCardNumber);//选点绑定
        void onlineBindCard(String userInfoId, String deptCode, String ddId, String idCard, String sex, String orgCode, String workCertificate);//绑定工种
        /**
         * num and examtime are Strings, so any numeric or time formatting happens before the call.
         */
        void changeExam(String userInfoId, String codeType, String deptCode, String num, String examtime, String k);//调换工种前验证
    }

    interface v extends BaseView{
        void onGetCodeType(ExamCodeTypeEntity data);//考试工种列表回调
        void onBindCard(String data);//绑定工种回调
        void onRegistExamActivityFail();
        void onBindCardFailed();
        void onChangeExam(int data);//调换工种前验证回调
        void onRegistExamActivity(String data);//选点绑定回调
    }
}
