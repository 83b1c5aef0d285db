/*
 * Wraps a list of InfoBean entries behind a getter and setter. Each entry stores a unit's name,
 * address, phone, tax number, bank name and bank number as private strings with plain accessors.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class TaxNoEntity {

    private List<InfoBean> info;

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this object; it is null until setInfo is called.
     */
    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * Stores the reference it is given without copying or checking it, so null is accepted.
     */
    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * Static nested, so entries can be created without an enclosing TaxNoEntity instance.
     */
    public static class InfoBean {

        private String unitName;
        private String bankNo;
        private String unitPhone;
        private String bankName;
        private String unitTaxNo;
        private String unitAddress;

        /**
         * Like every accessor below, it only reads or writes one field, so nulls and empty strings
         * pass through unchanged.
         */
        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public String getUnitPhone() {
            return unitPhone;
        }

        public void setUnitPhone(String unitPhone) {
            this.unitPhone = unitPhone;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getUnitTaxNo() {
            return unitTaxNo;
        }

        public void setUnitTaxNo(String unitTaxNo) {
            this.unitTaxNo = unitTaxNo;
        }

        public String getUnitAddress() {
            return unitAddress;
        }

        public void setUnitAddress(String unitAddress) {
            this.unitAddress = unitAddress;
        }
    }
}
