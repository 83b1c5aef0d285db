/*
 * Pairs an online exam info lookup by userInfoId with the shared two-String startExam request,
 * with v callbacks taking an OnlineExamInfoEntity or an ExamInfoEntity list.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.OnlineExamInfoEntity;

import java.util.List;

public interface OnlineExamContract {
    interface p extends BasePresenter {
        void getOnlineExamInfo(String userInfoId);
        void startExam(String deptCode, String codeType);//开始考试
    }
    interface v extends BaseView {
        void onGetOnlineExamInfo(OnlineExamInfoEntity data);
        void onGetExamList(List<ExamInfoEntity> data);//开始考试返回数据
    }
}
