/*
 * Reads message lists through RetrofitFactory. The consultation request is tied to the current
 * member, while the general message request is not.
 */
package com.talrodor.changshaanpei.modles;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.ConslutMsgEntity;
import com.talrodor.changshaanpei.entity.MsgEntity;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.Observable;

import java.util.List;

public class MessageMoudle {

    public Observable<BaseEntity<List<MsgEntity>>> getMsgs(String type,String pageId){
        // Forwards type and pageId unchanged to getMyMsgs; paging depends on the pageId the caller
        // supplies.
        return RetrofitFactory.getInstance().getMyMsgs(type,pageId);
    }

    public Observable<BaseEntity<ConslutMsgEntity>> getMyConslutMsgs(String type){
        // Appends the member id from LocalModle after type and returns a single ConslutMsgEntity
        // rather than a list.
        return RetrofitFactory.getInstance().getMyConslutMsgs(type, LocalModle.getMemberId());
    }


}
