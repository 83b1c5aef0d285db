/*
 * Mirrors the public-class courseware fields as public fields and adds isSelected. It implements
 * MultiItemEntity from the BaseRecyclerViewAdapterHelper library, so a multi-type adapter can ask
 * each item for its view type through getItemType.
 */
package com.talrodor.changshaanpei.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PublicCourseEntity implements MultiItemEntity {


    public String detailId;
    public String packId;
    public String chapterId;
    public String sectionContent;
    public String coursewareId;
    public String vvid;
    public int videoTime;
    public String attachmentId;
    public double fileSize;
    public String teacherName;
    public int watchCount;
    public int currentPoint;
    /**
     * SectionEntity.getItemType returns the same literal 2, so items of both classes report the
     * same view type.
     */
    public static final int TYPE_COURSE = 2;
    /**
     * Starts false; the class itself never changes it.
     */
    public boolean isSelected;



    /**
     * Leaves out detailId, currentPoint and isSelected, so two items that differ only in those
     * fields print the same.
     */
    @Override
    public String toString() {
        return "PublicCourseEntity{" +
                "packId='" + packId + '\'' +
                ", chapterId='" + chapterId + '\'' +
                ", sectionContent='" + sectionContent + '\'' +
                ", coursewareId='" + coursewareId + '\'' +
                ", vvid='" + vvid + '\'' +
                ", videoTime=" + videoTime +
                ", attachmentId='" + attachmentId + '\'' +
                ", fileSize=" + fileSize +
                ", teacherName='" + teacherName + '\'' +
                ", watchCount=" + watchCount +
                '}';
    }

    /**
     * Returns the constant for every instance, whatever its fields hold.
     */
    @Override
    public int getItemType() {
        return TYPE_COURSE;
    }
}
