/*
 * One message record with ids, creation time, title, content, and int type and read-status codes
 * as public fields.
 */
package com.talrodor.changshaanpei.entity;

public class MsgEntity {

    public String id;
    public String memberId;
    public String createTime;
    public String title;
    public String content;
    public int type;// 消息类型 type 1：公告，2：关联通知，3：PK赛（好友挑战），4：个人分享规则，5：上课打卡提醒，6：邀请加入机构，7：我的题库试卷上传记录，9：信息录入提醒，10：学员资料处理结果，11：试卷审批结果，12：课件审批结果，13：疑难题审批结果，14：退费申请提醒
    public int readStatus;// 已读状态 0 未读 1已读
    private boolean isUpdate;// 是否通知更新
}
