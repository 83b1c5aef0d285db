/*
 * Holds boolean flags, each marking one kind of certificate edit or document upload. Every flag
 * starts false, so a new instance marks nothing until a caller sets a flag. Nothing here stops
 * several flags from being true at once, so a receiver must decide how to read combinations.
 */
package com.talrodor.changshaanpei.entity;

public class PostDataEvent {

    //是否是修改临时合格证
    public boolean isUpdataProof = false;
    //是否是修改借记卡
    public boolean isUpdataCard = false;
    //是否是修改学员基本信息
    public boolean isUpdataEducation = false;
    //是否是上传体检表
    public boolean isTuploadReport = false;
    //是否是上传入学通知书
    public boolean isUploadAdmissionNotice = false;
    //是否是上传课堂笔记
    public boolean isUploadStudyNotes = false;
    //是否是修改特种作业资格证
    public boolean isUpdataSpecialWork = false;
    //是否是修改健康证
    public boolean isUpdataHealth = false;
    //是否是修改三级安全教育
    public boolean isUpdataSafely = false;
    //是否是修改相关工种证件
    public boolean isUpdataWork = false;
    //是否是修改其他证件
    public boolean isUpdataOther = false;

}
