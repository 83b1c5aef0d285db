package com.talrodor.changshaanpei.entity;

/**
 * isBind is a primitive, so an unset value reads false, meaning unbound.
 */
public class BindWxEntity {

//    isBind	是否绑定	boolean
//    memberId	会员ID	string
//    openid	微信ID	string
    
    public boolean isBind;
    public String memberId;
    public String openid;


}
