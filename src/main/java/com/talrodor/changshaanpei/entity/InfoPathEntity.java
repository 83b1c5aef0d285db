/*
 * Holds one image path string per document kind: ID card sides, education proof, operation
 * certificate sides, pledges, other certificates and study records. It extends BaseBean from the
 * database package. Each path is set and read through its own setter and getter with no
 * validation, so any field may be null or empty and no call order is needed. toString prints only
 * eight of the fifteen paths.
 */
package com.talrodor.changshaanpei.entity;

import com.talrodor.changshaanpei.database.BaseBean;

public class InfoPathEntity extends BaseBean {
    /**
     * Every path below starts null and stays so until its setter runs; nothing here checks that a
     * path exists or points to an image.
     */
    private String workingCertificateImgPath;
    private String certiHeadImgPath;//机构入职证明
    /**
     * The ID card front/back pair and the operation certificate front/back pair are separate
     * fields, so each side must be set on its own.
     */
    private String idFaceImgPath; //身份证正面
    private String idBackImgPath; //身份证反面
    private String educateImgPath; // 学历证明
    private String operFaceImgPath;//操作证正面
    private String operBackImgPath;//操作证反面
    private String promiseImgPath;// 诚信承诺
    private String saftyImgPath; //安全承诺
    private String otherImgPath; //个人其他证书
    private String studyNotesImgPath; //人力学习记录
    private String studyRegisterImgPath; //学员学习登记表
    /**
     * abilityImgPath and specialAbilityImgPath are distinct fields; setting one leaves the other
     * unchanged.
     */
    private String abilityImgPath;//施工企业个人能力证明
    private String specialAbilityImgPath;// 专业执业资格证书（特种作业人员个人能力证明）
    private String admissionNoticeImgPath;//	高考准考证

    /**
     * Getters and setters below only read or write the field of the same name; their order differs
     * from the field order.
     */
    public String getWorkingCertificateImgPath() {
        return workingCertificateImgPath;
    }

    public void setWorkingCertificateImgPath(String workingCertificateImgPath) {
        this.workingCertificateImgPath = workingCertificateImgPath;
    }

    public String getCertiHeadImgPath() {
        return certiHeadImgPath;
    }

    public void setCertiHeadImgPath(String certiHeadImgPath) {
        this.certiHeadImgPath = certiHeadImgPath;
    }

    public String getIdFaceImgPath() {
        return idFaceImgPath;
    }

    public void setIdFaceImgPath(String idFaceImgPath) {
        this.idFaceImgPath = idFaceImgPath;
    }

    public String getEducateImgPath() {
        return educateImgPath;
    }

    public void setEducateImgPath(String educateImgPath) {
        this.educateImgPath = educateImgPath;
    }

    public String getOperFaceImgPath() {
        return operFaceImgPath;
    }

    public void setOperFaceImgPath(String operFaceImgPath) {
        this.operFaceImgPath = operFaceImgPath;
    }

    public String getPromiseImgPath() {
        return promiseImgPath;
    }

    public void setPromiseImgPath(String promiseImgPath) {
        this.promiseImgPath = promiseImgPath;
    }

    public String getSaftyImgPath() {
        return saftyImgPath;
    }

    public void setSaftyImgPath(String saftyImgPath) {
        this.saftyImgPath = saftyImgPath;
    }

    public String getOperBackImgPath() {
        return operBackImgPath;
    }

    public void setOperBackImgPath(String operBackImgPath) {
        this.operBackImgPath = operBackImgPath;
    }

    public String getIdBackImgPath() {
        return idBackImgPath;
    }

    public void setIdBackImgPath(String idBackImgPath) {
        this.idBackImgPath = idBackImgPath;
    }

    public String getOtherImgPath() {
        return otherImgPath;
    }

    public void setOtherImgPath(String otherImgPath) {
        this.otherImgPath = otherImgPath;
    }

    public String getStudyNotesImgPath() {
        return studyNotesImgPath;
    }

    public void setStudyNotesImgPath(String studyNotesImgPath) {
        this.studyNotesImgPath = studyNotesImgPath;
    }

    public String getStudyRegisterImgPath() {
        return studyRegisterImgPath;
    }

    public void setStudyRegisterImgPath(String studyRegisterImgPath) {
        this.studyRegisterImgPath = studyRegisterImgPath;
    }

    public String getAbilityImgPath() {
        return abilityImgPath;
    }

    public void setAbilityImgPath(String abilityImgPath) {
        this.abilityImgPath = abilityImgPath;
    }

    public String getAdmissionNoticeImgPath() {
        return admissionNoticeImgPath;
    }

    public void setAdmissionNoticeImgPath(String admissionNoticeImgPath) {
        this.admissionNoticeImgPath = admissionNoticeImgPath;
    }

    public String getSpecialAbilityImgPath() {
        return specialAbilityImgPath;
    }

    public void setSpecialAbilityImgPath(String specialAbilityImgPath) {
        this.specialAbilityImgPath = specialAbilityImgPath;
    }

    /**
     * Prints the idFace, educate, operFace, promise, safty, operBack, workingCertificate and
     * idBack paths only. certiHead, other, studyNotes, studyRegister, ability, specialAbility and
     * admissionNotice are left out, so debug output never shows them.
     */
    @Override
    public String toString() {
        return "InfoPathEntity{" +
                "idFaceImgPath='" + idFaceImgPath + '\'' +
                ", educateImgPath='" + educateImgPath + '\'' +
                ", operFaceImgPath='" + operFaceImgPath + '\'' +
                ", promiseImgPath=" + promiseImgPath +
                ", saftyImgPath='" + saftyImgPath + '\'' +
                ", operBackImgPath='" + operBackImgPath + '\'' +
                ", workingCertificateImgPath='" + workingCertificateImgPath + '\'' +
                ", idBackImgPath='" + idBackImgPath + '\'' +

                '}';
    }
}
