/*
 * Contract that posts a prebuilt request body and queries an evaluation state for a user. The view
 * receives the commit result and the evaluation state as separate beans.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.HevalueBean;
import com.talrodor.changshaanpei.entity.ZhongHeBean;

import okhttp3.RequestBody;

public interface ZhongHeContacts {
    interface v extends BaseView {
        void onCommit(ZhongHeBean data);
        void onIsEvaluate(HevalueBean data);
    }
    interface p extends BasePresenter{
        /**
         * Despite its on prefix this is a presenter request; its answer arrives in onCommit.
         */
        void onPostComprehensive(RequestBody requestBody);
        void getIsEvaluate(String userId);

    }
}
