/*
 * Holds one public-class courseware item behind getter and setter pairs: ids, section content,
 * video time, file size, teacher and watch count. currentPoint is the exception: it is a public
 * field with no accessor. Each accessor only reads or writes its private field with no checks, so
 * null strings and any numbers pass straight through.
 */
package com.talrodor.changshaanpei.entity;

public class PublicClassEntity {
    private String detailId;
    /**
     * Public and without a getter or setter, unlike every other field; callers read and assign it
     * directly.
     */
    public int currentPoint;

    /**
     * Returns null until setDetailId is called, since nothing else assigns this field.
     */
    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getSectionContent() {
        return sectionContent;
    }

    public void setSectionContent(String sectionContent) {
        this.sectionContent = sectionContent;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getVvid() {
        return vvid;
    }

    public void setVvid(String vvid) {
        this.vvid = vvid;
    }

    /**
     * Whole number; the setter stores whatever int it is given, including negative values.
     */
    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    /**
     * Double, so fractional sizes are kept; it starts at 0.0 until set.
     */
    public double getFileSize() {
        return fileSize;
    }

    public void setFileSize(double fileSize) {
        this.fileSize = fileSize;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    /**
     * These fields are declared after the accessors that use them, which Java allows; they start
     * as null or zero until a setter runs.
     */
    private String packId;
    private String chapterId;
    private String sectionContent;
    private String coursewareId;
    private String vvid;
    private int videoTime;
    private String attachmentId;
    private double fileSize;
    private String teacherName;
    private int watchCount;




    /**
     * Prints all twelve fields, currentPoint included, with strings in quotes; unset strings
     * appear as 'null'.
     */
    @Override
    public String toString() {
        return "PublicClassEntity{" +
                "detailId='" + detailId + '\'' +
                ", packId='" + packId + '\'' +
                ", chapterId='" + chapterId + '\'' +
                ", sectionContent='" + sectionContent + '\'' +
                ", coursewareId='" + coursewareId + '\'' +
                ", vvid='" + vvid + '\'' +
                ", videoTime=" + videoTime +
                ", attachmentId='" + attachmentId + '\'' +
                ", fileSize=" + fileSize +
                ", teacherName='" + teacherName + '\'' +
                ", watchCount=" + watchCount +
                ", currentPoint=" + currentPoint +
                '}';
    }
}
