/*
 * Holds one limit description read from a JSON object: a business number, a title, available day,
 * month and year limits, the day's remaining transaction count and a content text. The constructor
 * copies each field from the JSON key of the same name, and any field can later be replaced
 * through its setter.
 */
package com.evvinia.sdk.youlan.constant;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;

public class LimitsDetailInfo implements Serializable{
    ///业务编号
    private String subBusinessNo;
    ///限额说明标题
    private String lable;
    ///可用日限额
    private Long dayLimit;
    ///可用月限额
    private Long monthLimit;
    ///可用年限额
    private Long yearLimit;
    ///当日可用交易笔数
    private Long dayLimitNum;
    ///限额说明内容
    private String content;

    /**
     * When StringUtil.isNull reports riskInfo as null, no key is read and every field, including
     * the boxed Long limits, stays null.
     */
    public LimitsDetailInfo(JSONObject riskInfo){
        if(!StringUtil.isNull(riskInfo)){
            this.subBusinessNo = riskInfo.optString("subBusinessNo");
            // The key is read as spelled, "lable", matching the field name.
            this.lable = riskInfo.optString("lable");
            // Each optLong result is boxed into a Long, so after a non-null object the limit
            // fields are set, unlike the skipped case.
            this.dayLimit = riskInfo.optLong("dayLimit");
            this.monthLimit = riskInfo.optLong("monthLimit");
            this.yearLimit = riskInfo.optLong("yearLimit");
            this.dayLimitNum = riskInfo.optLong("dayLimitNum");
            this.content = riskInfo.optString("content");
        }
    }

    public String getSubBusinessNo() {
        return subBusinessNo;
    }

    public void setSubBusinessNo(String subBusinessNo) {
        this.subBusinessNo = subBusinessNo;
    }

    public Long getDayLimitNum() {
        return dayLimitNum;
    }

    public void setDayLimitNum(Long dayLimitNum) {
        this.dayLimitNum = dayLimitNum;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public Long getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(Long dayLimit) {
        this.dayLimit = dayLimit;
    }

    public Long getMonthLimit() {
        return monthLimit;
    }

    public void setMonthLimit(Long monthLimit) {
        this.monthLimit = monthLimit;
    }

    public Long getYearLimit() {
        return yearLimit;
    }

    public void setYearLimit(Long yearLimit) {
        this.yearLimit = yearLimit;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
