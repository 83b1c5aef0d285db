/*
 * Passes an already built exam-submission RequestBody straight to RetrofitFactory and returns its
 * Observable unchanged. Building the body's content is left to the caller.
 */
package com.talrodor.changshaanpei.modles;

import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.ExeResultEntity;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ExerciseModle {

    public Observable<BaseEntity<ExeResultEntity>> submitExam(RequestBody body) {
        return RetrofitFactory.getInstance().submitExam(body);
    }

}
