package com.talrodor.changshaanpei.entity;

public class IntegralDetailWeeklyEntity {
    public String tastDetailId;//	String	无		周试题id
    public String taskDate;//	String	无		日期	格式：yyyy-MM-dd HH:mm:ss
    public int correctNum;//	int	0		正确题数
    public int answerNum;//	int	0		总题数
    /**
     * A whole-number percentage, e.g. 7 correct of 10 answered gives 70.
     */
    public int accuracy;//	精确度	0	0	百分比整数
    public double integral;//	double	0		积分
}
