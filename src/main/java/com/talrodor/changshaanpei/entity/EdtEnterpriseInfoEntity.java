package com.talrodor.changshaanpei.entity;

public class EdtEnterpriseInfoEntity {
//    address	企业地址	string
//    businessLicense	营业执照	string
//    cityCode	地市	string
//    cityName	地市名称	string
//    countyCode	县域	string
//    countyName	县域名称	string
//    deptName	单位名称	string
//    deptNature	单位性质	int
//    industryCode	行业编码	string
//    industryName	行业名称	string
//    legalPerson	法人	string
//    linkman	联系人	string
//    phone	联系电话	string
//    prvinceCode	行政区	string
//    prvinceName	行政区名称	string
//    socialCode	社会唯一标识编码	string
    
    public String address;
    public String businessLicense;
    public String cityCode;
    public String cityName;
    public String countyCode;
    public String countyName;
    public String deptName;
    /**
     * deptNature is an int, while DeptnatureEntity.deptNatureCode is a string, so convert before
     * comparing them.
     */
    public int deptNature;
    public String industryCode;
    public String industryName;
    public String legalPerson;
    public String linkman;
    public String phone;
    /**
     * Spelled prvince, as in the table above; keep this spelling so the names match.
     */
    public String prvinceCode;
    public String prvinceName;
    public String socialCode;

}
