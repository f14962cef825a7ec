/*
 * Read-only record of a post's total salary, country, title, thumbnail path, urgency flag,
 * cooperation type and job label.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class OverseasPostData implements Serializable {
    private String totalsalary;
    private String country;
    private String title;
    private String thumbnailPath;
    /**
     * A string rather than a boolean, so callers compare its text; null means the value was never
     * set.
     */
    private String isUrgency;
    private String cooperationType;
    private String jobLabel;

    public String getTotalsalary() {
        return totalsalary;
    }

    public String getCountry() {
        return country;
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

    public String getJobLabel() {
        return jobLabel;
    }
}
