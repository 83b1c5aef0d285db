/*
 * Data holder for one interaction photo record: a Long id, eight String fields and an int
 * updateStatus. It only stores values; every field is public and also reachable through getters
 * and setters.
 */
package com.talrodor.changshaanpei.dao;

/**
 * 互动拍照记录的实体
 */
public class InteractPhotoLogEntity {

    /**
     * Boxed Long, so an unsaved record can carry null as its id.
     */
    public Long id ;// ID (主键)
    public String ClassStuId;
    public String StuHourDetailId;
    public String  Serialno;
    public String PhotoPoint;//互动点位置
    public String InteractPhotoPath;//互动照本地路径
    public String PhotoName;//互动照名称
    /**
     * The time is kept as a String, so no parsing or format check happens here.
     */
    public String PhotoTime;//互动拍照的时间
    /**
     * Stored as any String; this class puts no limit on its values.
     */
    public String online;
    /**
     * A primitive int, so unlike the other fields it cannot be null and defaults to 0 with the
     * no-argument constructor.
     */
    public int updateStatus;//图片更新状态

    /**
     * Takes every field in declaration order; a caller must pass an int for updateStatus, never
     * null.
     */
    public InteractPhotoLogEntity(Long id, String classStuId, String stuHourDetailId, String serialno, String photoPoint, String interactPhotoPath, String photoName, String photoTime, String online, int updateStatus) {
        this.id = id;
        ClassStuId = classStuId;
        StuHourDetailId = stuHourDetailId;
        Serialno = serialno;
        PhotoPoint = photoPoint;
        InteractPhotoPath = interactPhotoPath;
        PhotoName = photoName;
        PhotoTime = photoTime;
        this.online = online;
        this.updateStatus = updateStatus;
    }

    /**
     * Leaves every reference field null and updateStatus at 0 until setters run.
     */
    public InteractPhotoLogEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClassStuId() {
        return ClassStuId;
    }

    public void setClassStuId(String classStuId) {
        ClassStuId = classStuId;
    }

    public String getStuHourDetailId() {
        return StuHourDetailId;
    }

    public void setStuHourDetailId(String stuHourDetailId) {
        StuHourDetailId = stuHourDetailId;
    }

    public String getSerialno() {
        return Serialno;
    }

    public void setSerialno(String serialno) {
        Serialno = serialno;
    }

    public String getPhotoPoint() {
        return PhotoPoint;
    }

    public void setPhotoPoint(String photoPoint) {
        PhotoPoint = photoPoint;
    }

    public String getInteractPhotoPath() {
        return InteractPhotoPath;
    }

    public void setInteractPhotoPath(String interactPhotoPath) {
        InteractPhotoPath = interactPhotoPath;
    }

    public String getPhotoName() {
        return PhotoName;
    }

    public void setPhotoName(String photoName) {
        PhotoName = photoName;
    }

    public String getPhotoTime() {
        return PhotoTime;
    }

    public void setPhotoTime(String photoTime) {
        PhotoTime = photoTime;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }
}
