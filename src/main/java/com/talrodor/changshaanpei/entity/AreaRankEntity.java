package com.talrodor.changshaanpei.entity;

/**
 * 说明:地区排名
 */
public class AreaRankEntity {

//    DeptClass	部门层级	int
//    DeptId	所属部门	string
//    DeptName	所属部门中文名	string
//    Ranks	排名	int
//    AreaName	地区名称	string
//    AreaCode	地区代码	string
//    SuperDeptId	父级部门	string
//    SuperDeptName	父级部门中文名	string
//    SuperAreaCode	父级区域	string
//    SumPrize	总积分	int
//    AreaType	区域类型	int
    public int DeptClass;
    public String DeptId;
    public String DeptName;
    public int Ranks;
    public String AreaName;
    public String AreaCode;
    /**
     * The Super* fields describe the parent department and parent area, not this row.
     */
    public String SuperDeptId;
    public String SuperDeptName;
    public String SuperAreaCode;
    public int SumPrize;
    public int AreaType;
}
