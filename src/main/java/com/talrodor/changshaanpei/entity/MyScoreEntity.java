/*
 * Pairs whole-number summary figures for exams and passes with a list of MyScoreBean entries, one
 * for each exam taken. Because avgScore is an int, any fractional part of an average is not held
 * here.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class MyScoreEntity {

    public int pass;
    public int avgScore;
    public int examCount;
    public int passCount;
    public int passRank;
    public List<MyScoreBean> myScore;


    public static class MyScoreBean {

        public String examId;
        public String examName;
        public String examStartDate;
        public int examScore;
        public int examDuration;
        public int examDate;
        public int isPass;

    }


}
