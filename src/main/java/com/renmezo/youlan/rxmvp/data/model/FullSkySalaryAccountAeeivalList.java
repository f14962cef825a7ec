/*
 * One grouped record with a price, time range, company and change type, plus child entries.
 * allPrice, updateTime and companyName fall back to "" when null or empty; the other getters
 * return fields as stored, possibly null.
 */
package com.renmezo.youlan.rxmvp.data.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class FullSkySalaryAccountAeeivalList implements Serializable {
    private String allPrice;
    private String weekStartTime;
    private String startTime;
    private String endTime;
    private String updateTime;
    private String companyName;
    private String changeType;
    private List<FullSkySalaryAccountAeeivalListChild> list;

    public String getWeekStartTime() {
        return weekStartTime;
    }

    public String getAllPrice() {
        return TextUtils.isEmpty(allPrice)?"":allPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getUpdateTime() {
        return TextUtils.isEmpty(updateTime)?"":updateTime;
    }

    public String getCompanyName() {
        return TextUtils.isEmpty(companyName)?"":companyName;
    }

    public String getChangeType() {
        return changeType;
    }

    /**
     * Named getData, but it returns the field called list.
     */
    public List<FullSkySalaryAccountAeeivalListChild> getData() {
        return list;
    }

}
