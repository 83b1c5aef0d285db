/*
 * Defines the home screen's request and callback surface: sharing images, audit and authentication
 * status, banners, area and unit info, public courses and videos, certificates, exam switches,
 * consultations, and game and video logging. Every request on p takes a userInfoId String except
 * shareImg, getMyConslutMsgs, getGameList and getAreaInfo. Callback names add an on prefix to the
 * request name, except for getAllIfPictureExists, answered by onAllIfPictureExists, and
 * getMyConslutMsgs.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.AreaInfoEntity;
import com.talrodor.changshaanpei.entity.AuditStatusEntity;
import com.talrodor.changshaanpei.entity.AuthenticationEntity;
import com.talrodor.changshaanpei.entity.ConslutMsgEntity;
import com.talrodor.changshaanpei.entity.DeptInfo;
import com.talrodor.changshaanpei.entity.ExamActivitySwitchEntity;
import com.talrodor.changshaanpei.entity.GameEntity;
import com.talrodor.changshaanpei.entity.InfoPathEntity;
import com.talrodor.changshaanpei.entity.PortraitEntity;
import com.talrodor.changshaanpei.entity.PublicClassEntity;
import com.talrodor.changshaanpei.entity.PublicCourseEntity;
import com.talrodor.changshaanpei.entity.ShareImgEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;

import java.util.List;

public interface NewHomeFragmentContract {
    interface p extends BasePresenter {
        void shareImg();//获取二维码图片
        void getUpdataStatus(String userInfoId);//获取认证信息
        void getBanner(String userInfoId);//获取轮播图
        void getInfoPath(String userInfoId);//获取资讯路径
        void getAreaInfo(String userInfoType);//获取区域信息
        /**
         * Takes an int model before userInfoId; the onChangeClass callback on v carries an extra
         * int code, unlike the one-argument version in NewFullStaffContract.
         */
        void changeClass(int model,String userInfoId);//加入离开单位
        void getDeptInfo(String userInfoId, String code, String name);//获取单位信息
        void getAllIfPictureExists(String userInfoId);//获取登陆用户信息
        /**
         * Takes no arguments, and its callback is onResultConsult rather than a same-named one.
         */
        void getMyConslutMsgs();//获取更多咨询
        void getAuthentication(String userInfoId);//获取认证身份和创建单位
        /**
         * Takes four Strings in the order model, userCardName, userCardNo, userInfoId, so a
         * swapped argument still compiles.
         */
        void getNotarize(String model, String userCardName, String userCardNo, String userInfoId);//确认信息
        void getUserType(String userInfoId);//获取用户登陆类型
        void getPublicClass(String userInfoId);//获取公益课程
        void getCertificateOfCompletion(String userInfoId);//获取证书地址
        void getVideoList(String userInfoId);//获取视频列表
        void getExamActivitySwitch(String userInfoId);//获取考试开关
        void getGameList();//获取游戏记录
        void postVideoLog(String userInfoId, int pvlVideoId);//上传学习视频日志
        /**
         * ertId and score are ints while ptvTime is a String, so any time formatting happens
         * before this call.
         */
        void postGameLog(String userInfoId, int ertId, int score, String ptvTime);//上传游戏社会日志
    }

    interface v extends BaseView {
        void onShareImg(ShareImgEntity data);//二维码分享回调
        void onGetUpdataStatus(AuditStatusEntity data);//审核状态回调
        void onGetBanner(List<String> data);//新版本轮播图
        void onGetInfoPath(InfoPathEntity data);//获取资讯路径
        void onGetAreaInfo(AreaInfoEntity data);//区域信息
        void onChangeClass(UserInfoEntity data, int code);//加入离开单位
        void onGetDeptInfo(DeptInfo data);//单位信息
        void onAllIfPictureExists(String data);//获取登陆用户信息
        void onGetNotarize(String data);//确认信息
        void onGetAuthentication(AuthenticationEntity data);//获取认证身份和创建单位
        void onGetUserType(PortraitEntity data);//获取头像
        void onGetPublicClass(List<PublicClassEntity> data);//获取公益课程
        void onResultConsult(ConslutMsgEntity data);//获取更多咨询回调
        void onGetCertificateOfCompletion(String data);//获取证书地址
        void onGetExamActivitySwitch(ExamActivitySwitchEntity data);//考试开关
        void onGetVideoList(List<PublicCourseEntity> data);//获取视频列表回调
        void onGetGameList(List<GameEntity> data);//游戏记录
        void onPostVideoLog(String data);//添加学习视频日志回调
        void onPostGameLog(String data);//游戏日志回调
    }
    /**
     * Declare nothing of their own, so implementing either is the same as implementing v or p.
     */
    interface NewHomeFragmentView extends v {}
    interface NewHomeFragmentActions extends p {}
}
