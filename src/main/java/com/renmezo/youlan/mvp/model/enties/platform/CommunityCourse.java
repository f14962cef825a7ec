/*
 * Read-only holder for five string values describing a course entry; nothing in the class assigns
 * its fields, so each getter returns null until the field is set from outside the class.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class CommunityCourse implements Serializable {
    private String headUrl;
    private String title_img;
    private String name;
    private String average_salary_str;
    private String labels;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getTitle_img() {
        return title_img;
    }

    public String getName() {
        return name;
    }

    public String getAverage_salary_str() {
        return average_salary_str;
    }

    public String getLabels() {
        return labels;
    }
}
