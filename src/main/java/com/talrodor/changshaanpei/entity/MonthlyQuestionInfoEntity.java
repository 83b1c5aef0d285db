package com.talrodor.changshaanpei.entity;

public class MonthlyQuestionInfoEntity {
    public String ruleId;//月度规则id
    public String empTaskId;
    public String examName;//月度考试名称
    public double examDuration;//月度考时
    public int totalNum;//总题数
    public double passScore;//及格分
    /**
     * Worked example: 20 singles × 1 + 10 multiples × 2 + 10 judgements × 1 = 50.
     */
    public double totalScore;//总分   radioNumT  * radioMarkTScore   +    multiselectNumT * multiselectMarkTScore   +    judgeNumT * judgeMarkTScore
    public int radioNumT;//单选题数
    public int radioMarkTScore;//单选个数得分
    public int multiselectNumT;;//多选题数
    public int multiselectMarkTScore;//多选个数得分
    public int judgeNumT;;//判断题数
    public int judgeMarkTScore;//判断个数得分
    /**
     * Starts false until set.
     */
    public boolean complete;;//是否考试过了  true  也是弹获取成功弹窗，重取假题库到本地
}
