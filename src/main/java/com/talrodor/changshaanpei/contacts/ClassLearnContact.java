/*
 * Class learning contract: getClassLearn takes a paramId, and the view receives a list of
 * ClassLearnEntity. The presenter contract extends both BasePresenter and MvpBseView.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.ClassLearnEntity;
import com.talrodor.changshaanpei.mvp.base.MvpBseView;

import java.util.List;

public interface ClassLearnContact {
    interface view extends BaseView{
        void onGetClassLearn(List<ClassLearnEntity> entity);
    }
    interface presenter extends BasePresenter, MvpBseView {
        void getClassLearn(String paramId);
    }
}
