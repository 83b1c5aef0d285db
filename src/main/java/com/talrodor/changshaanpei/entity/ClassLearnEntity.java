/*
 * Describes one courseware item by name, address, id, teacher, file size and type. All fields are
 * private and are reached through plain getters and setters.
 */
package com.talrodor.changshaanpei.entity;

public class ClassLearnEntity {

    /**
     * coursewareName	课件名称	string
     * url	课件地址	string
     * coursewareId	课件主键	string
     * teacherName	教师
     * fileSize	文件大小	string
     */

    private String coursewareName;
    private String url;
    private String coursewareId;
    private String teacherName;
    /**
     * The file size is kept as a string, so it has to be parsed before any arithmetic or
     * comparison.
     */
    private String fileSize;
    /**
     * The type code is not listed in the field notes above, and no meaning for its values is given
     * in this class.
     */
    private int coursewareType;

    public int getCoursewareType() {
        return coursewareType;
    }

    public void setCoursewareType(int coursewareType) {
        this.coursewareType = coursewareType;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getCoursewareName() {
        return coursewareName;
    }

    public void setCoursewareName(String coursewareName) {
        this.coursewareName = coursewareName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
