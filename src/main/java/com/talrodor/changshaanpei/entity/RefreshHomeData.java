/*
 * Gathers the figures a home screen shows: training codes and dates, progress and hour values,
 * ranks and counts, feature switches, profile details, slide images and an advert. mobile starts
 * as an empty string while every other String field starts null, so code that reads it before it
 * is set gets "" instead of null.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class RefreshHomeData {

    public String mobile="";
    public String qualTypeCode;
    public String jobClassCode;
    public String operItemCode;
    public String trainStartDate;
    public String trainEndDate;
    public boolean courseIsPass;
    public boolean jobType;
    /**
     * A String, unlike the other counts, so no numeric range applies to it.
     */
    public String remainingDays;
    public int kungFuValue;
    public boolean kungFuValueFlg;
    public int unreadMessage;
    public String lastStuHoursDetailId;
    public int classStatus;
    public int classRank;
    public int examSum;
    public int studyRank;
    public int lastPlayDuration;
    public int sumExamNum;
    public double surplusHour;
    public int signRank;
    public int courseProgress;
    public double netTheoryShouldHour;
    public int examType;
    /**
     * Hour values are doubles, so fractional hours are kept.
     */
    public double netTheoryAlreadyHour;
    public int answerRank;
    public int lessonProgress;
    public String tagType;
    public String nickName;
    public String portrait;
    public boolean isLoginPhoto;
    /**
     * These switch names use underscores, unlike the other fields; they are kept exactly as they
     * stand.
     */
    public boolean study_card_switch;
    public boolean course_drag_switch;
    public boolean answer_switch;
    public String areaCode;

    //是否开启人脸识别场地范围限制功能 false:不开启，true:开启
    public boolean faceRecognitionAreaSwitch;
    /**
     * Null until assigned; callers should check it before iterating.
     */
    public List<String> slideImg;
    public String advertiseId;
    public String advertiseImg;


}
