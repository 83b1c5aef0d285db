/*
 * Holds one person's ranking row: name, department, job class, an int rank, a sum rank and a
 * double integral sum.
 */
package com.talrodor.changshaanpei.entity;

public class PersonalRankEntity {

    public String stuName;
    public String deptName;
    public String jobClassName;
    public int sumRank;
    public double integralSum;
    public int rank;
}
