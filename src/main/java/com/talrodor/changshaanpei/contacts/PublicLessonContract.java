/*
 * Declares one video log post taking a userInfoId String and an int pvlVideoId, with a String
 * callback on v.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;

public interface PublicLessonContract {
    interface p extends BasePresenter {
        void postVideoLog(String userInfoId, int pvlVideoId);
    }
    interface v extends BaseView {
        void onPostVideoLog(String data);
    }
}
