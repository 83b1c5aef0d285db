package com.talrodor.changshaanpei.entity;

/**
 * mobile is the mobile member number and phone is the landline, so keep them apart.
 */
public class ChangeDeptEmpEntity {


//    deptEmpId	部门员工Id	string
//    memberId	会员Id	string
//    mobile	手机会员号	string
//    nickName	会员昵称	string
//    phone	会员座机	string
//    portrait	会员头像路径	string
//    stuName	员工姓名	string
    public String deptEmpId;
    public String memberId;
    public String mobile;
    public String nickName;
    public String phone;
    public String portrait;
    public String stuName;

}
