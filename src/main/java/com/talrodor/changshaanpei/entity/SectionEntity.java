/*
 * Holds one video section for listing, playback and download: its ids, names and content, play
 * progress and count, file size, teacher, evaluation status, download state and rate, bitrate, and
 * a list of interactive questions. It implements MultiItemEntity and returns item type 2 for every
 * instance.
 */
package com.talrodor.changshaanpei.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SectionEntity implements MultiItemEntity {

    public int selectId;
    public int videoCurrPoint;

    public String detailId;

    public String sectionSerialno;
    public String logType;

    public String sectionName;

    public String vVID;

    public int videoPlayDuration;

    public String packId;
    public String sectionContent;
    public int playRate;//播放进度
    public int playCount;//播放次数

    public String attachmentId;
    /**
     * Set to 0 explicitly; a double field would start at 0.0 anyway.
     */
    public double fileSize = 0;
    public String teacherName;
    public String coursewareId;
    public String coursewareName;
    public String chapterId;
    public int videoTime;
    public int evalStatus;

    public int chapterSerialno;
    public String ClassStuId;

    /**
     * Starting at 3 means a newly created section shows the not-downloaded state until something
     * updates it.
     */
    public int DownStatus = 3;//0:等待中 1：已完成 2：暂停中 3：未下载 4: 出现错误

    public int DownRate;

    public int bitrate;

    /**
     * The elements are the InteractsBean nested in VideoListEntity, not the InteractsBean declared
     * further down in this class, so the two types cannot be swapped for one another.
     */
    public List<VideoListEntity.ChaptersBean.SectionsBean.InteractsBean> interacts;




    /**
     * Prints every field except logType and ClassStuId; interacts is printed through the list's
     * own toString.
     */
    @Override
    public String toString() {
        return "SectionEntity{" +
                "selectId=" + selectId +
                ", videoCurrPoint=" + videoCurrPoint +
                ", detailId='" + detailId + '\'' +
                ", sectionSerialno='" + sectionSerialno + '\'' +
                ", sectionName='" + sectionName + '\'' +
                ", vVID='" + vVID + '\'' +
                ", videoPlayDuration=" + videoPlayDuration +
                ", packId='" + packId + '\'' +
                ", sectionContent='" + sectionContent + '\'' +
                ", playRate=" + playRate +
                ", playCount=" + playCount +
                ", attachmentId='" + attachmentId + '\'' +
                ", fileSize=" + fileSize +
                ", teacherName='" + teacherName + '\'' +
                ", coursewareId='" + coursewareId + '\'' +
                ", coursewareName='" + coursewareName + '\'' +
                ", chapterId='" + chapterId + '\'' +
                ", videoTime=" + videoTime +
                ", evalStatus=" + evalStatus +
                ", chapterSerialno=" + chapterSerialno +
                ", DownStatus=" + DownStatus +
                ", DownRate='" + DownRate + '\'' +
                ", bitrate='" + bitrate + '\'' +
                ", interacts=" + interacts +
                '}';
    }

    /**
     * A separate type from the list elements above, despite the matching name; it holds one
     * interactive question's timing, order, type, text, options and answers.
     */
    public static class InteractsBean {

        public int interactType;
        public int pauseDuration;
        public int serialNo;
        public String quesId;
        public String answerType;
        public int quesType;
        public int playSerialNo;
        public String interactId;
        public String coursewareId;
        public int playCurrPoint;
        public String quesPicture;
        public String quesSubject;
        public String quesAnswerS;
        public String quesAnalysis;
        public String quesAnswerC;
        public List<String> quesOption;

    }

    /**
     * Returns the literal 2, the same value as PublicCourseEntity.TYPE_COURSE, although it does
     * not refer to that constant.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
