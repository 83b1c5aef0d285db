package com.talrodor.changshaanpei.entity;

import java.util.List;

/**
 * msgId starts as an empty string rather than null, unless a reply overwrites it.
 */
public class ConslutMsgEntity {

    /**
     * msgId : 消息类型1:未读消息 2:上次更新到的时间
     * news : [{"content":"内容","imgURL":"图片地址","isTop":0,"msgSource":"消息来源","msgURL":"消息网页","releaseTime":"发布时间","title":"标题","type":0}]
     */


    public String msgId="";
    /**
     * isUpdate is not in the sample above and starts false.
     */
    public boolean isUpdate;
    public List<NewsBean> news;


    public static class NewsBean {
        /**
         * content : 内容
         * imgURL : 图片地址
         * isTop : 0
         * msgSource : 消息来源
         * msgURL : 消息网页
         * releaseTime : 发布时间
         * title : 标题
         * type : 0
         */

        public String content;
        public String imgURL;
        public int isTop;
        public String msgSource;
        public String msgURL;
        public String releaseTime;
        public String title;
        public int type;

    }
}
