/*
 * Holds the invoice details of one fee as plain fields, each with a getter and setter, and nothing
 * is checked or converted on the way in or out. The strings stay null until set. The three int
 * fields start at 0, so an entity that was never filled reads as amount 0, an ordinary (普通)
 * invoice and a personal (个人) title.
 */
package com.talrodor.changshaanpei.entity;

/**
 * Invoice details of one fee (user/invoiceInfo.do): what was paid and the title it is made out to.
 */
public class InvoiceInfoEntity {
    /** 课程名称 */
    private String className;
    /** 制单日期 */
    private String registDate;
    /** 收费项目 */
    private String itemName;
    /** 金额 */
    private int amount;
    /** 发票类型: 0 普通, 1 专用 */
    private int invoiceType;
    /** 抬头类型: 0 个人, 1 单位 */
    private int titleType;
    /** 发票抬头 */
    private String title;
    /** 税号 */
    private String taxNo;
    /** 注册地址 */
    private String registeredAddress;
    /** 注册电话 */
    private String mobile;
    /** 开户银行 */
    private String depositBank;
    /** 银行账号 */
    private String bankNo;
    /** 开票日期 */
    private String invoiceDate;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getRegistDate() {
        return registDate;
    }

    public void setRegistDate(String registDate) {
        this.registDate = registDate;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * Returned as stored, with no unit or scaling applied here.
     */
    public int getAmount() {
        return amount;
    }

    /**
     * Accepts any int, zero and negatives included; no range is enforced.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * The raw code. Callers turn 0 and 1 into labels themselves, and any other value has no
     * meaning defined here.
     */
    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    /**
     * Also a raw code; a value never set is 0, which reads as a personal title.
     */
    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTaxNo() {
        return taxNo;
    }

    /**
     * Stored as text, so leading zeros or letters in the number are kept as given.
     */
    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public String getBankNo() {
        return bankNo;
    }

    /**
     * Text as well, so a long account number is not cut or rounded.
     */
    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }
}
