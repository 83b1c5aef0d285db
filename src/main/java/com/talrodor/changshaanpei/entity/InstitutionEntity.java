/*
 * One department node with rank, prize total, parent id and children; the nested ChildrensBean
 * repeats these fields, but its own Childrens is an untyped List<?>.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class InstitutionEntity {

    public int Ranks;
    public int SumPrize;
    public String SuperDeptId;
    public String DeptName;
    public String DeptId;
    public int DeptClass;
    public List<ChildrensBean> Childrens;

    public static class ChildrensBean {

        public String SuperDeptId;
        public String SuperDeptName;
        public String DeptId;
        public String DeptName;
        public int DeptClass;
        public int Ranks;
        public int SumPrize;
        public List<?> Childrens;
    }
}
