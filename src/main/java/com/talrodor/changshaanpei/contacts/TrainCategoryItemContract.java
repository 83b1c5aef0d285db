/*
 * Contract with the same shape as TrainCategoryContract: getClassification takes an id, and
 * onGetClassification receives the list of category entities.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.TrainCategoryEntity;

import java.util.List;

public interface TrainCategoryItemContract {
    interface v extends BaseView {
        void onGetClassification(List<TrainCategoryEntity> data);
    }
    interface p extends BasePresenter{
        void getClassification(String id);
    }
}
