/*
 * Holds one task answer record: the member, employee, task and question ids, the question type and
 * status, source, answer time, options, both answer strings, the class student id and a double
 * integral. Every field except integral is a String, so values such as quesType and quesStatus are
 * kept as text rather than numbers. toString prints all fourteen fields, with strings in quotes,
 * and any unset one as 'null'.
 */
package com.talrodor.changshaanpei.entity;

public class TaskAnswerEntity {
    public String memberId;
    public String deptEmpId;
    public String empTaskId;
    public String empTaskDetailId;
    public String quesId;
    public String quesType;
    public String source;
    public String answerTime;
    public String quesOption;
    public String quesAnswerC;
    public String classStuId;
    public String quesAnswerS;
    public String quesStatus;
    public double integral;

    @Override
    public String toString() {
        return "TaskAnswerEntity{" +
                "memberId='" + memberId + '\'' +
                ", deptEmpId='" + deptEmpId + '\'' +
                ", empTaskId='" + empTaskId + '\'' +
                ", empTaskDetailId='" + empTaskDetailId + '\'' +
                ", quesId='" + quesId + '\'' +
                ", quesType='" + quesType + '\'' +
                ", source='" + source + '\'' +
                ", answerTime='" + answerTime + '\'' +
                ", quesOption='" + quesOption + '\'' +
                ", quesAnswerC='" + quesAnswerC + '\'' +
                ", classStuId='" + classStuId + '\'' +
                ", quesAnswerS='" + quesAnswerS + '\'' +
                ", quesStatus='" + quesStatus + '\'' +
                ", integral=" + integral +
                '}';
    }
}
