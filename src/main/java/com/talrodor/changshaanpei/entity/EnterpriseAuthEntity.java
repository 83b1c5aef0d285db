package com.talrodor.changshaanpei.entity;

public class EnterpriseAuthEntity {

//    deptLogo	公司logo	string
//    idNumber	身份证号	string
//    msgStatus	状态	int
//    sex	性别	string
//    stuName	姓名	string
//    valid_date	校验日期	string
    public String deptLogo;
    public String idNumber;
    /**
     * No values are listed for msgStatus, and it reads 0 until set.
     */
    public int msgStatus;
    public String sex;
    public String stuName;
    public String valid_date;


}
