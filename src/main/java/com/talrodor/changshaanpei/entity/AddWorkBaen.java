/*
 * Work history entry for one student id, with every date held as a plain string.
 */
package com.talrodor.changshaanpei.entity;

public class AddWorkBaen {

    public String stuId;
    public String workUnit;
    public String jobName;
    public String workStartDate;
    public String workEndDate;
    public String workDept;
}
