/*
 * Exercise and weekend exercise contract: submitExam sends a prebuilt OkHttp RequestBody, and the
 * view receives an ExeResultEntity in ongetSubmitResult.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.ExeResultEntity;

import okhttp3.RequestBody;

/**
 * 练习题/周末练习题
 * */

public interface ExerciseContact {
    interface view extends BaseView{
        void ongetSubmitResult(ExeResultEntity entity);
    }
    interface presenter extends BasePresenter{
        void submitExam(RequestBody req);
    }
}
