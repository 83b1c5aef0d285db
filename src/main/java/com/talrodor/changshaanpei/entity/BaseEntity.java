/*
 * Generic response wrapper that pairs a status code and a message with a payload of type T.
 * toString prints the message under the label msg.
 */
package com.talrodor.changshaanpei.entity;

/**
 * 基类
 */

public class BaseEntity<T> {

    /**
     * 状态码
     */
    public int status;

    /**
     * 数据
     */
    public T data;

    /**
     * 返回信息
     */
    public String message;

    @Override
    public String toString() {
        return "BaseEntity{" +
                "status=" + status +
                ", data=" + data +
                ", msg='" + message + '\'' +
                '}';
    }
}
