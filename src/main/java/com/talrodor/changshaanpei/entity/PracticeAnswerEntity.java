/*
 * Holds a contest id and two int counts of remaining practice answers.
 */
package com.talrodor.changshaanpei.entity;

public class PracticeAnswerEntity {

    public String contestId;
    public int practiceSurplusWholeAnswer;

    public int practiceSurplusChemAnswer;


}
