/* Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), not served: a county (district). */
package cn.qqtheme.framework.entity;

public class County extends Area {

    public County(String areaId, String areaName) {
        super(areaId, areaName);
    }
}
