/*
 * Holds the data for editing a user's profile: a template mode, a completeness score, four lists
 * of selectable code values and a nested UserInfoBean with the user's details. All members are
 * public fields with no accessors, so code reads and writes them directly, and the lists or
 * userInfo may be null.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class ModifyUserInfoEntity {
    //      0：没模版，完全积分   1：有模版，不需要完善资料，         2:有模版，需要完善资料
//	template	int	0	是	0
    public int template;
//	integrity	资料完整度	int	0	是	0-100

    public int integrity;
//	healthcodeList	体检码等级	字符串数组		否
//	politicalcodeList	政治面貌	字符串数组		否
//	nationcodeList	民族	字符串数组		否
//	educationcodeList	学历	字符串数组		否


    public List<String> healthcodeList;
    /**
     * Each code list is independent; both null and empty lists are possible.
     */
    public List<String> politicalcodeList;
    public List<String> nationcodeList;
    public List<String> educationcodeList;
//	userInfo	用户明细信息	用户明细	-		用户明细 字段信息如下

    public UserInfoBean userInfo;

    public static class UserInfoBean {

        public String address;
        public String birthDate;
        public String certiHeadImgPath;
        public String certiName;
        public String certiNo;
        public String certiType;
        public String detailedAddress;
        public String educateImgPath;
        /**
         * examStatus and sex are bare int codes with no mapping in this class.
         */
        public int examStatus;
        public String healthBackImgPath;
        public String healthImgPath;
        public String healthName;
        public String highestEducationCode;
        public String highestEducationName;
        public String householdRegister;
        /**
         * Spelled idbackImgPath and idfaceImgPath, unlike idBackImgPath and idFaceImgPath in
         * InfoPathEntity; code copying between the two must map these names by hand.
         */
        public String idbackImgPath;
        public String idfaceImgPath;
        public String jobRegister;
        public String nationCode;
        public String nationName;
        public String nickname;
        public String noAccidentImgPath;
        public String operBackImgPath;
        public String operFaceImgPath;
        public String operationCert;
        public String phone;
        public String politicalCode;
        public String politicalName;
        public String portrait;
        public String serialWorkDate;
        public int sex;
        public String stuName;
        public String trainImgPath;
        public String workUnit;
    }
}
