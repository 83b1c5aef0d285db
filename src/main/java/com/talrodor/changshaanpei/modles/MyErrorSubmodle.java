/*
 * Forwards courseId and type to RetrofitFactory's getMyErrorSub, adding nothing, and returns its
 * Observable.
 */
package com.talrodor.changshaanpei.modles;

import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.MyErrorSubEntity;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.Observable;

public class MyErrorSubmodle {

    public Observable<BaseEntity<MyErrorSubEntity>> getMyErrorSub(String courseId, String type){
        return RetrofitFactory.getInstance().getMyErrorSub(courseId,type);
    }
}
