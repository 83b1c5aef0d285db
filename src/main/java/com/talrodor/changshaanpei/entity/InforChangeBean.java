package com.talrodor.changshaanpei.entity;

/**
 * Body of an information-change request (ChlHn/informationChanges.do), sent as JSON. Fields left
 * null are left out of the JSON.
 */
public class InforChangeBean {
    public String id;
    public String memberId;
    public String stuId;
    public String memberName;
    /** 0 女, 1 男: the index picked in the sex dialog. */
    public Integer sex;
    public String mobile;
    public String workUnit;
    public String workUnitRegister;
    public String jobName;
    public String nationCode;
    public String nationName;
    public String major;
    public String highestEducationCode;
    public String highestEducationName;
}
