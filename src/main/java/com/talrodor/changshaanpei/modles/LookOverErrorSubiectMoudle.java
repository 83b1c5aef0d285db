/*
 * Loads error lists for review through RetrofitFactory. Both methods return lists of
 * ExamErrorsEntity.
 */
package com.talrodor.changshaanpei.modles;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.ExamErrorsEntity;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.Observable;

import java.util.List;

public class LookOverErrorSubiectMoudle {

    public Observable<BaseEntity<List<ExamErrorsEntity>>> getExamErrors(String errorType,String courseNatureId){
        // Sends only errorType and courseNatureId, with no member id.
        return RetrofitFactory.getInstance().getExamErrors(errorType,courseNatureId);
    }

    public Observable<BaseEntity<List<ExamErrorsEntity>>> getPreviews(String type){
        // Only this method adds the member id from LocalModle, after type.
        return RetrofitFactory.getInstance().getPreviews(type, LocalModle.getMemberId());
    }
}
