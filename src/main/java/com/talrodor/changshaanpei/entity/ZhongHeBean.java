/*
 * Rating form holder for a class student: four public int levels and a remark, plus seven private
 * Integer levels behind getters and setters. The int fields read 0 when never set, while the
 * Integer fields read null. Only the Integer group can therefore tell an unset rating apart from a
 * zero.
 */
package com.talrodor.changshaanpei.entity;

public class ZhongHeBean {

    /**
     * organizationLevel : 组织管理评价
     * headTeacherLevel : 班主任能力评价
     * roomHygieneLevel : 宿舍卫生评价
     * deskStaffLevel : 前台人员服务态度
     * restaurantHygieneLevel : 餐厅卫生评价
     * restaurantStaffLevel : 餐厅人员服务心态
     * foodTasteLevel : 菜品满意度评价
     */

    public String memberId;
    public String classStuId;
    /**
     * These four levels are not in the key list above and have no accessors.
     */
    public int environmentLevel;
    public int mealsLevel;
    public int stayLevel;
    public int serviceLevel;
    public String remark;

    /**
     * These are boxed Integers: assigning a getter's null result to an int throws
     * NullPointerException during unboxing.
     */
    private Integer organizationLevel;
    private Integer headTeacherLevel;
    private Integer roomHygieneLevel;
    private Integer deskStaffLevel;
    private Integer restaurantHygieneLevel;
    private Integer restaurantStaffLevel;
    private Integer foodTasteLevel;

    /**
     * Each setter stores the value as given, null included, with no range check.
     */
    public Integer getOrganizationLevel() {
        return organizationLevel;
    }

    public void setOrganizationLevel(Integer organizationLevel) {
        this.organizationLevel = organizationLevel;
    }

    public Integer getHeadTeacherLevel() {
        return headTeacherLevel;
    }

    public void setHeadTeacherLevel(Integer headTeacherLevel) {
        this.headTeacherLevel = headTeacherLevel;
    }

    public Integer getDeskStaffLevel() {
        return deskStaffLevel;
    }

    public void setDeskStaffLevel(Integer deskStaffLevel) {
        this.deskStaffLevel = deskStaffLevel;
    }

    public Integer getRoomHygieneLevel() {
        return roomHygieneLevel;
    }

    public void setRoomHygieneLevel(Integer roomHygieneLevel) {
        this.roomHygieneLevel = roomHygieneLevel;
    }

    public Integer getRestaurantStaffLevel() {
        return restaurantStaffLevel;
    }

    public void setRestaurantStaffLevel(Integer restaurantStaffLevel) {
        this.restaurantStaffLevel = restaurantStaffLevel;
    }

    public Integer getFoodTasteLevel() {
        return foodTasteLevel;
    }

    public void setFoodTasteLevel(Integer foodTasteLevel) {
        this.foodTasteLevel = foodTasteLevel;
    }

    public Integer getRestaurantHygieneLevel() {
        return restaurantHygieneLevel;
    }

    public void setRestaurantHygieneLevel(Integer restaurantHygieneLevel) {
        this.restaurantHygieneLevel = restaurantHygieneLevel;
    }
}
