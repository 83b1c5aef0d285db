/*
 * Supplies the update endpoints; the base URL can be overridden through the "constant.url.base"
 * JVM property, else the default applies, and the download path is a relative pattern whose %s is
 * filled in later.
 */
package com.talrodor.changshaanpei.version.util;

public class Constant {


    /** baseUrl */
    public static final String URL_BASE = System.getProperty("constant.url.base", "http://203.0.113.10:9001/prod-api/apk/");
    /** 版本号获取路径 */
    public static final String URL_APP_VERSION = URL_BASE + "manage/checkVersion";
    /** 安装包下载路径 */
    public static final String URL_APP_DOWNLOAD = "apks/%s";
    /** 系统唯一标识 */
    public static final String VERSION_SYSTEMUUID = "YOUR_SYSTEM_UUID";
}
