/*
 * Holds one payment limit record parsed from a JSON object whose keys are short uppercase codes
 * rather than the field names. The constructor maps YWLX to tradeType, YWZL to subTradeType, DBXE
 * to perLimit, DRXE to dayLimit, DRXC to dayLimitNum and DYXE to monthLimit. PayRiskinfo reads the
 * last four codes into its own matching fields.
 */
package com.evvinia.sdk.youlan.constant;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;

public class PayLimitsInfo implements Serializable{
    // 业务类型
    private String tradeType;
    // 业务子类
    private String subTradeType;
    // 单笔限额
    private Long perLimit;
    // 当日限额
    private Long dayLimit;
    // 当日限次
    private Long dayLimitNum;
    // 当月限额
    private Long monthLimit;

    public PayLimitsInfo(JSONObject riskInfo){
        // A JSON object that StringUtil.isNull reports as null leaves all six fields null, so
        // callers of the Long getters must allow for null.
        if(!StringUtil.isNull(riskInfo)){
            this.tradeType = riskInfo.optString("YWLX");
            this.subTradeType = riskInfo.optString("YWZL");
            this.perLimit = riskInfo.optLong("DBXE");
            this.dayLimit = riskInfo.optLong("DRXE");
            // dayLimitNum is a count of transactions, not an amount, though it is stored as a Long
            // like the money limits.
            this.dayLimitNum = riskInfo.optLong("DRXC");
            this.monthLimit = riskInfo.optLong("DYXE");
        }
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getSubTradeType() {
        return subTradeType;
    }

    public void setSubTradeType(String subTradeType) {
        this.subTradeType = subTradeType;
    }

    public Long getPerLimit() {
        return perLimit;
    }

    public void setPerLimit(Long perLimit) {
        this.perLimit = perLimit;
    }

    public Long getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(Long dayLimit) {
        this.dayLimit = dayLimit;
    }

    public Long getDayLimitNum() {
        return dayLimitNum;
    }

    public void setDayLimitNum(Long dayLimitNum) {
        this.dayLimitNum = dayLimitNum;
    }

    public Long getMonthLimit() {
        return monthLimit;
    }

    public void setMonthLimit(Long monthLimit) {
        this.monthLimit = monthLimit;
    }
}
