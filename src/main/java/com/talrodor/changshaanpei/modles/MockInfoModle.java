/*
 * Fetches mock-test information in two shapes through RetrofitFactory: a single MockInfoEntity, or
 * a list of MockZhuAnInfoEntity.
 */
package com.talrodor.changshaanpei.modles;

import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.MockInfoEntity;
import com.talrodor.changshaanpei.entity.MockZhuAnInfoEntity;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.Observable;

import java.util.List;

public class MockInfoModle {
    public Observable<BaseEntity<MockInfoEntity>> getTestInfo(String courseId, String courseNature , String classCode, String testTime, String type, String reserve){
        // All six strings are forwarded to getTestInfo in the order received. No member id is
        // added.
        return RetrofitFactory.getInstance().getTestInfo(courseId,courseNature,classCode,testTime,type,reserve);
    }

    public Observable<BaseEntity<List<MockZhuAnInfoEntity>>> getTestZhuAnInfo(String courseId, String type){
        // Calls getMockTestInfo, not getTestInfo, with courseId and type, and returns a list.
        return RetrofitFactory.getInstance().getMockTestInfo(courseId,type);
    }
}
