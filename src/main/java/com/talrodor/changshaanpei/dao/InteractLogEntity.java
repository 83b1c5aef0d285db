/*
 * Data holder for one interaction log row: a Long id plus three String identifiers, read and
 * written by InteractLogEntityDao.
 */
package com.talrodor.changshaanpei.dao;

/**
 * 互动日志的实体类
 */
public class InteractLogEntity {

    /**
     * null until inserted; InteractLogEntityDao.updateKeyAfterInsert then stores the row id here.
     */
    public Long id;//互动日志id
    public String coursewareId;//课件ID
    public String stuHourDetailId;//学习明细ID
    public String quesId;//题目ID

    /**
     * Parameter order matches the table's column order, which the DAO's readEntity passes
     * positionally.
     */
    public InteractLogEntity(Long id, String coursewareId, String stuHourDetailId, String quesId) {
        this.id = id;
        this.coursewareId = coursewareId;
        this.stuHourDetailId = stuHourDetailId;
        this.quesId = quesId;
    }

    public InteractLogEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getStuHourDetailId() {
        return stuHourDetailId;
    }

    public void setStuHourDetailId(String stuHourDetailId) {
        this.stuHourDetailId = stuHourDetailId;
    }

    public String getQuesId() {
        return quesId;
    }

    public void setQuesId(String quesId) {
        this.quesId = quesId;
    }
}
