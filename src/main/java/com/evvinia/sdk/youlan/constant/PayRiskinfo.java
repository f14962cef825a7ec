/*
 * Holds a payment risk snapshot read from a JSON object: a remaining amount (KYJE), a remaining
 * count (KYCS), and the per-transaction, daily amount, daily count and monthly limits. Those
 * limits come from the same DBXE, DRXE, DRXC and DYXE codes that PayLimitsInfo reads. The fields
 * are primitive longs, exposed through boxed Long getters and setters.
 */
package com.evvinia.sdk.youlan.constant;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

public class PayRiskinfo {

    /**
     * Because the fields are primitive, they are 0 rather than null when the constructor skips a
     * null JSON object. A caller therefore cannot tell a missing object from zero limits.
     */
    private long remainMoney;
    private long remainNum;
    private long perLimitMoney;
    private long dayLimitMoney;
    private long dayLimitNum;
    private long monthLimitMoney;


    public PayRiskinfo(JSONObject riskInfo){
        if(!StringUtil.isNull(riskInfo)){
            this.remainMoney = riskInfo.optLong("KYJE");
            this.remainNum = riskInfo.optLong("KYCS");
            this.perLimitMoney = riskInfo.optLong("DBXE");
            this.dayLimitMoney = riskInfo.optLong("DRXE");
            this.dayLimitNum = riskInfo.optLong("DRXC");
            this.monthLimitMoney = riskInfo.optLong("DYXE");
        }
    }

    /**
     * The getters box the primitive, so they never return null.
     */
    public Long getRemainMoney() {
        return remainMoney;
    }

    /**
     * The setters unbox their Long argument, so passing null throws NullPointerException.
     */
    public void setRemainMoney(Long remainMoney) {
        this.remainMoney = remainMoney;
    }

    public Long getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(Long remainNum) {
        this.remainNum = remainNum;
    }

    public Long getPerLimitMoney() {
        return perLimitMoney;
    }

    public void setPerLimitMoney(Long perLimitMoney) {
        this.perLimitMoney = perLimitMoney;
    }

    public Long getDayLimitMoney() {
        return dayLimitMoney;
    }

    public void setDayLimitMoney(Long dayLimitMoney) {
        this.dayLimitMoney = dayLimitMoney;
    }

    public Long getDayLimitNum() {
        return dayLimitNum;
    }

    public void setDayLimitNum(Long dayLimitNum) {
        this.dayLimitNum = dayLimitNum;
    }

    public Long getMonthLimitMoney() {
        return monthLimitMoney;
    }

    public void setMonthLimitMoney(Long monthLimitMoney) {
        this.monthLimitMoney = monthLimitMoney;
    }
}
