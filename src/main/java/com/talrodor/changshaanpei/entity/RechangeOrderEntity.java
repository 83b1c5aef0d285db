/*
 * Holds seven string fields of a payment order. toString prints all of them, sign included.
 */
package com.talrodor.changshaanpei.entity;

public class RechangeOrderEntity {

    public String appId;
    public String partnerId;

    /**
     * Refers to fields declared further down, which Java allows; any unset field prints as 'null'.
     */
    @Override
    public String toString() {
        return "RechangeOrderEntity{" +
                "appId='" + appId + '\'' +
                ", partnerId='" + partnerId + '\'' +
                ", prepayId='" + prepayId + '\'' +
                ", packageValue='" + packageValue + '\'' +
                ", nonceStr='" + nonceStr + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }

    /**
     * Every field here is a String, including timeStamp, so its text is kept exactly as it was
     * given.
     */
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;



}
