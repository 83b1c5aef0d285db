/*
 * Holds one contest's settings and counters together with lottery activity fields: an image
 * switch, image and link urls, an activity id and draw limits. These are followed by the contest
 * id, text, share url, duration and remaining-count fields.
 */
package com.talrodor.changshaanpei.entity;

public class KnowledgeContestEntity {

    //是否使用抽奖机会积分赠送1启用  0不启用
    public boolean activity_integralImg_switch;
    //抽奖活动图片
    public String activity_integralImg_url;
    //抽奖活动图片点击跳转地址
    public String activity_integralImg_detailPage;
    //抽奖活动id
    public String activityId;
    //抽奖链接
    public String DrawPageUrl;
    //活动抽奖次数上限
    public int sumDrawPrize;

    public String contestId;
    public String title;
    public String content;
    public String shareUrl;
    //	考试时长	分钟
    public double costSum;
    //	总得分
    public int sumAnswer;
    //	有效得分	预留，无用处
    public int sumValidAnswer;
    //	总积分
    public int sumIntegral;
    //	剩余抽奖次数，客户端在首页活动抽奖图下面显示
    public int surplusPrize;
    //剩余考试次数
    public int surplusExam;
    //剩余答题学时，客户端在首页知识竞赛图下面显示
    public int surplusAnswer;
    /**
     * 	题型1=化学
     * 	全部题型=0
     */
    public int contestSurplusWholeAnswer;
    /**
     * Contest and practice counters each come in a Whole and a Chem variant; all are ints that
     * default to 0.
     */
    public int contestSurplusChemAnswer;
    public int practiceSurplusWholeAnswer;
    public int practiceSurplusChemAnswer;
}
