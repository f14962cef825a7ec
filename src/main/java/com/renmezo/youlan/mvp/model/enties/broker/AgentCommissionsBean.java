/*
 * Holds one commission record for a referral: the people and company involved, several money
 * amounts, a unit with its value, and an update timestamp. The setters store money as doubles, but
 * each money getter passes its double through MathDataUtils.mathToInt and returns a string, so
 * callers get display text rather than numbers.
 */
package com.renmezo.youlan.mvp.model.enties.broker;

import com.renmezo.youlan.util.MathDataUtils;

public class AgentCommissionsBean {

    private String beRecName;
    private String companyName;
    private double confirmMoney;
    private int jobApplyId;
    private double money;
    private double totalMoney;
    private String unit;
    private double unitValue;
    private long updateTime;

    public String getBeRecName() {
        return beRecName;
    }

    public void setBeRecName(String beRecName) {
        this.beRecName = beRecName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Returns display text, not the raw double, so code that needs arithmetic must keep the value
     * it passed to setConfirmMoney.
     */
    public String getConfirmMoney() {
        return MathDataUtils.mathToInt(confirmMoney);
    }

    public void setConfirmMoney(double confirmMoney) {
        this.confirmMoney = confirmMoney;
    }

    public int getJobApplyId() {
        return jobApplyId;
    }

    public void setJobApplyId(int jobApplyId) {
        this.jobApplyId = jobApplyId;
    }

    public String getMoney() {
        return MathDataUtils.mathToInt(money);
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getTotalMoney() {
        return MathDataUtils.mathToInt(totalMoney);
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * unitValue is formatted through MathDataUtils.mathToInt in the same way as the money fields,
     * even though it pairs with unit.
     */
    public String getUnitValue() {
        return MathDataUtils.mathToInt(unitValue);
    }

    public void setUnitValue(double unitValue) {
        this.unitValue = unitValue;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
