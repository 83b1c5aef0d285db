/*
 * Holds a mock exam's rules and identity: pass score, duration, question counts for each kind,
 * total, days and attempts remaining, and the codes and ids that tie it to a member, area and job
 * class.
 */
package com.talrodor.changshaanpei.entity;

public class PublicMockExamInfoEntity {

    public int passScore;
    public int examDuration;
    public int radioNumT;
    public int multiselectNumT;
    public int judgeNumT;
    public int totalNum;
    public int surplusDays;
    public int surplusNum;
    public int totalScore;
    public String ruleId;
    public String examName;
    public String operItemCode;
    public String qualTypeCode;
    public String jobClassCode;
    public String memberExamId;
    public String examType;
    public String memberId;
    public String areaCode;

}
