/*
 * Request holder for a teacher evaluation: one teacher id, a remark and three integer levels. All
 * are read and written through plain getters and setters with no range checks.
 */
package com.talrodor.changshaanpei.entity;

public class TeacherEvalReq {

    /**
     * These fields are package-private, so classes in this package can bypass the accessors.
     */
    String teacherID;
    String remark;
    /**
     * Levels that are never set stay 0 and strings stay null, since nothing initialises them.
     */
    int teacherStaffLevel;
    int teacherContentLevel;
    int teacherAgainLevel;

    public String getTeacherID() {
        return teacherID;
    }

    public void setTeacherID(String teacherID) {
        this.teacherID = teacherID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getTeacherStaffLevel() {
        return teacherStaffLevel;
    }

    public void setTeacherStaffLevel(int teacherStaffLevel) {
        this.teacherStaffLevel = teacherStaffLevel;
    }

    public int getTeacherContentLevel() {
        return teacherContentLevel;
    }

    public void setTeacherContentLevel(int teacherContentLevel) {
        this.teacherContentLevel = teacherContentLevel;
    }

    public int getTeacherAgainLevel() {
        return teacherAgainLevel;
    }

    public void setTeacherAgainLevel(int teacherAgainLevel) {
        this.teacherAgainLevel = teacherAgainLevel;
    }


}
