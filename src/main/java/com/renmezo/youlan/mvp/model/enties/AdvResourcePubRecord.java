package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class AdvResourcePubRecord implements Serializable {
    private boolean first;
    private boolean show;
    private ResourceBean resource;
    private String totalsalary;
    private String decodeArea;
    private String title;
    private String thumbnailPath;
    private String isUrgency;
    private String cooperationType;
    private String isValidPeriod;
    private boolean hasFee;
    private String jobLabel;
    private boolean noData;

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public ResourceBean getResource() {
        return resource;
    }

    public String getTotalsalary() {
        return totalsalary;
    }

    public String getDecodeArea() {
        return decodeArea;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public String getIsUrgency() {
        return isUrgency;
    }

    public String getCooperationType() {
        return cooperationType;
    }

    public String getIsValidPeriod() {
        return isValidPeriod;
    }

    public boolean isHasFee() {
        return hasFee;
    }

    public String getJobLabel() {
        return jobLabel;
    }

    public boolean isNoData() {
        return noData;
    }

    public static class ResourceBean implements Serializable {
    }
}
