package com.talrodor.changshaanpei.entity;

public class IntegralDetailDailyEntity {
    /**
     * Per the note below, 1 means correct and 2 wrong; the int default 0 matches neither.
     */
    public String tastDetailId;//(每日答题是quesId)	String	无		日常题id
    public String quesSubject;//	String	无		日常题题名
    public String taskDate;//	String	无		日期	格式：yyyy-MM-dd HH:mm:ss
    public double integral;//	double	0		积分
    public int quesStatus;//	int	无		该题是否答对	1是，2否
}
