package com.talrodor.changshaanpei.entity;

/**
 * Holds a member ID together with its pwdKey, both as plain strings.
 */
public class BindMobileEntity {

//    memberId	会员ID	string
//    pwdKey	密码秘钥	string
    public String memberId;
    public String pwdKey;


}
