package com.talrodor.changshaanpei.dao;

/**
 * Last known play position of one study detail (stuHourDetailId). Field order matches the column
 * indexes 0 to 4 that PlayStatusEntityDao binds and reads.
 */
public class PlayStatusEntity {

    public Long id;
    public int playPos;//播放位置
    public int playRate;//播放进度
    public String stuHourDetailId;//学习明细ID
    public String endTime;//最后播放时间

    /**
     * Keep the argument order id, playPos, playRate, stuHourDetailId, endTime. PlayStatusEntityDao
     * passes cursor columns to it by position.
     */
    public PlayStatusEntity(Long id, int playPos, int playRate, String stuHourDetailId, String endTime) {
        this.id = id;
        this.playPos = playPos;
        this.playRate = playRate;
        this.stuHourDetailId = stuHourDetailId;
        this.endTime = endTime;
    }

    public PlayStatusEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getPlayPos() {
        return playPos;
    }

    public void setPlayPos(int playPos) {
        this.playPos = playPos;
    }

    public int getPlayRate() {
        return playRate;
    }

    public void setPlayRate(int playRate) {
        this.playRate = playRate;
    }

    public String getStuHourDetailId() {
        return stuHourDetailId;
    }

    public void setStuHourDetailId(String stuHourDetailId) {
        this.stuHourDetailId = stuHourDetailId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
