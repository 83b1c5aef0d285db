package com.talrodor.changshaanpei.entity;

import com.talrodor.changshaanpei.database.BaseBean;

public class InvoiceEntity extends BaseBean {

    public String invoiceId;
    public String invoiceDetailId;//	缴费明细id    只有课程费用详情页面去调用详情接口需要
    public String feeId;
    public String className;//  课程名称
    public int feeType;//	费用类型	1，基础信息费用；2，课程费用
    /**
     * An int count; 0 when unset.
     */
    public int amount;//	数量	无
    public String feeName;//	费用明细	月份
    public String registDate;//	制单日期
    public String returnCause;//	审核失败返回原因	无
    /**
     * The default 0 equals "awaiting payment", so an unset record reads as that status.
     */
    public int invoiceStatus;//	开票状态	0，待缴费；1，等待财务审核；2，审核通过；3，审核不通过；4，已打印； 5已缴费等待开票 6,已提交 7，已提交打印 三个接口可用
}
