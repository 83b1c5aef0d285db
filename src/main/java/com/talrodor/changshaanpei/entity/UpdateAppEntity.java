/*
 * App update details held as public fields; updateURL and updateUrl are two separate fields.
 */
package com.talrodor.changshaanpei.entity;

public class UpdateAppEntity {

    public int status;
    public String version;
    public String fileSize;
    public String updateContent;
    public String updateURL;
    public String  updateUrl;
}
