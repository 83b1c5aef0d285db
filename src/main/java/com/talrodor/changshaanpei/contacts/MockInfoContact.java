/*
 * Declares a presenter side with a no-argument getTestInfo request and a two-String startExam
 * request, and a view side whose callbacks take a single MockInfoEntity or a list of
 * ExamInfoEntity.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.MockInfoEntity;

import java.util.List;

public interface MockInfoContact {
    interface presenter extends BasePresenter{
        void getTestInfo();//考试详情列表
        void startExam(String deptCode, String codeType);//开始考试
    }

    interface view extends BaseView{
        void onGetTestInfo(MockInfoEntity data);
        void onGetExamInfo(List<ExamInfoEntity> data);
    }
}
