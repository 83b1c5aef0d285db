/*
 * Selectable list entry with a name, a selection flag and an int industry; toString omits
 * industry.
 */
package com.talrodor.changshaanpei.entity;

public class LeftEntity {
    public String name;
    public boolean isSelected;
    public int industry;

    @Override
    public String toString() {
        return "LeftEntity{" +
                "isSelected=" + isSelected +
                ", name='" + name + '\'' +
                '}';
    }
}
