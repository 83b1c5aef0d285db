package com.talrodor.changshaanpei.entity;

public class IntegralDetailNewsEntity {
    public String tastDetailId;//	String	无		主键id
    public String title;//	String	无		标题
    public String taskDate;//	String	无		日期	格式：yyyy-MM-dd HH:mm:ss
    /**
     * Double points, defaulting to 0.
     */
    public double integral;//	double	0		积分
}
