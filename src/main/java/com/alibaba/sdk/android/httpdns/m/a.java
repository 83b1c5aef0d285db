package com.alibaba.sdk.android.httpdns.m;

import com.alibaba.sdk.android.httpdns.HTTPDNSResult;
import com.alibaba.sdk.android.httpdns.j.q;

import java.util.HashMap;

public class a {

    public static final int[] NO_INTS = null;
    public static final String[] EMPTY_IPS = {};
    public static final HashMap<String, String> EMPTY_EXTRAS = new HashMap<String, String>();
    /**
     * EMPTY_IPS and EMPTY_EXTRAS are shared by EMPTY_RESULT and every user of it, so they should not be modified.
     */
    public static final HTTPDNSResult EMPTY_RESULT = new HTTPDNSResult("", EMPTY_IPS, EMPTY_IPS, EMPTY_EXTRAS, false, false);
    public static final q SNIFF_TOO_OFTEN = new q("sniff too often");
    public static final Exception REGION_NOT_MATCH = new Exception("region not match");
}
