/*
 * Builds one 12-character random session ID the first time getInstance is called, drawing each
 * character from upper and lower case letters and digits. Later calls return that same ID for the
 * rest of the process, because the holder class creates the instance only once.
 */
package com.alibaba.sdk.android.httpdns.l;

import android.util.Log;

import java.util.Random;

/**
 * 会话 ID 管理类
 * 生成 12 位的随机ID
 */
public class a {
    /**
     * Stays null if generating the ID throws, so getSessionId then returns null.
     */
    private String sessionId = null;


    private a() {
        try {
            Random random = new Random();
            char[] sessionIds = new char[12];
            final String allChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
            for (int i = 0; i < sessionIds.length; i++) {
                // The alphabet has 62 characters, so nextInt returns an index from 0 to 61 and
                // each of the 12 positions is picked independently.
                int index = random.nextInt(allChars.length());
                sessionIds[i] = allChars.charAt(index);
            }
            sessionId = new String(sessionIds);
        } catch (Exception e) {
            Log.d("SessionTrackMgr", e.getMessage(), e);
        }
    }

    public static a getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 单例
     */
    private static final class Holder {
        private static final a INSTANCE = new a();
    }

    /**
     * 获取会话ID，12位的随机字符串
     */
    public String getSessionId() {
        return sessionId;
    }
}
