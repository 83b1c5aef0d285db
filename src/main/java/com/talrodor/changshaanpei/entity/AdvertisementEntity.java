package com.talrodor.changshaanpei.entity;

public class AdvertisementEntity {

//    advertiseContent	广告内容	string
//    advertiseDuration	广告时长（秒）	int
//    advertiseImg	广告图片地址	string
//    advertiseMode	广告内容 0.图片  1.视频/ 动画	int
//    advertiseName	广告名称	string
//    advertiseType	广告类型	int
//    detailsPage	详情页面地址	string
//    id	广告主键	string
//    tel	联系电话	string

    public String advertiseContent;
    /**
     * Duration is a whole number of seconds, per the table above.
     */
    public int advertiseDuration;
    public String advertiseImg;
    /**
     * Only modes 0 and 1 are listed, and an unset mode reads 0.
     */
    public int advertiseMode;
    public String advertiseName;
    public int advertiseType;
    public String detailsPage;
    public String id;
    public String tel;

}
