/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: an advert item (the stand-in plays no
 * adverts, so none is ever created by the SDK) */
package com.easefun.polyvsdk.vo;

public class PolyvADMatterVO {
    private final String addrUrl;

    public PolyvADMatterVO(String addrUrl) {
        this.addrUrl = addrUrl;
    }

    /** Link opened when the advert is clicked. */
    public String getAddrUrl() {
        return addrUrl;
    }
}
