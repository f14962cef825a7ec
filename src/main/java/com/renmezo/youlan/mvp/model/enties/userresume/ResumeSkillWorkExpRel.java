/*
 * Pairs a skill name and id with the list of work experiences linked to it.
 */
package com.renmezo.youlan.mvp.model.enties.userresume;

import java.io.Serializable;
import java.util.List;

public class ResumeSkillWorkExpRel implements Serializable {
    private String skillName;
    private String id;
    /**
     * May be null when no experiences are sent, since it is never initialized here.
     */
    private List<ResumeWorkExperience> workExpList;

    public String getSkillName() {
        return skillName;
    }

    public String getId() {
        return id;
    }

    public List<ResumeWorkExperience> getWorkExpList() {
        return workExpList;
    }
}
