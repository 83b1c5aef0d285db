/*
 * Combines a score lookup by userInfoId and codeType with the same two-String startExam signature
 * used by the other exam contracts, with view callbacks taking a MyScoreEntity or an
 * ExamInfoEntity list.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.MyScoreEntity;

import java.util.List;

public interface MyScoreContact {
    interface presenter extends BasePresenter{
        void getScoreInfo(String userInfoId,String codeType);
        void startExam(String deptCode, String codeType);//开始考试
    }

    interface view extends BaseView{
        void getMyExemsInfo(MyScoreEntity data);
        void onGetExamList(List<ExamInfoEntity> data);//开始考试返回数据
    }
}
