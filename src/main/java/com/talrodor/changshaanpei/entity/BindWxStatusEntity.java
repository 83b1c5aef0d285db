package com.talrodor.changshaanpei.entity;

/**
 * The table lists Boolean, but this is a primitive, so a missing value reads false.
 */
public class BindWxStatusEntity {

//    bindStatus	绑定状态 true:已绑定 false:未绑定	Boolean
//    headImgUrl	头像地址	String
//    memberId	会员id	String
//    nickName	用户昵称	String
//    openid	openid	String
    
    public boolean bindStatus;
    public String headImgUrl;
    public String memberId;
    public String nickName;
    public String openid;

}
