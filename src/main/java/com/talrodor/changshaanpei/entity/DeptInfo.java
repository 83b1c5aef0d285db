/*
 * Holds three levels of department id and name in numbered field pairs, a selection flag, and a
 * list of companies given by id and name.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class DeptInfo {

    public String deptId_1;
    public String deptId_2;
    public String deptId_3;
    public String deptName_1;
    public String deptName_2;
    public String deptName_3;

    public boolean flag;//是否点击下拉框选择


    public List<CompanyBean> company;

    public static class CompanyBean {

        public String deptId;
        public String deptName;

    }
}
