/* Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), not served: the id and name shared by
   Province, City and County. Field names match the JSON that AddressPickTask reads. */
package cn.qqtheme.framework.entity;

public abstract class Area {
    private String areaId;
    private String areaName;

    protected Area(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
