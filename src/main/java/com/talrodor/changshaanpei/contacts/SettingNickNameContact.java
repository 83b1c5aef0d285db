/*
 * Pairs a view and a presenter for setting a user's nickname and header image. The presenter
 * offers two ways to send the update, and the view gets back one status string.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;

import java.util.List;

import okhttp3.MultipartBody;

public interface SettingNickNameContact {
    interface v extends BaseView {
        /**
         * 设置用户昵称、图像
         * @param userState
         */
        void onSetNickName(String userState);
    }

    interface p extends BasePresenter{
        /**
         * 设置用户昵称、图像
         * @param nickName
         * @param header
         * @param id
         * @param token
         */
        void setNickNameOnLine(String nickName,String header,String id,String token);
        /**
         * Takes the same update as a list of multipart form parts instead of four separate
         * strings.
         */
        void setNickNameOffLine(List<MultipartBody.Part> data);
    }
}
