/*
 * Wraps two exercise-error requests on the RetrofitFactory instance. Each method adds the member
 * id from LocalModle as the last argument, so callers pass only the course and question data.
 */
package com.talrodor.changshaanpei.modles;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.MyAllErrorEntity;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.Observable;

import java.util.List;

public class ChapterExeMoudle {

    /**
     * Passes courseNatureId and errType unchanged. The member id is read from LocalModle on every
     * call, not cached here.
     */
    public Observable<BaseEntity<List<MyAllErrorEntity>>> getAllErrorEntity(String courseNatureId, int errType){
        return RetrofitFactory.getInstance().getErrorExerciseSub(courseNatureId,errType, LocalModle.getMemberId());
    }

    public Observable<BaseEntity<Integer>> postErrSubmit(String courseId, String chapterId, String question, int startTime, String courseNature, String examInfoId, String examType){
        // The seven caller arguments keep their order and the member id is appended as the eighth;
        // startTime stays the int the caller gave.
        return RetrofitFactory.getInstance().postErrSubmit(courseId,chapterId,question,startTime,courseNature,examInfoId,examType, LocalModle.getMemberId());
    }

}
