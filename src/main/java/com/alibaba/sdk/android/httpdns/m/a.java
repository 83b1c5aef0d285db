package com.alibaba.sdk.android.httpdns.m;

import com.alibaba.sdk.android.httpdns.HTTPDNSResult;
import com.alibaba.sdk.android.httpdns.j.q;

import java.util.HashMap;

public class a {

    public static final int[] a = null;
    public static final String[] a_4 = {};
    public static final HashMap<String, String> a_5 = new HashMap<String, String>();
    /**
     * a_4 and a_5 are shared by a_6 and every user of it, so they should not be modified.
     */
    public static final HTTPDNSResult a_6 = new HTTPDNSResult("", a_4, a_4, a_5, false, false);
    public static final q a_7 = new q("sniff too often");
    public static final Exception a_8 = new Exception("region not match");
}
