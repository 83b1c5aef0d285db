/*
 * Same layout as the area tree holder: a chosen province, city and county, and the nested areas,
 * cities and regions. It uses its own nested types, so its lists cannot be mixed with those of
 * other classes.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class CompanyInfoEntity {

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
