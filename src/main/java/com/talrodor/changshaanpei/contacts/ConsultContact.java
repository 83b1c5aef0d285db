/*
 * Consultation contract: both presenter requests take an id and a SmartRefreshLayout, and getMsgs
 * also takes a compId. The view receives either a ConslutMsgEntity in onResultConsult or a list of
 * MsgEntity in onResult.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.ConslutMsgEntity;
import com.talrodor.changshaanpei.entity.MsgEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 我的/教务通/咨询
 *
 */


public interface ConsultContact {
    interface presenter extends BasePresenter{
        void getMyConslutMsgs(String id, SmartRefreshLayout refresh);
        void getMsgs(String id,String compId,SmartRefreshLayout refresh);
    }
    interface view extends BaseView{
        void onResultConsult(ConslutMsgEntity msg);
        void  onResult(List<MsgEntity> list);
    }
}
