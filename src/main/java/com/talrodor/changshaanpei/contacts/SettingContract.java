/*
 * Declares version lookup, WeChat binding and binding status requests on p, with three callbacks
 * on v.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.BindWxStatusEntity;
import com.talrodor.changshaanpei.entity.UpdateAppEntity;

public interface SettingContract {
    interface p extends BasePresenter{
        void postAppVersion(String deptCode, String version, String platform);//最新版本获取
        /**
         * userSex is a boxed Integer while every other parameter is a String, so null can be
         * passed for it and has to be handled before unboxing.
         */
        void bindWx(String userInfoId, String userNickname, String phone, Integer userSex, String openId, String unionId);//微信绑定
        void getWxStatus(String userInfoId);//获取绑定状态
    }

    interface v extends BaseView{
        void onUpdateApp(UpdateAppEntity data);//更新版本回调
        void onBindWx(String data);//微信绑定回调
        void onGetWxStatus(BindWxStatusEntity data);//获取绑定状态回调
    }
}
