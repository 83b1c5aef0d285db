/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * the licence named at init. */
package com.baidu.idl.facelive.api.entity;

public class InitOption {
    public String licenseKey;
    public String licenseFileName;
}
