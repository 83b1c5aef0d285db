/* Stand-in for Aliyun HTTPDNS (com.alibaba.sdk.android.httpdns), not served: the result value that the
   in-tree m/a.java builds as its empty constant. Holds what it is given. */
package com.alibaba.sdk.android.httpdns;

import java.util.Map;

public class HTTPDNSResult {
    private final String host;
    private final String[] ips;
    private final String[] ipv6s;
    private final Map<String, String> extras;
    private final boolean expired;
    private final boolean fromDB;

    public HTTPDNSResult(String host, String[] ips, String[] ipv6s, Map<String, String> extras,
                         boolean expired, boolean fromDB) {
        this.host = host;
        this.ips = ips;
        this.ipv6s = ipv6s;
        this.extras = extras;
        this.expired = expired;
        this.fromDB = fromDB;
    }
}
