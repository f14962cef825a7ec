/*
 * Collects a title, a total salary string and a job link URL through three setters, and exposes no
 * getters for them.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class JobListData implements Serializable {
    private String title;
    private String totalsalary;
    private String jobLikeUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalsalary(String totalsalary) {
        this.totalsalary = totalsalary;
    }

    public void setJobLikeUrl(String jobLikeUrl) {
        this.jobLikeUrl = jobLikeUrl;
    }
}
