/*
 * A contract for reviewing wrong answers in which the presenter loads previews and exam errors and
 * can delete or collect a subject. The view receives the errors as a list and the other results as
 * strings.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.ExamErrorsEntity;

import java.util.List;

public interface LookOverErrorSubContact {

    interface presenter extends BasePresenter{

        /**
         * No view callback here is named for getPreviews.
         */
        void getPreviews(String token);

        void getExamErrors(String token);

        void deleteSubject(String token, String sysnoid);

        /**
         * Collecting takes the subject id as an int together with a subject type, while
         * deleteSubject takes its id as a string.
         */
        void collectSubject(String token, String subjecttype, int subjectid);
    }

    interface view extends BaseView{

        void onGetExamErrors(List<ExamErrorsEntity> list);

        void onDeleteSubject(String s);

        void onCollectSubject(String s);
    }

}
