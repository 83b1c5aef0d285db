/*
 * Declares three p requests and three v callbacks taking PublicMockExamInfoEntity,
 * MyAllErrorEntity and ExamInfoEntity lists.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.MyAllErrorEntity;
import com.talrodor.changshaanpei.entity.PublicMockExamInfoEntity;

import java.util.List;

public interface PublicMockExamInfoContact {
    interface p extends BasePresenter {
       void getData(String userInfoId,String deptCode,String codeType);
       void getCollecttions(String deptCode, int collectType);//获取收藏列表
       /**
        * Takes five Strings with userInfoId first and deptCode third, unlike getData where
        * deptCode is second, so argument order must be checked at each call.
        */
       void getExams(String userInfoId, String codeType, String deptCode, String type, String k);//获取我的考试列表
    }

    interface v extends BaseView {
        void onResult(List<PublicMockExamInfoEntity> data);
        void onGetCollecttions(List<MyAllErrorEntity> data);//收藏回调
        void onGetExams(List<ExamInfoEntity> data);//获取我的考试列表回调
    }
}
