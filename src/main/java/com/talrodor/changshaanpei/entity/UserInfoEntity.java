/*
 * Holds a login result: a token, a user type, lists of UserBean and EmpBean records, and two
 * lock-screen settings. UserBean carries one member's class, progress, rank, location and switch
 * flags, while EmpBean carries a smaller contact record. Every field is public and mutable, and
 * nothing validates them.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class UserInfoEntity {

    public String token;
    public int userType;
    /**
     * Both lists stay null until assigned, so reading element 0 needs a null check and a size
     * check first.
     */
    public List<UserBean> user;
    public List<EmpBean> emp;


    public boolean noLockScreenEnabled;
    public long noLockScreenTime;

    public static class UserBean {

        public int unreadMessage;
        public String memberId;
        public String memberName;
        public String nickName;
        public String portrait;
        public int memberRole;
        public String classStuId;
        public String classHeadName;
        public String classHeadPhone;
        public String className;
        public String classId;
        public String trainType;
        public int lessonProgress;
        public int sumExamNum;
        public int checkStatus;
        public int answerRank;
        public int signRank;
        public int signScope;
        public int studyRank;
        public int classRank;
        public String advertiseId;
        public String advertiseImg;
        public int examType;
        public int classStatus;
        public String areaCode;
        public boolean isLoginPhoto;
        public String trainStartDate;
        public String trainEndDate;
        public boolean faceRecognitionAreaSwitch;
        public boolean answer_switch;
        /**
         * latitude and longitude read 0.0 when never set, which cannot be told apart from a real
         * zero coordinate.
         */
        public double latitude;
        public double longitude;
        public double netTheoryShouldHour;
        public double netTheoryAlreadyHour;
        public double netPracticalShouldHour;
        public double netPracticalAlreadyHour;
        public double surplusHour;
        public int lastPlayDuration;
        public int kungFuValue;
        public boolean kungFuValueFlg;
        public String lastStuHoursDetailId;
        public String operItemCode;
        public String qualTypeCode;
        public String jobClassCode;
        public boolean courseIsPass;
        public boolean jobType;
        public String qualification;
        public List<String> slideImg;

        /**
         * This is the only accessor pair in UserBean, and it reads and writes the same public
         * field that other code can touch directly.
         */
        public String getClassHeadName() {
            return classHeadName;
        }

        public void setClassHeadName(String classHeadName) {
            this.classHeadName = classHeadName;
        }

        /**
         * mobile is the only field with an initializer, so it starts as an empty string rather
         * than null.
         */
        public String mobile="";
        public String tagType;


        public int teachType;

        public boolean password_switch;


        public boolean study_card_switch;

        public boolean course_drag_switch;
    }

    /**
     * Holds a smaller set of identity and contact fields; memberId and nickName also appear in
     * UserBean under the same names.
     */
    public static class EmpBean {
        public String memberId;
        public String deptEmpId;
        public String stuName;
        public String nickName;
        public String portrait;
        public String phone;
    }
}
