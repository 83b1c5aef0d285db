/*
 * Holds one question for answering or review: its type, system and chosen answers, options,
 * subject, picture, analysis, contest ids and display flags. toString prints only serialNo, id,
 * quesType, quesAnswerC, quesOption, quesId and isCollection.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class MyAllErrorEntity {
    //1:单选题 2:多选题 3:判断题  如果type为4：简答题，输入框答题  输入框的不少了写额外逻辑
    public int quesType;
    //    ABCD
    public String quesAnswerC;
    //    错题id
    public String id;
    /**
     * quesOption is a list, while quesOptions is a single string; they are separate fields and
     * neither is derived from the other.
     */
    public List<String> quesOption;
    public String quesAnswerS;//系统答案
    public String quesId;//题目id
    public String quesPicture;//	图片url  可以为空 不为空要加载
    public String quesSubject;//	题目
    public String quesOptions;//	String	无	A：aa  +  B：bb
    public String quesAnalysis;//	String	无	题目解析
    public boolean isJudgeIsRight;
    public boolean isActionDown;
    public boolean isCollection;
    public String contestId;
    public String contestAnswerId;
    public String contestAnswerDetailId;
    public String answerTime;

    @Override
    public String toString() {
        return "MyAllErrorEntity{" +
                "serialNo=" + serialNo +
                ", id='" + id + '\'' +
                ", quesType=" + quesType +
                ", quesAnswerC='" + quesAnswerC + '\'' +
                ", quesOption=" + quesOption +
                ", quesId='" + quesId + '\'' +
                ", isCollection=" + isCollection +
                '}';
    }

    /**
     * Declared after toString but still an ordinary instance field, 0 until set.
     */
    public int serialNo;//序号
}
