/*
 * Mutable data holder for one class entry: an id, a class date, two start/end time pairs, integer
 * nature and type codes, a teacher name, class hours, a reference book and a course pack name.
 * Each field is private and is reached only through its own getter and setter, so the instance
 * shares no state and needs no call order.
 */
package com.talrodor.changshaanpei.entity;

public class FaceClassEntity {

    private String classCourseId;
    /**
     * Dates and times are kept as raw strings; nothing here parses or checks their format, so
     * callers must compare them themselves.
     */
    private String classDate;
    private String endDate;
    private String startDate;
    /**
     * Bare int codes with no mapping in this class; an instance whose setter never ran keeps 0.
     */
    private int courseNature;
    private int courseType;
    /**
     * A second start/end pair, set independently of startDate/endDate; either pair may stay null.
     */
    private String pmEndDate;
    private String pmStartDate;
    private String teacherName;
    /**
     * Double, so fractional hours such as 1.5 are kept; 0.0 when unset.
     */
    private double classHour;
    private String referenceBook;
    private String coursePackName;

    public String getReferenceBook() {
        return referenceBook;
    }

    public void setReferenceBook(String referenceBook) {
        this.referenceBook = referenceBook;
    }

    public String getPmStartDate() {
        return pmStartDate;
    }

    public void setPmStartDate(String pmStartDate) {
        this.pmStartDate = pmStartDate;
    }

    public String getCoursePackName() {
        return coursePackName;
    }

    public void setCoursePackName(String coursePackName) {
        this.coursePackName = coursePackName;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getClassDate() {
        return classDate;
    }

    public void setClassDate(String classDate) {
        this.classDate = classDate;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getCourseNature() {
        return courseNature;
    }

    public void setCourseNature(int courseNature) {
        this.courseNature = courseNature;
    }

    public String getClassCourseId() {
        return classCourseId;
    }

    public void setClassCourseId(String classCourseId) {
        this.classCourseId = classCourseId;
    }

    public String getPmEndDate() {
        return pmEndDate;
    }

    public void setPmEndDate(String pmEndDate) {
        this.pmEndDate = pmEndDate;
    }

    public double getClassHour() {
        return classHour;
    }

    public void setClassHour(double classHour) {
        this.classHour = classHour;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
