/*
 * One major found by a search, holding its id, its name and the name of its school, all read-only.
 */
package com.tellerel.type4and5;

import java.io.Serializable;

/**
 * 专业搜索结果的一项
 */
public class MajorVolistModel4 implements Serializable {
    private String id;//专业id
    private String majorName;//专业名称
    private String schoolName;//学校名称

    public String getId() {
        return id;
    }

    public String getMajorName() {
        return majorName;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
