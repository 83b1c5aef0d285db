/*
 * A lesson-comment contract in which the presenter posts a comment and loads comments. The view's
 * methods carry names close to the presenter's and take an Integer post result and a list of
 * LessonCommentEntity.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.LessonCommentEntity;

import java.util.List;
import java.util.Map;

public interface LessonCommentContact {
    interface presenter extends BasePresenter{
        /**
         * The map holds Object values, so the compiler does not check its keys or value types.
         */
        void postLessionXommnets(Map<String, Object> map);
        void getLessionComments();
    }
    interface view extends BaseView{
        void postLessionComments(Integer data);
        void getLessionComments(List<LessonCommentEntity> data);
    }
}
