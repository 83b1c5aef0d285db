/*
 * Describes a chosen province, city and county by code and name, plus a three-level area tree
 * under areas. Each AreasBean holds its city list, and each CityBean holds its region list. Cities
 * and regions also carry a superAreaCode beside their own code.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class AreaInfoEntity {

    public String provinceCode;
    public String provinceName;
    public String cityCode;
    public String cityName;
    public String countyCode;
    public String countyName;
    public List<AreasBean> areas;

    public static class AreasBean {

        public String code;
        public String name;
        public List<CityBean> city;

        public static class CityBean {

            public String superAreaCode;
            public String code;
            public String name;
            public List<RegionBean> region;

            public static class RegionBean {

                public String superAreaCode;
                public String code;
                public String name;
            }
        }
    }
}
