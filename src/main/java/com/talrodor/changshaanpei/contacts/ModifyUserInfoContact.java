/*
 * Puts reading user details, posting text fields and uploading images as OkHttp multipart parts
 * into one presenter contract, with view callbacks for the fetched ModifyUserInfoEntity and for a
 * String result named after each of the two posts.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.ModifyUserInfoEntity;

import java.util.List;

import okhttp3.MultipartBody;

public interface ModifyUserInfoContact {
    interface presenter extends BasePresenter{
        void getUserInfo(String userInfoId);//获取登录用户信息
        void postUserInfoOnLine(String userInfoId,String userName,String phone,String type);
        void postUserImgInfo(List<MultipartBody.Part> parts,int dataId);//上传用户图片
    }
    interface view extends BaseView{
        void ongetUserInfo(ModifyUserInfoEntity data);//用户信息回调方法
        void onPostUserImgInfo(String data);
        void onPostUserStrInfo(String data);
    }
}
