/*
 * Describes an online exam's setup through its question counts for each kind, its duration, pass
 * and total scores, the last score and the remaining attempts. It also holds a list of ExamBean
 * entries, one for each past attempt. The count fields are independent of one another, so nothing
 * here checks that they add up to totalNum.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class OnlineExamInfoEntity {

    public int examStatus;
    public int totalNum;
    public int radioNum;
    public int multiselectNum;
    public int judgeNum;
    public double examDuration;
    public int passScore;
    public double lastScore;
    public int totalScore;
    public int surplusNum;
    public List<ExamBean> exam;


    /**
     * One listed exam attempt, with an int score and a double duration.
     */
    public static class ExamBean {

        public String examId;
        public String examName;
        public String examDate;
        public int score;
        public int status;
        public double examDuration;
    }

}
