package com.talrodor.changshaanpei.entity;

/**
 * 暂时用不 ，改版就不用这条规则了
 */
public class MockZhuAnInfoEntity {
    //	课程班规则,​	String
    public String ruleId;
    //	课程班,​	String
    public String courseClass;

    //	考试名称,​	String
    public String examName;
    //	考试时长,​	int
    public int examDuration;
    //	总题数,​	int
    public int totalNum;
    //	本地题库,​	String
    public String localQuestion;
    //	及格分,​	int
    public int passScore;
    //	总得分,​	int
    public int totalScore;
    //	得分,​	int
    public int score;
    //	剩余次数,​	int
    public int surplusNum;
    //	单项选择数量,​	int
    public int radioNumT;
    //	单选个数得分,​	int
    public int radioMarkTScore;
    //	多项选择数量,​	int
    public int multiselectNumT;
    //	多选个数得分,​	int
    public int multiselectMarkTScore;
    //	判断题数量,​	int
    public int judgeNumT;
    //	判断题总分,​	int
    public int judgeMarkTScore;
}
