/*
 * Holds an advert id and its image string.
 */
package com.talrodor.changshaanpei.entity;

public class ShareImgEntity {
    public String advertiseId;
    public String advertiseImg;

}
