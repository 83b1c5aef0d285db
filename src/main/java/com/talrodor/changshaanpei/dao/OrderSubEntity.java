package com.talrodor.changshaanpei.dao;

/**
 * 顺序练习进度: the local question bank (questionbeans, a JSON array) of one class student and job
 * class, with the question number reached (position) and the bank version. OrderSubEntityDao keeps
 * one row per (classStuId, jobClassCode), so insertOrReplace overwrites the earlier row.
 */
public class OrderSubEntity {

    public Long id;
    public String classStuId;
    public String jobClassCode;//岗位code
    public String version;//题库版本
    public int position;//当前题号
    public String questionbeans;//题目列表(JSON)

    public OrderSubEntity(Long id, String classStuId, String jobClassCode, String version, int position, String questionbeans) {
        this.id = id;
        this.classStuId = classStuId;
        this.jobClassCode = jobClassCode;
        this.version = version;
        this.position = position;
        this.questionbeans = questionbeans;
    }

    public OrderSubEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClassStuId() {
        return classStuId;
    }

    public void setClassStuId(String classStuId) {
        this.classStuId = classStuId;
    }

    public String getJobClassCode() {
        return jobClassCode;
    }

    public void setJobClassCode(String jobClassCode) {
        this.jobClassCode = jobClassCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getQuestionbeans() {
        return questionbeans;
    }

    public void setQuestionbeans(String questionbeans) {
        this.questionbeans = questionbeans;
    }
}
