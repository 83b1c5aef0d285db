/*
 * Narrows image upload to one presenter method taking OkHttp multipart parts and an int dataId,
 * and one view callback that receives a String together with a dataId.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;

import java.util.List;

import okhttp3.MultipartBody;

public interface ModifyUserInfoPicsContact {
    interface presenter extends BasePresenter{
        void postUserImgInfo(List<MultipartBody.Part> parts,int dataId);//上传用户图片
    }
    interface view extends BaseView{
        void onPostUserImgInfo(String data, int dataId);//上传用户图片回调方法
    }
}
