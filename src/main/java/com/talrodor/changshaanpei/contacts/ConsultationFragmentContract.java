/*
 * Video list contract: getVideoList takes a compID, and the view receives the entries as a list of
 * CodeTypeEntity in onGetVideoList.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.CodeTypeEntity;

import java.util.List;

public interface ConsultationFragmentContract {
    interface v extends BaseView {
        void onGetVideoList(List<CodeTypeEntity> list);
    }

    interface p extends BasePresenter {
        void getVideoList(String compID);
    }
}
