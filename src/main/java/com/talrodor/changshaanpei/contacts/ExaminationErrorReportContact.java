/*
 * Exam error report contract: postReport sends a code, mShowId, idCard, name and mobile, and the
 * view receives a String in onPostReport.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;

/**
 * 考试报错接口
 * */

public interface ExaminationErrorReportContact {
    interface view extends BaseView{
        void onPostReport(String s);
    }
    interface presneter extends BasePresenter{

        void postReport(String code, String mShowId, String idCard, String name, String mobile);
    }
}
