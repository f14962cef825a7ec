/*
 * One sign-in record with user, company, amount, status and clock times, held as strings. Most
 * getters return fields as stored, possibly null. The two clock-time getters turn null or the text
 * "null" into "", and getRewardAmount trims the amount to the part before the first dot.
 */
package com.renmezo.youlan.rxmvp.data.model;

import android.text.TextUtils;

import java.io.Serializable;

public class FullSkySignList implements Serializable{
    private String id;
    private String ylUserId;
    private String mobile;//手机号
    private String companyId;//公司id
    private String companyName;//公司名称
    private String rewardAmount;//金额
    private String createTime;//创建时间
    private String updateTime;//修改时间
    private String status;//状态
    private String operator;//操作人
    private String contactMobile;
    private String isReplenish;//是否是补签

    private String clockUpTimeString;
    private String clockDownTimeString;

    /**
     * Null and the literal text "null" both read as absent and give "", while an empty string
     * passes through unchanged.
     */
    public String getClockDownTimeString() {
        if (clockDownTimeString == null || clockDownTimeString.equals("null")) {
            return "";
        }
        return clockDownTimeString;
    }

    public void setClockDownTimeString(String clockDownTimeString) {
        this.clockDownTimeString = clockDownTimeString;
    }

    public String getClockUpTimeString() {
        if (clockUpTimeString == null || clockUpTimeString.equals("null")) {
            return "";
        }
        return clockUpTimeString;
    }

    public void setClockUpTimeString(String clockUpTimeString) {
        this.clockUpTimeString = clockUpTimeString;
    }

    public String getId() {
        return id;
    }

    public String getYlUserId() {
        return ylUserId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    // Integer part of the amount
    public String getRewardAmount() {
        if (!TextUtils.isEmpty(rewardAmount) && !rewardAmount.equals("null")) {
            try {
                // split takes a regex, so the dot is escaped: "12.50" gives ["12","50"] and
                // returns "12", and "12" with no dot comes back whole.
                String[] parts = rewardAmount.split("\\.");
                // For ".50" the split gives ["", "50"], so parts[0] is empty and the whole ".50"
                // is returned.
                if (!TextUtils.isEmpty(parts[0])) {
                    return parts[0];
                } else {
                    return rewardAmount;
                }
            } catch (Exception e) {
                return rewardAmount;
            }
        }
        // Null, "" and the literal text "null" all give "".
        return "";
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getStatus() {
        return status;
    }

    public String getOperator() {
        return operator;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getIsReplenish() {
        return isReplenish;
    }

}
