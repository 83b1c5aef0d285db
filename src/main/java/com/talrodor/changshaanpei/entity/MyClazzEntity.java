/*
 * Summary of a student's class: ids, name, longitude and latitude with signScope, theory and
 * practical hours, training dates, progress, ranks and the last play duration, all public fields.
 * Hours are doubles, while ranks and counts are ints that default to 0.
 */
package com.talrodor.changshaanpei.entity;

public class MyClazzEntity {

    public int unreadMessage;
    public String classStuId;
    public String memberId;
    public String memberName;
    public String idNumber;
    public double longitude;
    public double latitude;
    public double netTheoryAlreadyHour;
    public int signScope;
    public double netTheoryShouldHour;
    public String qualification;
    public double surplusHour;
    public String trainStartDate;
    public String trainEndDate;
    public int lessonProgress;
    public String className;
    public double netPracticalAlreadyHour;
    public double netPracticalShouldHour;
    public int answerRank;
    public int signRank;
    public int studyRank;
    public int classRank;
    public String trainType;
    public String lastStuHoursDetailId;
    public int lastPlayDuration;
}
