/*
 * Holds a user's portrait string, nickname and an int user type.
 */
package com.talrodor.changshaanpei.entity;

public class PortraitEntity {

    public String portrait;
    public String nickName;
    public int userType;
}
