/*
 * Holds one prize record as date, type and name strings.
 */
package com.talrodor.changshaanpei.entity;

public class RedPacketsDetailEntity {
    public String prizeDate;
    public String prizeType;
    public String prizeName;


    /**
     * The only constructor, so every instance is built with all three values.
     */
    public RedPacketsDetailEntity(String prizeDate, String prizeType, String prizeName) {
        this.prizeDate = prizeDate;
        this.prizeType = prizeType;
        this.prizeName = prizeName;
    }
}
