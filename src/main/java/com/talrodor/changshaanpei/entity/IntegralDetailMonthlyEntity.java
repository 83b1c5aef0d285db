package com.talrodor.changshaanpei.entity;

public class IntegralDetailMonthlyEntity {
    public String tastDetailId;//	String	无		月度答题id
    public String examName;//	String	无		月度答题标题
    public String taskDate;//	String	无		日期
    /**
     * Holds one decimal place, e.g. 87.5.
     */
    public double score;//	double(4,1)	0		得分
    public double integral;//	double	0		积分
}
