/*
 * Holds one banner as two strings: an image URL and the detail page it leads to.
 */
package com.talrodor.changshaanpei.entity;

public class NewBannerEntity {

    public String detailsPage;
    public String imgUrl;

}
