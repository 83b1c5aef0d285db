/*
 * Weekly question set: counts and flags plus a question list that reuses
 * ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean, so changing that type also changes this
 * one.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class WeeklyQuestionBean {

    public int completeNum;
    public int correct;
    public String date;
    public String isComplete;
    public String week;
    public int correctNum;
    public int timeOut;
    public int taskNum;
    public List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> questions;

}
