/*
 * Contract for adding or removing classifications: presenter p takes the ids to add and remove
 * plus a user id and type, and view v receives an AddSubEntity in classificatio.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.AddSubEntity;

/**
 * 添加或删除分类
 * */
public interface AddSubClassContract {
     interface v extends BaseView{
          void classificatio(AddSubEntity entity);
     }
    interface p extends BasePresenter{
        void addDeleteClassificatio(String addIds,String removeIds,String userId,String userType);
    }
}
