package com.talrodor.changshaanpei.entity;

/**
 * 对话记录接收实体类
 */
public class PublicDialogClickEntity {
}
