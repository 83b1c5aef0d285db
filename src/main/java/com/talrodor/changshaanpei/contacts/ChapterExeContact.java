/*
 * Exercise contract covering weekly, knowledge and practice questions, error lists, collecting and
 * error reports, with nine presenter requests and nine view callbacks. Each request takes either a
 * prebuilt OkHttp RequestBody or plain ids, flags and numbers. Several callbacks receive only a
 * String or nothing at all.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.ChapterProcticeEntity;
import com.talrodor.changshaanpei.entity.MyAllErrorEntity;
import com.talrodor.changshaanpei.entity.WeeklyResultEntity;

import java.util.List;

import okhttp3.RequestBody;

public interface ChapterExeContact {
    interface view extends BaseView{


        /**
         * Receives the question beans of one weekly set, matching getOneWeeklyQuestion, which
         * takes a week id, an order flag and an id.
         */
        void onGetOneWeeklyQuestion(List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> chapterExeEntity);

        /**提交结果*/
        void onPostAllWeeklySubs(WeeklyResultEntity weeklyResultEntity);

        void onPostWeeklyquestion();

        void onPostKnowledgeAnwser(String res);

        void onSubmitPracticeQuestion(String s);

        /**
         * Unlike the other callbacks, this one has no on prefix; it receives a list of
         * MyAllErrorEntity, matching getAllErrorEntity, which takes an id and a page.
         */
        void getAllErrorSubList(List<MyAllErrorEntity> items);

        void onCollectSubject(String s);

        void onDeleteSubject(String s);

        void onPostErrSubmit();
    }
    interface presenter extends BasePresenter{
        void getOneWeeklyQuestion(String weekid, boolean order, Integer id);

        void postAllWeeklySubs(RequestBody requestBody);

        void postWeeklyquestion(RequestBody requestBody);

        void postKnowledgeAnwser(RequestBody requestBody);

        void submitPracticeQuestion(RequestBody ans_contentOfQueseton);

        void getAllErrorEntity(String mId, int page);

        void collectSubject(String id, String mShowId, int i);

        void deleteSubject(String s, String id);

        void postErrSubmit(String s, String s1, String id, int i, String s2, String s3, String id1);
    }
}
