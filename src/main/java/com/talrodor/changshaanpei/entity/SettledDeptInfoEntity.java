/*
 * Holds the details of a settled organisation: its nature and industry codes, location codes and
 * names, contact person, legal person and social code, and paths to its licence, logo, ID and face
 * images. Every field is a String except the int mManagerStatus, so codes keep any leading zeros
 * and nothing here checks their format.
 */
package com.talrodor.changshaanpei.entity;

public class SettledDeptInfoEntity {

    public String deptNature;
    public String prvinceCode;
    public String deptNatureCode;
    public int mManagerStatus;
    public String phone;
    public String linkman;
    public String prvinceName;
    public String idNumber;
    public String cityName;
    public String countyName;
    public String certiFaceImgPath;
    public String stuName;
    public String socialCode;
    public String countyCode;
    public String deptName;
    public String faceAuthImgPath;
    public String legalPerson;
    public String address;
    public String cityCode;
    public String certiBackImgPath;
    public String industry;
    public String businessLicense;
    public String industryCode;
    public String deptLogo;
    public String certiValid;


}
