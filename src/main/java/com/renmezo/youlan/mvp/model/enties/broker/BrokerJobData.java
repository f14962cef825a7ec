/*
 * One posted job as an agent sees it: ids for the job, its configuration, detail record, city
 * branch and company, plus names, salary, reward and fee figures, urgency and deadline, all kept
 * as strings. Most getters return fields unchanged. The display-oriented getters turn null or
 * empty into "", and one of them also shortens long company names. getTotalAmount is the only
 * getter that reformats a number, and only when a value is present.
 */
package com.renmezo.youlan.mvp.model.enties.broker;

import android.text.TextUtils;

import com.renmezo.youlan.util.MathDataUtils;

import java.io.Serializable;

public class BrokerJobData implements Serializable {
    private String baseId;
    private String configId;
    private String detailId;
    private String branchId; //城市id
    private String postCode;   //职位code
    private String companyId;
    private String companyName;
    private String jobName;
    private String totalSalary;   //最高工资
    private String maxCommissionMoneyRuleId;
    private String maxCommissionMoney;  //拓展类 最高奖励金额
    private String rewardPrice; //入职协助  单价
    private String totalAmount;   //发布总费用
    private String recruitCount;   //招聘人数
    /**
     * No getter converts this to a boolean, so callers compare the string themselves.
     */
    private String isUrgency;   //紧急招聘 0为不紧急,1为紧急
    private String deadline;    //职位截止日期


    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        // Names longer than 12 characters are cut to their first 12 characters and given a
        // trailing ellipsis, so a 15-character name shows as 12 characters plus "…". A name of
        // exactly 12 is returned whole, and null or empty becomes "".
        if (!TextUtils.isEmpty(companyName)) {
            if (companyName.length() > 12) {
                return companyName.substring(0, 12) + "…";
            } else {
                return companyName;
            }
        } else {
            return "";
        }
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getJobName() {
        // Never null: a null or empty job name becomes "".
        return TextUtils.isEmpty(jobName) ? "" : jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    /**
     * Returned as stored and possibly null; unlike totalAmount, it is not formatted.
     */
    public String getTotalSalary() {
        return totalSalary;
    }

    public void setTotalSalary(String totalSalary) {
        this.totalSalary = totalSalary;
    }

    public String getMaxCommissionMoneyRuleId() {
        return maxCommissionMoneyRuleId;
    }

    public void setMaxCommissionMoneyRuleId(String maxCommissionMoneyRuleId) {
        this.maxCommissionMoneyRuleId = maxCommissionMoneyRuleId;
    }

    public String getMaxCommissionMoney() {
        return maxCommissionMoney;
    }

    public void setMaxCommissionMoney(String maxCommissionMoney) {
        this.maxCommissionMoney = maxCommissionMoney;
    }

    public String getRewardPrice() {
        return rewardPrice;
    }

    public void setRewardPrice(String rewardPrice) {
        this.rewardPrice = rewardPrice;
    }

    /**
     * Null or empty returns "" before MathDataUtils.mathToInt is reached, so that method only
     * receives non-empty strings from here; this call uses the String form, while the other beans
     * pass doubles.
     */
    public String getTotalAmount() {
        if (TextUtils.isEmpty(totalAmount)) {
            return "";
        } else {
            return MathDataUtils.mathToInt(totalAmount);
        }
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getRecruitCount() {
        return recruitCount;
    }

    public void setRecruitCount(String recruitCount) {
        this.recruitCount = recruitCount;
    }

    public String getIsUrgency() {
        return isUrgency;
    }

    public void setIsUrgency(String isUrgency) {
        this.isUrgency = isUrgency;
    }

    public String getDeadline() {
        // The deadline passes through unparsed; only null or empty is normalised to "".
        return TextUtils.isEmpty(deadline) ? "" : deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

}
