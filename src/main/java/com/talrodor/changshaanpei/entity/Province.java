/*
 * Holds one area as an id and name pair, both set by the only constructor.
 */
package com.talrodor.changshaanpei.entity;

public class Province {
    public Province(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String areaId;
    public String areaName;

}
