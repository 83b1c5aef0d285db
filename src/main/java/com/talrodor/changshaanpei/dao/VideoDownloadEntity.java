/*
 * Holds one downloaded video's record as public fields with matching getters and setters.
 * VideoDownloadEntityDao stores it as a row of VIDEO_DOWNLOAD_ENTITY. The DAO writes the record by
 * reading the getters and rebuilds it through the 21-argument constructor or the setters. The
 * fields ischecked and isShowCheckbox are not part of that mapping, so they live only in memory.
 */
package com.talrodor.changshaanpei.dao;

import javax.annotation.PropertyKey;

/**
 * 视频下载实体类
 */
public class VideoDownloadEntity {
    /**
     * Null until the entity is inserted, after which the DAO's updateKeyAfterInsert sets it to the
     * SQLite row id. A null id on insert lets SQLite choose one.
     */
    public Long id;

    public String ClassStuId;

    public String StuHourDetailId;

    public String CoursewareId;

    /**
     * The DAO creates the Vvid column as TEXT UNIQUE. Inserting a second row with the same
     * non-null Vvid therefore fails the constraint, while rows with a null Vvid do not clash.
     */
    @PropertyKey
    public String Vvid;

    /**
     * Stored in the column "PlayPoint", with a capital P. Raw SQL must use that spelling, and so
     * must the column for bitrate, which is "Bitrate".
     */
    public int playPoint;

    public int videoLength;

    /**
     * FileSize and DownloadSize are stored as REAL NOT NULL, so they default to 0.0 rather than
     * null.
     */
    public double FileSize;

    public double DownloadSize;

    public int DownRate;

    public int DownStatus;

    public int bitrate;

    /**
     * Not mapped by the DAO, so it is never saved and is false on every entity the DAO loads. The
     * same holds for isShowCheckbox.
     */
    public boolean ischecked=false;

    public boolean isShowCheckbox=false;

    public  String VideoName;
    public  String VideoTeacher;
    public  int playCount;
    public  String interacts;
    public  int playRate;
    public  int videoPlayDuration;
    public String attachmentId;
    public String classId;
    public String  logType;

    @Override
    public String toString() {
        return "VideoDownloadEntity{" +
                "id=" + id +
                ", ClassStuId='" + ClassStuId + '\'' +
                ", StuHourDetailId='" + StuHourDetailId + '\'' +
                ", CoursewareId='" + CoursewareId + '\'' +
                ", Vvid='" + Vvid + '\'' +
                ", playPoint=" + playPoint +
                ", videoLength=" + videoLength +
                ", FileSize='" + FileSize + '\'' +
                ", DownloadSize='" + DownloadSize + '\'' +
                ", DownRate='" + DownRate + '\'' +
                ", DownStatus='" + DownStatus + '\'' +
                ", bitrate='" + bitrate + '\'' +
                ", playCount=" + playCount +
                ", playRate=" + playRate +
                ", videoPlayDuration=" + videoPlayDuration +
                ", ischecked=" + ischecked +
                ", isShowCheckbox=" + isShowCheckbox +
                ", VideoName='" + VideoName + '\'' +
                ", VideoTeacher='" + VideoTeacher + '\'' +
                ", interacts='" + interacts + '\'' +
                ", attachmentId='" + attachmentId + '\'' +
                ", classId='" + classId + '\'' +

                '}';
    }

    /**
     * Leaves id and all strings null, every number 0 and both flags false. Inserting such an
     * instance still gives it an id.
     */
    public VideoDownloadEntity() {
    }

