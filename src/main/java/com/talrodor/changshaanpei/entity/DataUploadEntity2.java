package com.talrodor.changshaanpei.entity;

/**
 * Each document kind keeps its own int status. Every status reads 0 until set.
 */
public class DataUploadEntity2 {
    //身份证照片认证状态
    private int idCardStatus;
    //    工单状态
    private int officialStatus;
    //    叉车操作证状态
    private int OperStatus;
    //    安全生产承诺书状态
    private int commitmentStatus;
    //    中特安全生产责任保险保单状态
    private int safeStatus;
    //工伤保险证状态
    private int workingCertificateStatus;
    //健康证状态
    private int certiHeadStatus;
    //微订单状态(其他)
    private int other;
    //微订单状态(工伤保险证2.0)
    private int workingCertificateStatus2;

    /**
     * workingCertificateStatus2 is separate from workingCertificateStatus, so setting one leaves
     * the other unchanged.
     */
    public int getWorkingCertificateStatus2() {
        return workingCertificateStatus2;
    }

    public void setWorkingCertificateStatus2(int workingCertificateStatus2) {
        this.workingCertificateStatus2 = workingCertificateStatus2;
    }

    public int getWorkingCertificateStatus() {
        return workingCertificateStatus;
    }

    public void setWorkingCertificateStatus(int workingCertificateStatus) {
        this.workingCertificateStatus = workingCertificateStatus;
    }

    public int getCertiHeadStatus() {
        return certiHeadStatus;
    }

    public void setCertiHeadStatus(int certiHeadStatus) {
        this.certiHeadStatus = certiHeadStatus;
    }

    public int getOther() {
        return other;
    }

    public void setOther(int other) {
        this.other = other;
    }

    public int getSafeStatus() {
        return safeStatus;
    }

    public void setSafeStatus(int safeStatus) {
        this.safeStatus = safeStatus;
    }

    public int getCommitmentStatus() {
        return commitmentStatus;
    }

    public void setCommitmentStatus(int commitmentStatus) {
        this.commitmentStatus = commitmentStatus;
    }

    public int getOperStatus() {
        return OperStatus;
    }

    /**
     * The field is OperStatus with a capital O, so the setter can assign it without this.
     */
    public void setOperStatus(int operStatus) {
        OperStatus = operStatus;
    }

    public int getIdCardStatus() {
        return idCardStatus;
    }

    public void setIdCardStatus(int idCardStatus) {
        this.idCardStatus = idCardStatus;
    }

    public int getOfficialStatus() {
        return officialStatus;
    }

    public void setOfficialStatus(int officialStatus) {
        this.officialStatus = officialStatus;
    }
}
