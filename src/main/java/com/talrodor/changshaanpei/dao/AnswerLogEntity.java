/*
 * Holds one answer-log row of the ANSWER_LOG_ENTITY table as public fields with matching getters
 * and setters. AnswerLogEntityDao builds instances through the full constructor when reading a
 * cursor. It reads fields through the getters when binding an insert or update, and refreshes
 * existing instances through the setters. The id stays null until the row is inserted, when the
 * DAO writes the new row id back. The four primitive fields map to NOT NULL columns, and the
 * String fields map to nullable TEXT columns.
 */
package com.talrodor.changshaanpei.dao;

/**
 * answerLog实体类
 */
public class AnswerLogEntity {
    /**
     * Boxed so null can mean "no row yet": the DAO leaves a null id unbound on insert, hasKey
     * returns false for it, and updateKeyAfterInsert fills it with the row id.
     */
    public Long id;
    /**
     * Primitive, so it is never null and defaults to 0, matching its NOT NULL INTEGER column.
     */
    public int serNo;
    public String classStuId;
    public String businessQuesId;
    public String quesId;
    public String quesType;
    public String quesOption;
    public String quesAnswerC;
    public String quesAnswerS;
    /**
     * quesStatus and source are stored in NOT NULL INTEGER columns and default to 0 when built
     * with the empty constructor.
     */
    public int quesStatus;
    public int source;
    public String answerTime;
    /**
     * Persisted as INTEGER 1 or 0 and read back as true for any nonzero value.
     */
    public boolean isUpodata;
    public String memberId;

    /**
     * Parameter order matches the column order 0 to 13 that readEntity passes in, so reordering
     * parameters silently swaps values read from the database.
     */
    public AnswerLogEntity(Long id, int serNo, String classStuId,
                           String businessQuesId, String quesId, String quesType,
                           String quesOption, String quesAnswerC, String quesAnswerS,
                           int quesStatus, int source, String answerTime,
                           boolean isUpodata, String memberId) {
        this.id = id;
        this.serNo = serNo;
        this.classStuId = classStuId;
        this.businessQuesId = businessQuesId;
        this.quesId = quesId;
        this.quesType = quesType;
        this.quesOption = quesOption;
        this.quesAnswerC = quesAnswerC;
        this.quesAnswerS = quesAnswerS;
        this.quesStatus = quesStatus;
        this.source = source;
        this.answerTime = answerTime;
        this.isUpodata = isUpodata;
        this.memberId = memberId;
    }

    /**
     * Leaves ids and strings null, ints 0 and the flag false, which the in-place readEntity then
     * overwrites from a cursor.
     */
    public AnswerLogEntity() {
    }

    @Override
    public String toString() {
        // The text lists every field except id, so two rows differing only in key print the same.
        return "AnswerLogEntity{" +
                ", serNo=" + serNo +
                ", classStuId='" + classStuId + '\'' +
                ", businessQuesId='" + businessQuesId + '\'' +
                ", quesId='" + quesId + '\'' +
                ", quesType='" + quesType + '\'' +
                ", quesOption='" + quesOption + '\'' +
                ", quesAnswerC='" + quesAnswerC + '\'' +
                ", quesAnswerS='" + quesAnswerS + '\'' +
                ", quesStatus=" + quesStatus +
                ", source=" + source +
                ", answerTime='" + answerTime + '\'' +
                ", isUpodata=" + isUpodata +
                ", memberId='" + memberId + '\'' +
                '}';
    }

    public String getClassStuId() {
        return classStuId;
    }

    public void setClassStuId(String classStuId) {
        this.classStuId = classStuId;
    }

    public String getBusinessQuesId() {
        return businessQuesId;
    }

    public void setBusinessQuesId(String businessQuesId) {
        this.businessQuesId = businessQuesId;
    }

    public String getQuesId() {
        return quesId;
    }

    public void setQuesId(String quesId) {
        this.quesId = quesId;
    }

    public String getQuesType() {
        return quesType;
    }

    public void setQuesType(String quesType) {
        this.quesType = quesType;
    }

    public String getQuesOption() {
        return quesOption;
    }

    public void setQuesOption(String quesOption) {
        this.quesOption = quesOption;
    }

    public String getQuesAnswerC() {
        return quesAnswerC;
    }

    public void setQuesAnswerC(String quesAnswerC) {
        this.quesAnswerC = quesAnswerC;
    }

    public String getQuesAnswerS() {
        return quesAnswerS;
    }

    public void setQuesAnswerS(String quesAnswerS) {
        this.quesAnswerS = quesAnswerS;
    }

    public int getQuesStatus() {
        return quesStatus;
    }

    public void setQuesStatus(int quesStatus) {
        this.quesStatus = quesStatus;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * The DAO calls this getter when binding column 13, so renaming it means changing both
     * bindValues overloads.
     */
    public boolean getIsUpodata() {
        return isUpodata;
    }

    /**
     * The argument named isUpload is stored into the isUpodata field.
     */
    public void setIsUpodata(boolean isUpload) {
        this.isUpodata = isUpload;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    /**
     * Returns null for an entity that has not been inserted yet.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSerNo() {
        return serNo;
    }

    public void setSerNo(int serNo) {
        this.serNo = serNo;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
