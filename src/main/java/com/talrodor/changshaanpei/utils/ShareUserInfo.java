package com.talrodor.changshaanpei.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small per-user values kept in their own preferences file: the JSON list of news ids the user
 * has opened.
 */
public class ShareUserInfo {
    private static final String FILE = "share_user_info";
    private static final String KEY_LISTS = "lists";

    private static volatile ShareUserInfo instance;
    private final SharedPreferences mSp;

    private ShareUserInfo(Context context) {
        mSp = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static ShareUserInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (ShareUserInfo.class) {
                if (instance == null) {
                    instance = new ShareUserInfo(context);
                }
            }
        }
        return instance;
    }

    /**
     * The stored JSON array of opened ids, or "0" when nothing was stored yet.
     */
    public String getLists() {
        return mSp.getString(KEY_LISTS, "0");
    }

    /**
     * Replaces the stored list with the given JSON array.
     */
    public void addList(String json) {
        mSp.edit().putString(KEY_LISTS, json).apply();
    }
}
