package com.talrodor.changshaanpei.entity;

public class MockInfoEntity {
    public String ruleId;//模拟考试规则ID
    public String memberExamId;//考试 memberId
    public String examName;//考试名称
    public String qualTypeCode;//资格类型编码
    public String operItemCode;//操作项目编码
    public String jobClassCode;//行业编码
    public String areaCode;//行政编码
    public int examType;//考试类型
    public int examDuration;//考试时长
    public int totalNum;//总题数
    /**
     * Counts are ints and read 0 until assigned.
     */
    public int surplusNum;//	剩余次数，	为null表示不限次数
    public int surplusDays;//剩余天数	为null表示不限次数
    public int passScore;//及格分
    public int totalScore;
    public int radioNumT;
    public int radioMarkT;
    public int multiselectNumT;
    public int multiselectMarkT;
    public int judgeNumT;
    /**
     * Per-type counts and marks are stored apart; no total is computed here.
     */
    public int judgeMarkT;
}
