/*
 * Read-only record of a school's logo, name and lables string. lables is returned as one raw
 * string and is not split.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class EduTrainingSchool implements Serializable {
    private String schoolLogo;
    private String name;
    private String lables;

    public String getSchoolLogo() {
        return schoolLogo;
    }

    public String getName() {
        return name;
    }

    public String getLables() {
        return lables;
    }
}
