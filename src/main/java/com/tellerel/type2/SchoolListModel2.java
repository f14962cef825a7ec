/*
 * One school in the list: id, name, logo, label and subsidy amount, all held as strings, so the
 * amount reaches the screen as received with no number parsing here.
 */
package com.tellerel.type2;

import java.io.Serializable;

/**
 * 学校列表的一项
 */
public class SchoolListModel2 implements Serializable {
    private String id;//学校id
    private String name;//学校名称
    private String logo;
    private String label;//标签
    private String subsidyAmount;//补贴金额

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getLabel() {
        return label;
    }

    public String getSubsidyAmount() {
        return subsidyAmount;
    }
}
