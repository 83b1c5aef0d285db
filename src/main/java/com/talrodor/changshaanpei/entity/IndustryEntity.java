/*
 * Pairs an industry display name with its code, both public strings.
 */
package com.talrodor.changshaanpei.entity;

public class IndustryEntity {

    public String industryName;
    public String industryCode;

}
