/*
 * Holds the result of a task answer: an int answer rate and status, plus base and extra integrals
 * as doubles.
 */
package com.talrodor.changshaanpei.entity;

public class TaskAnswerResultEntity {

    public int answerRate;
    public double integral;
    public double extraIntegral;
    public int status;


}
