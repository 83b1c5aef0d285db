/*
 * Holds a person's record for checking: identity, contact, job and qualification fields, work unit
 * data and a list of work-history entries. Most fields are public and are read or written
 * directly. certiNo, the nation, major and education fields, trainType and
 * workingCertificateImgPath are private behind getters and setters, so code must use both access
 * styles. Nothing validates or links the fields to each other.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class InforCheckBean {

    public String id;
    private String certiNo;
    public String certiHeadImgPath;
    public String imgURL;
    public String memberName;
    public String idNumber;
    public String mobile;
    public String jobClassName;
    public String jobName;
    public String operItemName;
    public String memberId;
    /**
     * Bare int code with no mapping here; 0 when unset.
     */
    public int sex;
    public String stuId;
    public String qualTypeCode;
    public String workUnitRegister;
    public String qualTypeName;
    public String workUnit;
    /**
     * Null until assigned; iterate only after a null check.
     */
    public List<TrainStuWorkHistoryDtoListBean> trainStuWorkHistoryDtoList;
    private String nationCode;
    private String nationName;
    private String major;
    private String highestEducationCode;
    private String highestEducationName;
    /**
     * Private int code, reached only via getTrainType and setTrainType; 0 when unset.
     */
    private int trainType;

    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    /**
     * Declared between accessors but private like the others; only its getter and setter reach it.
     */
    private String workingCertificateImgPath;

    public String getWorkingCertificateImgPath() {
        return workingCertificateImgPath;
    }

    public void setWorkingCertificateImgPath(String workingCertificateImgPath) {
        this.workingCertificateImgPath = workingCertificateImgPath;
    }

    public String getCertiNo() {
        return certiNo;
    }

    public void setCertiNo(String certiNo) {
        this.certiNo = certiNo;
    }

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public String getNationName() {
        return nationName;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getHighestEducationCode() {
        return highestEducationCode;
    }

    public void setHighestEducationCode(String highestEducationCode) {
        this.highestEducationCode = highestEducationCode;
    }

    public String getHighestEducationName() {
        return highestEducationName;
    }

    public void setHighestEducationName(String highestEducationName) {
        this.highestEducationName = highestEducationName;
    }

    public static class TrainStuWorkHistoryDtoListBean {

        public String companyName;
        public String jobType;
        public String workDept;
        /**
         * Start and end each carry both a long date and a String time; these are separate fields,
         * so setting one does not update the other.
         */
        public long workEndDate;
        public String workEndTime;
        public long workStartDate;
        public String workStartTime;
    }
}
