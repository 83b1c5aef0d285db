/*
 * A knowledge-contest contract with six presenter requests and six view callbacks: two activity
 * loads, practice questions, a practice answer, contest questions and share news. Every request
 * takes the token, and both question requests also take a sysNoQaid string.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.KnowledgeContestEntity;
import com.talrodor.changshaanpei.entity.KnowledgeContestQuestionEntity;
import com.talrodor.changshaanpei.entity.PracticeAnswerEntity;

public interface KnowledgeContestContract {

    interface p extends BasePresenter{
        void getActivity_2(String flag,String token);
        /**
         * getActivity takes a showDialog flag, a time and two id strings beside the token, while
         * getActivity_2 takes only a flag and the token. Both deliver a KnowledgeContestEntity.
         */
        void getActivity(String showDialog,String time,String sysNoUserqaid,String sysNoQaid,String token);
        void getPracticeQuestions(String sysNoQaid,String token);
        void getPracticeAnswer(String token);
        void getQuestions(String sysNoQaid,String token);
        void getShareNews(String token);
    }
    interface v extends BaseView {
        void onGetActivity_2(KnowledgeContestEntity knowledgeContestEntity);
        void onGetActivity(KnowledgeContestEntity knowledgeContestEntity);
        /**
         * Practice questions and contest questions share the KnowledgeContestQuestionEntity type.
         */
        void onGetPracticeQuestions(KnowledgeContestQuestionEntity knowledgeContestQuestionEntity);
        void onGetPracticeAnswer(PracticeAnswerEntity practiceAnswerEntity);
        void onGetQuestions(KnowledgeContestQuestionEntity knowledgeContestQuestionEntity);
        void onGetShareNews(String result);
    }
}
