/*
 * Answer detail contract: presenter p requests answers by id through getAnswers, and view v
 * receives them as a list of AnswerDetailEntity in onGetAnswers.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.AnswerDetailEntity;

import java.util.List;

/**
 * 答案详情
 * */

public interface AnswerDetailContract {
    interface v extends BaseView{
        void onGetAnswers(List<AnswerDetailEntity> list);
    }
    interface p extends BasePresenter{
        void getAnswers(String id);
    }
}
