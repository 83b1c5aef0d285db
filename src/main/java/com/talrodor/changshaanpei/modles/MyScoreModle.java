/*
 * Requests score information for a course and id through RetrofitFactory, passing both strings in
 * order.
 */
package com.talrodor.changshaanpei.modles;

import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.MyScoreEntity;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.Observable;

public class MyScoreModle {

    public Observable<BaseEntity<MyScoreEntity>> getMyScoreInfo(String courseId, String id){
        return RetrofitFactory.getInstance().getMyScoreInfo(courseId, id);
    }
}
