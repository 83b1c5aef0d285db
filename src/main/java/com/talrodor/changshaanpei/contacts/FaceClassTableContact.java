/*
 * Pairs a presenter that requests face-class data with a login token and a view that receives a
 * list of FaceClassEntity objects. This presenter also extends MvpBseView, so an implementation
 * must satisfy both that contract and BasePresenter.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.FaceClassEntity;
import com.talrodor.changshaanpei.mvp.base.MvpBseView;

import java.util.List;

public interface FaceClassTableContact {
    interface presenter extends BasePresenter,MvpBseView {
        void getFaceClass(String token);
    }
    interface view extends BaseView {
        void onGetFaceClass(List<FaceClassEntity> list);
    }
}
