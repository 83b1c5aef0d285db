/*
 * Plain data holder for one row of the CHAPTER_EXE_POS table, linking a ClassStuId and a ChapterId
 * to an Integer Pos; ChapterExePosDao fills and reads it through the getters and setters.
 */
package com.talrodor.changshaanpei.dao;

public class ChapterExePos {

    /**
     * Stays null until the entity is inserted; the DAO then writes the new SQLite row id back
     * here.
     */
    public Long id;
    public String ClassStuId;
    public String ChapterId;//章节ID
    public Integer Pos;

    public ChapterExePos(Long id, String classStuId, String chapterId, Integer pos) {
        this.id = id;
        ClassStuId = classStuId;
        ChapterId = chapterId;
        Pos = pos;
    }

    public ChapterExePos() {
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

    public String getChapterId() {
        return ChapterId;
    }

    public void setChapterId(String chapterId) {
        ChapterId = chapterId;
    }

    public Integer getPos() {
        return Pos;
    }

    public void setPos(Integer pos) {
        Pos = pos;
    }
}
