/*
 * A contract for lesson video lists made of two presenter and view pairs, where every request
 * delivers a VideoListEntity. The first pair offers paged, full-staff and per-course lists, and it
 * passes paging values as strings.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.VideoListEntity;

public interface LessonContentsContact {
    interface presenter extends BasePresenter{
        void getVideoList(String cid, String pageIndex, String pageSize);
        void getFullStaffVideoList(String token);
        void getCourseVideoList(String isAll,String cid, String typeId, String pageIndex, String pageSize);
    }
    interface view extends BaseView{
        void onGetVideoList(VideoListEntity data);
        void onGetFullStaffVideoList(VideoListEntity data);
        void onGetCourseVideoList(VideoListEntity data);
    }

    /**
     * view2 and presenter2 form a separate single-request pair, so a screen can implement only the
     * token-based list without the three methods above.
     */
    interface view2 extends BaseView{
        void onGetVideoList2(VideoListEntity data);
    }
    interface presenter2 extends BasePresenter{
        void getVideoList2(String token);
    }
}
