package com.talrodor.changshaanpei.entity;

/**
 * 消息实体类
 * messageId：消息id
 * title：消息标题
 * isTop：是否置顶（0否，1是）
 * industry：所属行业字典值
 * deptEmpId：用户id
 * releaseTime：发布时间
 * deptId：机构id
 * imgURL：图片链接
 * pageView：浏览量
 * msgSource：消息来源
 * msgURL：消息链接
 * isRead：消息是否已读，true：已读，false：未读
 */

public class SafetyNewsEntity {

    public String title;
    public int isTop;
    public String releaseTime;
    public String deptId;
    public String imgURL;
    public int pageView;
    public String msgSource;
    public String messageId;
    /**
     * industry is an int here, so the dictionary value must be numeric.
     */
    public int industry;
    public String msgURL;
    public String deptEmpId;
    public boolean isRead;

}
