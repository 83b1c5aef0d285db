/*
 * Fetches a chapter practice list through RetrofitFactory, adding the current member id from
 * LocalModle to the caller's arguments.
 */
package com.talrodor.changshaanpei.modles;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.ChapterProcticeEntity;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.Observable;

public class ChapterExerciseListModle {

    public Observable<BaseEntity<ChapterProcticeEntity>> getChapterProcticeList(String id, String type, String number){
        // The member id goes third, between type and number, not last, matching the order
        // getchapterSub takes.
        return RetrofitFactory.getInstance().getchapterSub(id,type,LocalModle.getMemberId(),number);
    }
}
