package com.talrodor.changshaanpei.entity;

public class AreaEntity {

//    AreaCode	地区代码	string
//    AreaName	地区名称	string
//    AreaType	区域类型	int
//    Ranks	排名	int
//    SumPrize	总积分	int
//    SuperAreaCode	上级代码	string
//    deptId	部门id	string
    
    public String deptId;
    public String AreaCode;
    public String AreaName;
    public int AreaType;
    public int Ranks;
    public int SumPrize;
    /**
     * Holds the parent area's AreaCode, which links areas into a hierarchy.
     */
    public String SuperAreaCode;

}
