/*
 * Splits requests and results into a presenter interface extending BasePresenter and a view
 * interface extending BaseView; every request argument is a String, and both view callbacks take
 * lists rather than single entities.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.MockZhuAnInfoEntity;

import java.util.List;

public interface MockZhuAnInfoContact {
    interface presenter extends BasePresenter{
        void getZhuAnMockInfo(String deptCode);
        void startZhuAnExam(String eaId,String userInfoId);
    }
    interface view extends BaseView{
        void onGetZhuAnMockInfo(List<MockZhuAnInfoEntity> data);//获取模拟考试详情-主暗
        void onGetExamInfo(List<ExamInfoEntity> data);//查询单位考试
    }
}
