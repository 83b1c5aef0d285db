/*
 * Department ranking result: a department name and an overall rank, with one row per department
 * giving its score sum, rank, and answered and unanswered counts.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

/**
 * 说明:部门排名
 */
public class DepartmentRankEntity {

    public String department;
    public int sumRank;
    public List<DeptInfoBean> deptInfo;

    public static class DeptInfoBean {

        public String deptName;
        public double integralSum;
        public int rank;
        public int answer;
        public int notAnswer;
    }
}
