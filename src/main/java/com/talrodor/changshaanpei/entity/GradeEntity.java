package com.talrodor.changshaanpei.entity;

/**
 * One exam result of a class student (hn/stu/grade.do).
 */
public class GradeEntity {
    private String examTime;
    private String examName;
    private int score;
    /** "0" for a first sitting; any other value marks a retake. */
    private String isRepair;

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getIsRepair() {
        return isRepair;
    }

    public void setIsRepair(String isRepair) {
        this.isRepair = isRepair;
    }
}
