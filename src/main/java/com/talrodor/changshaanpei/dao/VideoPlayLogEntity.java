/*
 * Holds one video playback log record: the play type, the ids of the course and lesson item, the
 * start and end times, the start, end and last progress points, and a log type code. It is a plain
 * mutable bean. VideoPlayLogEntityDao reads and writes it through its getters and setters, and
 * fills it from a database row through the full constructor. The id stays null until the record is
 * inserted, and the DAO then writes the generated row id back into it.
 */
package com.talrodor.changshaanpei.dao;

public class VideoPlayLogEntity {
    /**
     * Primary key of the row. It is boxed so it can be null, which means the record has not been
     * saved yet; the DAO then leaves the key unbound so SQLite picks a new row id.
     */
    public Long id;
    /**
     * 播放类型,0:在线播放1:本地播放
     */

    public int playType;
    /**
     * 课程id
     */

    public String classStuId;
    /**
     * 课频id
     */

    public String stuHourDetailId;

    /**
     * 播放开始时间
     */

    public String playStartTime;
    /**
     * 播放结束时间
     */
    public String playEndTime;
    /**
     * 播放开始的进度
     */

    public int playStartPoint;
    /**
     * 日志类型 0, 执行拖拽动作,end　　1, 执行结束播放动作,stop_play　　后清除日志　　2, 执行播放动作,start_play
     */
    public String logType;
    /**
     * 播放结束的进度
     */
    public int playEndPoint;
    /**
     * 最后播放进度
     */

    public int lastPlayPotion;

    /**
     * Starts as a non-null value, so a record built with the no-arg constructor binds column 5
     * instead of leaving it NULL; the full constructor and the setter can still store null.
     */
    public String memberId = "";

    public VideoPlayLogEntity() {
    }

    /**
     * Used by the DAO when it reads a row. The arguments follow the table's column order, with
     * memberId fifth, right after stuHourDetailId, which differs from the field order above.
     * Callers must pass the arguments in this order or values land in the wrong fields.
     */
    public VideoPlayLogEntity(Long id, int playType, String classStuId,
            String stuHourDetailId, String memberId, String playStartTime,
            String playEndTime, int playStartPoint, String logType,
            int playEndPoint, int lastPlayPotion) {
        this.id = id;
        this.playType = playType;
        this.classStuId = classStuId;
        this.stuHourDetailId = stuHourDetailId;
        this.memberId = memberId;
        this.playStartTime = playStartTime;
        this.playEndTime = playEndTime;
        this.playStartPoint = playStartPoint;
        this.logType = logType;
        this.playEndPoint = playEndPoint;
        this.lastPlayPotion = lastPlayPotion;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getPlayType() {
        return this.playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getClassStuId() {
        return this.classStuId;
    }

    public void setClassStuId(String classStuId) {
        this.classStuId = classStuId;
    }

    public String getStuHourDetailId() {
        return this.stuHourDetailId;
    }

    public void setStuHourDetailId(String stuHourDetailId) {
        this.stuHourDetailId = stuHourDetailId;
    }

    public String getPlayStartTime() {
        return this.playStartTime;
    }

    public void setPlayStartTime(String playStartTime) {
        this.playStartTime = playStartTime;
    }

    public String getPlayEndTime() {
        return this.playEndTime;
    }

    public void setPlayEndTime(String playEndTime) {
        this.playEndTime = playEndTime;
    }

    public int getPlayStartPoint() {
        return this.playStartPoint;
    }

    public void setPlayStartPoint(int playStartPoint) {
        this.playStartPoint = playStartPoint;
    }

    public int getPlayEndPoint() {
        return this.playEndPoint;
    }

    public void setPlayEndPoint(int playEndPoint) {
        this.playEndPoint = playEndPoint;
    }

    @Override
    public String toString() {
        // Prints only the play type, the lesson item id and the two progress points; the id,
        // times, member id, log type and last position are left out.
        return "VideoPlayLogEntity{" +
                ", playType=" + playType +
                ", stuHourDetailId='" + stuHourDetailId + '\'' +
                ", playStartPoint=" + playStartPoint +
                ", playEndPoint=" + playEndPoint +
                '}';
    }

    public int getLastPlayPotion() {
        return this.lastPlayPotion;
    }

    public void setLastPlayPotion(int lastPlayPotion) {
        this.lastPlayPotion = lastPlayPotion;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getLogType() {
        return this.logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }
}
