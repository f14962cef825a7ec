/*
 * Holds a status string and two URL strings, each returned unchanged through a getter. Status is
 * text, so compare it with equals.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class LanBeiSalaryUrl implements Serializable {
    private String status;
    private String detailsUrl;
    private String lanBeiSalaryUrl;

    public String getStatus() {
        return status;
    }

    public String getDetailsUrl() {
        return detailsUrl;
    }

    public String getLanBeiSalaryUrl() {
        return lanBeiSalaryUrl;
    }
}
