package com.talrodor.changshaanpei.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrodor.changshaanpei.App;

/**
 * 用户信息存储: one SharedPreferences file. A value is stored with the type it has (String,
 * Integer, Boolean, Float or Long; null is stored as a String) and read back with the type of the
 * default, so callers cast the returned Object to the default's type.
 */
public class SpUtils {

    private static final String FILE_NAME = "user_info";

    private static SharedPreferences prefs() {
        return App.mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putUserInfo(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object getUserInfo(String key, Object defaultObject) {
        SharedPreferences sp = prefs();
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
