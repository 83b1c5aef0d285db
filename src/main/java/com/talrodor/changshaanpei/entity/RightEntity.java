/*
 * Holds a selectable row: a selection flag, an employee id and an item name; toString prints all
 * three.
 */
package com.talrodor.changshaanpei.entity;

public class RightEntity {
    public boolean isSelected;
    public String deptEmpId;

    @Override
    public String toString() {
        return "RightEntity{" +
                "isSelected=" + isSelected +
                ", deptEmpId='" + deptEmpId + '\'' +
                ", operItemName='" + operItemName + '\'' +
                '}';
    }

    public String operItemName;


}
