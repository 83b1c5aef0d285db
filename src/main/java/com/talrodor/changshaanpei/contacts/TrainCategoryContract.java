/*
 * Contract for loading training categories by id: the presenter fetches them and the view receives
 * the list. TrainCategoryItemContract declares an identical pair of methods.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.TrainCategoryEntity;

import java.util.List;

public interface TrainCategoryContract {
    interface v extends BaseView {
        void onGetClassification(List<TrainCategoryEntity> data);
    }
    interface p extends BasePresenter{
        void getClassification(String id);
    }
}
