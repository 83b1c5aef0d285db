/*
 * Holds one course package record as plain public fields: names, class hours, fee scale, training
 * start and end dates, and an int expiry flag.
 */
package com.talrodor.changshaanpei.entity;

public class MyCourseEntity {

    public String coursePackName;
    public String teacherName;
    public double classHour;
    public int isExpire;
    public String trainStartDate;
    public String trainEndDate;
    public double feeScale;
    public String attachmentId;
    public String courseNature;

}
