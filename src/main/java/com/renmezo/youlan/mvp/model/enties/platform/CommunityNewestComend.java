/*
 * Read-only record of an icon, company name, talk count, grade and content, all strings. Grade and
 * talkCount need parsing before any numeric use.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class CommunityNewestComend implements Serializable {
    private String icon;
    private String companyName;
    private String talkCount;
    private String grade;
    private String content;

    public String getIcon() {
        return icon;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getTalkCount() {
        return talkCount;
    }

    public String getGrade() {
        return grade;
    }

    public String getContent() {
        return content;
    }
}