    /**
     * The parameter order follows the table's column order, which is not the field order; for
     * example playCount comes before VideoName. The DAO's readEntity passes cursor columns 0 to 20
     * positionally, so reordering these parameters would put values into the wrong fields.
     */
    public VideoDownloadEntity(Long id, String ClassStuId,
            String StuHourDetailId, String CoursewareId, String Vvid,
            int playPoint, int videoLength, double FileSize, double DownloadSize,
            int DownRate, int DownStatus, int bitrate, int playCount,
            int playRate, int videoPlayDuration, String VideoName, String VideoTeacher,
            String interacts, String attachmentId, String classId,String  logType) {
        this.id = id;
        this.ClassStuId = ClassStuId;
        this.StuHourDetailId = StuHourDetailId;
        this.CoursewareId = CoursewareId;
        this.Vvid = Vvid;
        this.playPoint = playPoint;
        this.videoLength = videoLength;
        this.FileSize = FileSize;
        this.DownloadSize = DownloadSize;
        this.DownRate = DownRate;
        this.DownStatus = DownStatus;
        this.bitrate = bitrate;
        this.playCount = playCount;
        this.playRate = playRate;
        this.videoPlayDuration = videoPlayDuration;
        this.VideoName = VideoName;
        this.VideoTeacher = VideoTeacher;
        this.interacts = interacts;
        this.attachmentId = attachmentId;
        this.classId = classId;
        this.logType=logType;
    }

    public String getClassStuId() {
        return this.ClassStuId;
    }

    public void setClassStuId(String ClassStuId) {
        this.ClassStuId = ClassStuId;
    }

    public String getStuHourDetailId() {
        return this.StuHourDetailId;
    }

    public void setStuHourDetailId(String StuHourDetailId) {
        this.StuHourDetailId = StuHourDetailId;
    }

    public String getCoursewareId() {
        return this.CoursewareId;
    }

    public void setCoursewareId(String CoursewareId) {
        this.CoursewareId = CoursewareId;
    }

    public String getVvid() {
        return this.Vvid;
    }

    public void setVvid(String Vvid) {
        this.Vvid = Vvid;
    }

    public int getPlayPoint() {
        return this.playPoint;
    }

    public void setPlayPoint(int playPoint) {
        this.playPoint = playPoint;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIschecked() {
        return this.ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public boolean getIsShowCheckbox() {
        return this.isShowCheckbox;
    }

    public void setIsShowCheckbox(boolean isShowCheckbox) {
        this.isShowCheckbox = isShowCheckbox;
    }

    public String getVideoName() {
        return this.VideoName;
    }

    public void setVideoName(String VideoName) {
        this.VideoName = VideoName;
    }

    public String getVideoTeacher() {
        return this.VideoTeacher;
    }

    public void setVideoTeacher(String VideoTeacher) {
        this.VideoTeacher = VideoTeacher;
    }

    public int getPlayCount() {
        return this.playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public String getInteracts() {
        return this.interacts;
    }

    public void setInteracts(String interacts) {
        this.interacts = interacts;
    }

    public int getPlayRate() {
        return this.playRate;
    }

    public void setPlayRate(int playRate) {
        this.playRate = playRate;
    }

    public int getVideoLength() {
        return this.videoLength;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public int getVideoPlayDuration() {
        return this.videoPlayDuration;
    }

    public void setVideoPlayDuration(int videoPlayDuration) {
        this.videoPlayDuration = videoPlayDuration;
    }

    public String getAttachmentId() {
        return this.attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getClassId() {
        return this.classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public double getFileSize() {
        return this.FileSize;
    }

    public void setFileSize(double FileSize) {
        this.FileSize = FileSize;
    }

    public double getDownloadSize() {
        return this.DownloadSize;
    }

    public void setDownloadSize(double DownloadSize) {
        this.DownloadSize = DownloadSize;
    }

    public int getDownRate() {
        return this.DownRate;
    }

    public void setDownRate(int DownRate) {
        this.DownRate = DownRate;
    }

    public int getDownStatus() {
        return this.DownStatus;
    }

    public void setDownStatus(int DownStatus) {
        this.DownStatus = DownStatus;
    }

    public int getBitrate() {
        return this.bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    /**
     * logType is column 20, the last one that the DAO binds and reads.
     */
    public String getLogType() {
        return this.logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }
}
