/*
 * Fixed three-level category tree: the top entity, SubordinateBeanX children and SubordinateBean
 * grandchildren repeat the same five fields. Only the first two levels hold a subordinate list.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class TrainCategoryEntity {
    public int classLevel;
    public String trainClassId;
    public String trainClassName;
    public String id;
    public int sortNo;
    public List<SubordinateBeanX> subordinate;

    public static class SubordinateBeanX {
        public int classLevel;
        public String trainClassId;
        public String trainClassName;
        public String id;
        public int sortNo;
        public List<SubordinateBean> subordinate;

        /**
         * Leaf level: with no subordinate field here, the tree cannot nest deeper than three
         * levels.
         */
        public static class SubordinateBean {
            public int classLevel;
            public String trainClassId;
            public String trainClassName;
            public String id;
            public int sortNo;
        }
    }
}
