/*
 * Fetches video lists through RetrofitFactory in two forms: a four-argument request that is logged
 * first, and a request keyed only by courseNatureId.
 */
package com.talrodor.changshaanpei.modles;

import android.util.Log;

import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.VideoListEntity;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.Observable;

public class VideoPlayerModle {

    public Observable<BaseEntity<VideoListEntity>> getVideoList(String courseType, String pageId, String examInfoId,String month){
        // Writes all four arguments to the Android log at error level under the tag "getVideoList"
        // before the request is built.
        Log.e("getVideoList","classStuId="+courseType+"   classCourseId="+pageId+"   memberId="+examInfoId+"   courseNature="+month);
        return RetrofitFactory.getInstance().getVideoList(courseType,pageId,examInfoId,month);
    }

    public Observable<BaseEntity<VideoListEntity>> getVideoList2(String courseNatureId){
        // Needs only courseNatureId and returns the same VideoListEntity type as getVideoList.
        return RetrofitFactory.getInstance().getVideoList2(courseNatureId);
    }
}
