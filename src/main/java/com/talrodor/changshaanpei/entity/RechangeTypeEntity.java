/*
 * One purchasable option, with current and original prices, a discount and a checked flag for
 * selection.
 */
package com.talrodor.changshaanpei.entity;

public class RechangeTypeEntity {

    public String id;
    public String goodsName;
    public double currentPrice;
    public double originalprice;
    public double discount;
    public boolean isChecked;

}
