/* Stand-in for Aliyun HTTPDNS (com.alibaba.sdk.android.httpdns), not served: j.q, the exception type
   that the in-tree m/a.java keeps as its "sniff too often" constant. */
package com.alibaba.sdk.android.httpdns.j;

public class q extends Exception {
    public q(String message) {
        super(message);
    }
}
