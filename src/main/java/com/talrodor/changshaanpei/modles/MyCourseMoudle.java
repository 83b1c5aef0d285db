/*
 * Loads the current member's course list through RetrofitFactory.
 */
package com.talrodor.changshaanpei.modles;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.MyCourseEntity;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.Observable;

import java.util.List;

public class MyCourseMoudle {

    public Observable<BaseEntity<List<MyCourseEntity>>> getMyCourseList(String code){
        // The caller's code goes first and the member id from LocalModle second.
        return RetrofitFactory.getInstance().getMyCourse(code,LocalModle.getMemberId());
    }
}
