/*
 * Pairs a department id with its name. toString prints both values in quotes.
 */
package com.talrodor.changshaanpei.entity;

public class CompetitionCompanyInfoEntity {

    public String deptId;
    public String deptName;

    @Override
    public String toString() {
        return "CompetitionCompanyInfoEntity{" +
                "deptId='" + deptId + '\'' +
                ", deptName='" + deptName + '\'' +
                '}';
    }
}
