package com.talrodor.changshaanpei.dao;

/**
 * 在线时长记录: one row per timer tick in HomeActivity, uploaded as a JSON array and then deleted.
 * Field order matches the column indexes 0 to 3 that OnlineLogEntityDao binds and reads.
 */
public class OnlineLogEntity {

    public Long id;
    public String memberId;
    public String deptEmpId;
    public String onlineDuration;//在线时长(分钟)

    public OnlineLogEntity(Long id, String memberId, String deptEmpId, String onlineDuration) {
        this.id = id;
        this.memberId = memberId;
        this.deptEmpId = deptEmpId;
        this.onlineDuration = onlineDuration;
    }

    public OnlineLogEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getDeptEmpId() {
        return deptEmpId;
    }

    public void setDeptEmpId(String deptEmpId) {
        this.deptEmpId = deptEmpId;
    }

    public String getOnlineDuration() {
        return onlineDuration;
    }

    public void setOnlineDuration(String onlineDuration) {
        this.onlineDuration = onlineDuration;
    }
}
