package com.talrodor.changshaanpei.entity;

/**
 * Listed status codes run from 1 to 4. An unset int reads 0, which matches none of them.
 */
public class AuthenticationEntity {

//    authenticateStatus	认证状态(枚举 1：待认证2：认证失败3：认证通过4：未认证)	int
//    idNumber	个人身份证号	string
//    memberName	会员名称	string
//    portrait	会员头像	string

    public int  authenticateStatus;
    public String idNumber;
    public String memberName;
    public String portrait;


}
