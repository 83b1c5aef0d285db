/*
 * Pairs a city's area id with its name. Both are set only through the two-argument constructor.
 */
package com.talrodor.changshaanpei.entity;

public class City {

    public City(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    /**
     * areaId : 430200
     * areaName : 株洲市
     */
    public String areaId;
    public String areaName;
}
