/*
 * Read-only record of a trainee's head image, name, salary, course and company, all kept as
 * strings with no parsing or validation.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class CommunityTrainee implements Serializable {
    private String headImg;
    private String name;
    private String salary;
    private String course;
    private String company;

    public String getHeadImg() {
        return headImg;
    }

    public String getName() {
        return name;
    }

    public String getSalary() {
        return salary;
    }

    public String getCourse() {
        return course;
    }

    public String getCompany() {
        return company;
    }
}
