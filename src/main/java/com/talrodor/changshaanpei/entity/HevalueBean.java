/*
 * Wraps one evaluation record together with an int status; the record itself is the nested
 * EvalEntiretyBean, which holds per-aspect level scores, a remark, an id and a time string.
 * Callers read evalstatus and then reach into getEvalEntirety() for the details, which stays null
 * if it was never set. All members are private and go through plain getters and setters with no
 * validation.
 */
package com.talrodor.changshaanpei.entity;

public class HevalueBean {

    /**
     * Null until setEvalEntirety is called; check it before dereferencing.
     */
    private EvalEntiretyBean evalEntirety;
    /**
     * Int status code, 0 when unset; this class gives it no meaning.
     */
    private int evalstatus;

    public EvalEntiretyBean getEvalEntirety() {
        return evalEntirety;
    }

    public void setEvalEntirety(EvalEntiretyBean evalEntirety) {
        this.evalEntirety = evalEntirety;
    }

    public int getEvalstatus() {
        return evalstatus;
    }

    public void setEvalstatus(int evalstatus) {
        this.evalstatus = evalstatus;
    }

    /**
     * Static nested, so it can be created without an outer instance; it holds the actual
     * evaluation fields.
     */
    public static class EvalEntiretyBean {

        /**
         * Kept as a raw string; no format is enforced here.
         */
        private String evalTime;
        /**
         * These seven levels are boxed Integer, so null can mean no value was given; unboxing one
         * into an int without a check throws NullPointerException.
         */
        private Integer organizationLevel;
        private Integer headTeacherLevel;
        private Integer roomHygieneLevel;
        private Integer deskStaffLevel;
        private Integer restaurantStaffLevel;
        private Integer foodTasteLevel;
        private Integer restaurantHygieneLevel;
        /**
         * These four levels are primitive int, so a missing value cannot be told apart from 0.
         */
        private int serviceLevel;
        private int stayLevel;
        private int mealsLevel;
        private int environmentLevel;
        /**
         * Free-text remark and record id, both possibly null.
         */
        private String remark;
        private String id;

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

        /**
         * Returns the int directly, giving 0 both for an explicit zero and for a value never set.
         */
        public int getStayLevel() {
            return stayLevel;
        }

        public void setStayLevel(int stayLevel) {
            this.stayLevel = stayLevel;
        }

        public int getMealsLevel() {
            return mealsLevel;
        }

        public void setMealsLevel(int mealsLevel) {
            this.mealsLevel = mealsLevel;
        }

        public int getEnvironmentLevel() {
            return environmentLevel;
        }

        public void setEnvironmentLevel(int environmentLevel) {
            this.environmentLevel = environmentLevel;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getServiceLevel() {
            return serviceLevel;
        }

        public void setServiceLevel(int serviceLevel) {
            this.serviceLevel = serviceLevel;
        }

        public String getEvalTime() {
            return evalTime;
        }

        public void setEvalTime(String evalTime) {
            this.evalTime = evalTime;
        }
    }
}
