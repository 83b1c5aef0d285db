/*
 * One chapter row in an expandable list, whose children are SectionEntity items managed by the
 * base class. It holds the chapter's name, hours, id, content and study rate.
 */
package com.talrodor.changshaanpei.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ChapterEntity extends AbstractExpandableItem<SectionEntity> implements MultiItemEntity {


    /**
     * 章名称
     */
    public String chapterName;
    public String chapterSerialno;
    /**
     * 章学时
     */
    public double chapterShouldHour;

    /**
     * 完成学时
     */
    public double chapterAlreadyHour;

    /**
     * 章ID（唯一标识）
     */
    public String detailId;
    /**
     * 章内容
     */
    public String chapterContent;
    /**
     * 学习进度
     */
    public int studyRate;
    public List<SectionEntity> sections;

    /**
     * chapterSerialno and sections are not set here, so they stay null until assigned elsewhere.
     */
    public ChapterEntity(String chapterName, double chapterShouldHour, double chapterAlreadyHour, String detailId, String chapterContent, int studyRate) {
        this.chapterName = chapterName;
        this.chapterShouldHour = chapterShouldHour;
        this.chapterAlreadyHour = chapterAlreadyHour;
        this.detailId = detailId;
        this.chapterContent = chapterContent;
        this.studyRate = studyRate;
    }

    /**
     * Both the level and the item type are fixed at 1, so every chapter sits at the same depth and
     * uses the same view type.
     */
    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
