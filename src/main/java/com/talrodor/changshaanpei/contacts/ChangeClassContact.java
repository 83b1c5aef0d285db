/*
 * Class-switching contract: the presenter's getMyClazz takes an id, and the view's onGetMyClazz
 * receives the classes as a list of UserInfoEntity.UserBean.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.UserInfoEntity;

import java.util.List;

/**
 * 切换班级接口
 * */

public interface ChangeClassContact {
    interface view extends BaseView{
        void onGetMyClazz(List<UserInfoEntity.UserBean> myClazz);
    }
    interface presenter extends BasePresenter{
        void getMyClazz(String id);
    }
}
