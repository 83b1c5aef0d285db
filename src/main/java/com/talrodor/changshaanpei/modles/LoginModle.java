/*
 * Gathers login, verification-code, logging, app-version, home-data and daily-study requests. Each
 * method takes the RetrofitFactory instance and forwards its arguments in the order given. Only
 * getDailyStudyEntity adds a value of its own, the member id from LocalModle. Every method returns
 * the factory's Observable without subscribing, so callers decide when and on which scheduler it
 * runs.
 */
package com.talrodor.changshaanpei.modles;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.DailyStudyEntity;
import com.talrodor.changshaanpei.entity.RefreshHomeData;
import com.talrodor.changshaanpei.entity.UpdateAppEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class LoginModle {

    /**
     * Eight arguments, covering mobile and password as well as the WeChat name, union id, head
     * image URL and imei, go to login unchanged. A caller with no WeChat data must still fill
     * those positions.
     */
    public Observable<BaseEntity<UserInfoEntity>> getUserInfo(String mobile, String password,String deviceId,int type,String weChatUserName,String weChatUnionId,String weChatHeadImgUrl,String imei) {
        return RetrofitFactory.getInstance().login(mobile, password,deviceId,type,weChatUserName,weChatUnionId,weChatHeadImgUrl,imei);
    }

    /**
     * Shorter variant that sends only mobile, password and deviceId, through logins rather than
     * login.
     */
    public Observable<BaseEntity<UserInfoEntity>> getUserInfos(String mobile, String password,String deviceId) {
        return RetrofitFactory.getInstance().logins(mobile,password,deviceId);
    }

    /**
     * Forwards all four values, including the int type, to getIdentifyCode. The result body is a
     * String.
     */
    public Observable<BaseEntity<String>> getIdentifyCode(String mobile,String areaCode,String deviceId,int type){
        return RetrofitFactory.getInstance().getIdentifyCode(mobile,areaCode,deviceId,type);
    }

    /**
     * The JSON RequestBody is built by the caller; this method goes to postAnswerLog and returns
     * the Integer result.
     */
    public Observable<BaseEntity<Integer>> postAnswerLogResult(RequestBody jsonBody){
        return RetrofitFactory.getInstance().postAnswerLog(jsonBody);
    }

    /**
     * Same pattern as postAnswerLogResult, but the body goes to postCommonVideoLog.
     */
    public Observable<BaseEntity<Integer>> postCommonVideoPlayLog(RequestBody jsonBody){
        return RetrofitFactory.getInstance().postCommonVideoLog(jsonBody);
    }

    /**
     * Despite its name, this calls getAppVersion, passing vCode, appId and channelId in that
     * order.
     */
    public Observable<BaseEntity<UpdateAppEntity>> postAppVersion(String vCode, String appId, String channelId){
        return RetrofitFactory.getInstance().getAppVersion(vCode,appId,channelId);
    }

    /**
     * Passes the same WeChat fields as getUserInfo, without password or imei, to experienceLogin.
     */
    public Observable<BaseEntity<UserInfoEntity>> postExperienceLogin(String deviceId, int type, String mobile, String weChatUserName, String weChatUnionId, String weChatHeadImgUrl){
        return RetrofitFactory.getInstance().experienceLogin(deviceId,type,mobile,weChatUserName,weChatUnionId,weChatHeadImgUrl);
    }

    public Observable<BaseEntity<RefreshHomeData>> getHomeData(String type, String deviceId){
        return RetrofitFactory.getInstance().getHomeData(type,deviceId);
    }

    public Observable<BaseEntity<DailyStudyEntity>> getDailyStudyEntity(String courseId){
        // The one method here that appends the member id, after courseId.
        return RetrofitFactory.getInstance().getDailyStudy(courseId,LocalModle.getMemberId());
    }
}
