package com.talrodor.changshaanpei.entity;

/**
 * dropNum is not in the table above, and isPass is an int, not a boolean.
 */
public class ExeResultEntity {


    /**
     examDuration	考试时长	int
     examScore	得分	int
     id	试题规则主键	string
     integral	获得积分	double
     isPass	是否通过	int
     remark	备注	string
     ruleCode	子任务编号	string
     ruleName	子任务名称	string
     totalErrorNum	总错题数	int
     */

    public int dropNum;
    public int examDuration;
    public int examScore;
    public String id;
    public double integral;
    public int isPass;
    public String remark;
    public String ruleCode;
    public String ruleName;
    public int totalErrorNum;
}
