/*
 * Holds a selection flag and a company name that are written through setters; the class offers no
 * getters for either.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class InterviewCompanyBean implements Serializable {
    private boolean seleted;
    private String companyName;

    public void setSeleted(boolean seleted) {
        this.seleted = seleted;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
