/*
 * Reports one video download's progress to the server. The entity's course, courseware, bitrate
 * and size fields, plus the member id from LocalModle, are posted through Retrofit. The request
 * runs on an IO thread, and both its result and any error are ignored, so callers get no feedback.
 */
package com.talrodor.changshaanpei.utils;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.dao.VideoDownloadEntity;
import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class DownloadUtiles {


    public static void postDownloadVideoInfo(VideoDownloadEntity bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("classStuId", bean.ClassStuId);
        map.put("detailId", bean.StuHourDetailId);
        map.put("coursewareId", bean.CoursewareId);
        map.put("definition", bean.bitrate);
        map.put("fileSize", bean.FileSize);
        map.put("downSize", bean.DownloadSize);
        map.put("downRate", bean.DownRate);
        // downStatus is always sent as 2, whatever the entity holds.
        map.put("downStatus", 2);
        map.put("memberId", LocalModle.getMemberId());
        // The Disposable is not kept, so the request cannot be cancelled and runs to completion
        // independently of the caller.
        RetrofitFactory.getInstance().postDownloadVideoInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseEntity<Integer>>() {
                    @Override
                    public void accept(BaseEntity<Integer> entity) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
