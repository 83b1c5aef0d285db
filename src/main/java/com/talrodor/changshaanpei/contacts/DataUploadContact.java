/*
 * Data upload contract: the presenter loads the data list for mParam, looks up an info path,
 * commits a JSON string and reads the update status for a stuId. The view gets the list together
 * with an InforCheckBean, an InfoPathEntity, a String commit result and an AuditStatusEntity.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.AuditStatusEntity;
import com.talrodor.changshaanpei.entity.DataUploadEntity;
import com.talrodor.changshaanpei.entity.InfoPathEntity;
import com.talrodor.changshaanpei.entity.InforCheckBean;

import java.util.List;

/**
 * 上传数据
 * */

public interface DataUploadContact {
    interface view extends BaseView{
        void onGetDataList(InforCheckBean inforCheckBean, List<DataUploadEntity> list );

        void onGetInfoPath(InfoPathEntity entity);

        void onCommit(String string);

        void onGetUpdataStatus(AuditStatusEntity postUpdata);
    }
    interface presenter extends BasePresenter{
        void getDataList(String mParam);
        void getInfoPath(String s);

        void commit(String json);

        void getUpdataStatus(String stuId);
    }
}
