/*
 * Contract for posting a prebuilt OkHttp request body. The view callback carries no data, so it
 * reports the outcome without any result value.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;

import okhttp3.RequestBody;

public interface TeacherChlidContract {
    interface v extends BaseView {
        void onTeacherChlid();
    }

    interface p extends BasePresenter{
        void postTeacherChild(RequestBody data);
    }
}
