/*
 * Contract for loading training class codes and saving a student registration for a user. The view
 * gets one success callback for each request.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.TrainClassCodeEntity;

import java.util.List;

public interface TypeOfWorkContract {
    /**
     * Unlike the other contracts in this package, the nested types here are named view and
     * presenter rather than v and p.
     */
    interface view extends BaseView {
        void getTrainClassCodeSuccess(List<TrainClassCodeEntity> data);
        void saveStuRegistCodeSuccess(String data);
    }
    interface presenter extends BasePresenter{
        void getTrainClassCode(String id);
        void saveStuRegistCode(String name, String idCard, String classes,String gzdw,String userId);
    }
}
