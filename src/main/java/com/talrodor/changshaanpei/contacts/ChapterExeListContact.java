/*
 * Chapter exercise list contract: the presenter's getChapterExe takes mParam and a chapterId, and
 * the view receives a whole ChapterProcticeEntity in onGetExerciseList.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.ChapterProcticeEntity;

public interface ChapterExeListContact {
    interface view extends BaseView{

        void onGetExerciseList(ChapterProcticeEntity chapterExeEntity);
    }
    interface presenter extends BasePresenter{

        void getChapterExe(String mParam, String chapterId);
    }
}
