/*
 * Read-only name, company and job strings; each getter returns null if its value was never filled
 * in.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class MyInfoData implements Serializable {
    private String name;
    private String company;
    private String job;

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }

    public String getJob() {
        return job;
    }
}
