/*
 * Reads a course's train class codes and saves a student registration code, both through
 * RetrofitFactory.
 */
package com.talrodor.changshaanpei.modles;

import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.TrainClassCodeEntity;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.Observable;

import java.util.List;

public class TypeOfWorkMoudle {

    public Observable<BaseEntity<List<TrainClassCodeEntity>>> getTrainClassCode(String courseId){
        // Sends only courseId and returns a list of TrainClassCodeEntity.
        return RetrofitFactory.getInstance().getTrainClassCode(courseId);
    }

    public Observable<BaseEntity<String>> saveStuRegistCode(String type, String stuName, String phone, String loginCode, String trainClassChangeId){
        // All five strings, ending with trainClassChangeId, go to saveStuRegistCode in this order.
        // No member id is added.
        return RetrofitFactory.getInstance().saveStuRegistCode(type,stuName,phone,loginCode,trainClassChangeId);
    }
}
