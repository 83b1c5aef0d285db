/*
 * Pairs a county's area id with its name. Both are set only through the constructor.
 */
package com.talrodor.changshaanpei.entity;

public class County {


    /**
     * areaId : 430103
     * areaName : 天心区
     */

    public County(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String areaId;
    public String areaName;
}
