/*
 * Reads and posts lesson comments through RetrofitFactory. Neither method adds a member id or any
 * other argument of its own.
 */
package com.talrodor.changshaanpei.modles;

import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.LessonCommentEntity;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class LessionCommentsMoudle {

    public Observable<BaseEntity<List<LessonCommentEntity>>> getLessionComments(){
        return RetrofitFactory.getInstance().getLessionComments();
    }

    /**
     * The map is handed over as is, so the caller chooses its keys and values and what the request
     * carries.
     */
    public Observable<BaseEntity<Integer>> postLessionComments(Map<String,Object> map){
        return RetrofitFactory.getInstance().postLessionComments(map);
    }
}
