package com.renmezo.youlan.mvp.model.enties.userresume;

import java.io.Serializable;

/**
 * Holds one resume skill: certificate file, skill name, time gained, its own id and the id of the
 * resume it belongs to, all as strings.
 */
public class ResumeSkill implements Serializable {
    private String certFile;
    private String skillName;
    private String gainTime;
    private String id;
    /**
     * Links the skill to its parent resume by id only, not by object.
     */
    private String resumeInfoId;

    public String getCertFile() {
        return certFile;
    }

    public String getSkillName() {
        return skillName;
    }

    public String getGainTime() {
        return gainTime;
    }

    public String getId() {
        return id;
    }

    public String getResumeInfoId() {
        return resumeInfoId;
    }
}
