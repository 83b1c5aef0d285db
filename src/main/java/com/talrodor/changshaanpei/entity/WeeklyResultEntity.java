/*
 * Weekly answer tally made of counts and a fractional integral value.
 */
package com.talrodor.changshaanpei.entity;

public class WeeklyResultEntity {

    public int correctNum;
    public int errorNum;
    public int weekQuestionCorrect;
    public int total;
    public double integral;
}
