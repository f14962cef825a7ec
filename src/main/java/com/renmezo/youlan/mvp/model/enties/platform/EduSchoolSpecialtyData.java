/*
 * Carries a single name string, readable only through its getter.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class EduSchoolSpecialtyData implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
