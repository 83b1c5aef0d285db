/*
 * Requests detail by a deptCode and an mdId, both Strings, and hands the view one MyErrorSubEntity
 * rather than a list.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.MyErrorSubEntity;

public interface MyErrorSubContact {
    interface presenter extends BasePresenter{
        void getMyErrorSubInfo(String deptCode,String mdId);//获取我的错题详情
    }

    interface view extends BaseView{
        void onGetMyErrorSub(MyErrorSubEntity data);
    }
}
