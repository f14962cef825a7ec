/*
 * One major in the list, carrying its id, major and school names, and a logo, all kept as strings
 * behind getters.
 */
package com.tellerel.type2;

import java.io.Serializable;

/**
 * 专业列表的一项
 */
public class MajorVolistModel2 implements Serializable {
    private String id;//专业id
    private String majorName;//专业名称
    private String schoolName;//学校名称
    private String logo;

    public String getId() {
        return id;
    }

    public String getMajorName() {
        return majorName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getLogo() {
        return logo;
    }
}
