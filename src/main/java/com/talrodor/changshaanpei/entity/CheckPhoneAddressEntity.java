/*
 * Result of looking up a phone number. Top-level status, t and cache-time strings come with a list
 * of entries.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class CheckPhoneAddressEntity {

    public String set_cache_time;
    public String status;
    public String t;
    public List<DataBean> data;

    public static class DataBean {

        /**
         * No field has a name annotation, so any mapper that binds by field name needs these exact
         * keys, including the leading underscores and the mixed case.
         */
        public int StdStl;
        public String OriginQuery;
        public int _version;
        public int StdStg;
        public String key;
        public String phoneinfo;
        public String prov;
        public String city;
        public int SiteId;
        public String origphoneno;
        public int _select_time;
        public int role_id;
        public int disp_type;
        public String phoneno;
        public String showurl;
        public String title;
        public String querytype;
        public String clickneed;
        public String appinfo;
        public String tplt;
        public String type;
        public String resourceid;
        public String titlecont;
        public String loc;
        public String fetchkey;
        public String cambrian_appid;
        public String url;
        public String ExtendedLocation;
        public String _update_time;
        public String showlamp;
    }
}
