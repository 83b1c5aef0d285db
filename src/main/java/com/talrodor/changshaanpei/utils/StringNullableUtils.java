package com.talrodor.changshaanpei.utils;

/**
 * Makes a possibly missing text safe to show or join.
 */
public class StringNullableUtils {

    /**
     * The text itself, or "" for null, so joined parts never read "null".
     */
    public static String getNullableString(String s) {
        return s == null ? "" : s;
    }
}
