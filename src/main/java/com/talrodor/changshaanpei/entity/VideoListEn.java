/*
 * News or video list item for a multi-type list adapter: getItemType returns styles, and the four
 * constants name the style values. The remaining fields are public content, media and counter
 * data.
 */
package com.talrodor.changshaanpei.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class VideoListEn implements MultiItemEntity {

    /**
     * 新闻标题
     */
    public String title;
    public int styles;
    /**
     * If styles is 2, getItemType returns 2, which equals THREE_PIC; a styles value outside 0 to 3
     * matches none of these names.
     */
    public static final int NO_PIC = 0;
    public static final int ONE_PIC = 1;
    public static final int THREE_PIC = 2;
    public static final int BIG_PIC = 3;

    public String newsId;
    /**
     * 资讯内容
     */
    public String content;
    public String imgURL1;
    public String imgURL2;
    public String imgURL3;
    public int IsTop;
    public String editor;
    public int fileSize;
    public int videoTime;
    public int type;
    public String msgSource;
    public String vVID;
    /**
     * 浏览量
     */
    public int PageViewCount;
    /**
     * 播放量
     */
    public int PlayCount;
    /**
     * 点赞量
     */
    public int likeCount;
    /**
     * 分享量
     */
    public int ShareCount;
    /**
     * 评论量
     */
    public int commentCount;
    /**
     * 收藏量
     */
    public int collectCount;
    /**
     * 播放位置
     */
    public int playCurrPoint;

    /**
     * 是否可评价
     */
    public boolean evaluation_switch;

    /**
     * 发布时间
     */
    public String releaseTime;
    /**
     * 是否观看
     */
    public boolean isSee;


    @Override
    public int getItemType() {
        return styles;
    }

    /**
     * msgURL is declared after getItemType but is an ordinary public field; its accessors read and
     * write it directly.
     */
    public String msgURL;

    public String getMsgURL() {
        return msgURL;
    }

    public void setMsgURL(String msgURL) {
        this.msgURL = msgURL;
    }


}
