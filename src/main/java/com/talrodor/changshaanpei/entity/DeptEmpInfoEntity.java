/*
 * Names the current department and lists departments, each with an industry code and its employee
 * entries. Each entry pairs a deptEmpId with an operItemName.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class DeptEmpInfoEntity {

    public String currentDeptId;
    public String currentDeptName;
    public List<EmpListBean> empList;

    public static class EmpListBean {

        public String deptId;
        public String deptName;
        public int industry;
        public List<EmpsBean> emps;

        public static class EmpsBean {

            public String deptEmpId;
            public String operItemName;
        }
    }
}
