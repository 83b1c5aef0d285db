package com.talrodor.changshaanpei.entity;

import java.io.Serializable;

/**
 * One kind of document a student uploads (ChlHn/ifUploadData.do). The name is the label the
 * screens match on; templateUrl and kpiUrl point at files to download. Serializable, as it is
 * passed in an Intent.
 */
public class DataUploadEntity implements Serializable {
    private String name;
    private String iconUrl;
    private String templateUrl;
    private String kpiUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    public String getKpiUrl() {
        return kpiUrl;
    }

    public void setKpiUrl(String kpiUrl) {
        this.kpiUrl = kpiUrl;
    }
}
