/*
 * One school found by a search, holding its id, name, logo, label and city name, all read-only
 * through getters.
 */
package com.tellerel.type4and5;

import java.io.Serializable;

/**
 * 院校搜索结果的一项
 */
public class SchoolListModel4 implements Serializable {
    private String id;//学校id
    private String schoolName;//学校名称
    private String logo;
    private String label;//标签
    private String cityCodeName;//所在城市

    public String getId() {
        return id;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getLogo() {
        return logo;
    }

    public String getLabel() {
        return label;
    }

    public String getCityCodeName() {
        return cityCodeName;
    }
}
