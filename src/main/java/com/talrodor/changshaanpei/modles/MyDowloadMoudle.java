/*
 * Requests per-course video play-rate records for the current member through RetrofitFactory.
 */
package com.talrodor.changshaanpei.modles;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.VideoPlayRateEntity;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.Observable;

import java.util.List;

public class MyDowloadMoudle {

    public Observable<BaseEntity<List<VideoPlayRateEntity>>> getVideoPlayRate(String courseId){
        // Appends the member id from LocalModle after courseId and returns a list of
        // VideoPlayRateEntity.
        return  RetrofitFactory.getInstance().getVideoPlayRate(courseId, LocalModle.getMemberId());
    }
}
