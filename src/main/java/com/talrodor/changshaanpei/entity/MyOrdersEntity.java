/*
 * Holds one order record: trade number, goods name, start and end times, the total fee as a
 * double, an image and a trade state string.
 */
package com.talrodor.changshaanpei.entity;

public class MyOrdersEntity {

    public String outTradeNo;
    public String goodsName;
    public String timeStart;
    public String timeEnd;
    public double totalFee;
    public String defaultImg;
    public String tradeState;
}
