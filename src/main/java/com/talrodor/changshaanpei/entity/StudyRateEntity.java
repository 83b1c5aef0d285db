/*
 * Holds a study rate and the hours already studied and required, all as doubles.
 */
package com.talrodor.changshaanpei.entity;

public class StudyRateEntity {

    public double studyRate;
    public double NetTheoryAlreadyHour;
    public double netTheoryShouldHour;
}
