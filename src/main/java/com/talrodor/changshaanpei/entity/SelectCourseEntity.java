/*
 * Holds one selected course: its ids, name, teacher, hours already done and required, an int study
 * rate and an attachment id.
 */
package com.talrodor.changshaanpei.entity;

public class SelectCourseEntity {

    public String classCourseId;
    public String coursePackName;
    public String teacherName;
    public double classHour;
    public double courseAlreadyHour;
    public double courseShouldHour;
    public String lastStuHourDetailId;

    public int studyRate;
    public String attachmentId;
}
