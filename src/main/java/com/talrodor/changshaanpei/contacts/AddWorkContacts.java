/*
 * Work-experience contract: presenter p posts a prebuilt OkHttp RequestBody, and view v receives
 * an AddWorkBaen in onPostWork.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.AddWorkBaen;

import okhttp3.RequestBody;

/**
 *  添加工作经历接口交互
 */
public interface AddWorkContacts {
    interface v extends BaseView{
        void onPostWork(AddWorkBaen addWorkBaen);
    }
    interface p extends BasePresenter{
        void postWork(RequestBody req);
    }
}
