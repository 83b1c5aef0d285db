/*
 * Competition result contract: geneImg takes a Context plus exam name, max score, exam id, max
 * sequence number, avatar and openid, and getShareNews takes a compId. The view gets each outcome
 * as a String.
 */
package com.talrodor.changshaanpei.contacts;

import android.content.Context;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;

/**
 * 比赛结果
 * */
public interface CompititionResultContract {
    interface v extends BaseView{

        void onSuccess(String msg);

        void onGetShareNews(String msg);
    }
    interface p extends BasePresenter{
        void geneImg( Context context, String examName, int maxScore, String examID,
                    int maxSeqNo, String avatar, String openid);
        void getShareNews(String compId);
    }
}
