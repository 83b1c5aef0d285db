/*
 * A feedback contract in which the presenter fetches feedback entries and posts a prebuilt OkHttp
 * RequestBody, and the view receives a list of strings or a result string.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;

import java.util.List;

import okhttp3.RequestBody;

public interface FeedbackContact {
    interface presenter extends BasePresenter{
        void getFeedback();
        void postFeedback(RequestBody feedback);
    }
    interface view extends BaseView{
        void onGetFeedbck(List<String> list);
        void onPostFeedback(String success);
    }
}
