/*
 * Picture entry built in one step from a type, a name and an image URL. No no-arg constructor is
 * declared.
 */
package com.talrodor.changshaanpei.entity;

public class UserInfoPictureEntity {
    public int type;
    public String name;
    public String imgUrl;

    public UserInfoPictureEntity(int type, String name, String imgUrl) {
        this.type = type;
        this.name = name;
        this.imgUrl = imgUrl;
    }
}
