/*
 * Carries one application or interview record, with every field stored as a String, including
 * times and money amounts. The two time getters parse the stored text as a long and hand it to
 * DateUtils.formatMilliseconds with a minute-precision pattern. Several getters replace null with
 * an empty string so views can bind them directly, while the rest return the raw value.
 * Implementing Serializable lets an instance be written out or passed whole.
 */
package com.renmezo.youlan.mvp.model.enties.broker;

import android.text.TextUtils;

import com.renmezo.youlan.util.DateUtils;

import java.io.Serializable;

public class UserInterViewData implements Serializable {
    /**
     * recordId : d94e4a8fbd084dada0ff0b9c75105e58
     * createTime : 1488784107
     * updateTime : 1488784107
     * isValid : true
     * beRecName :
     * beRecIdcard :
     * beRecMobile :
     * jobBaseId : aaaf054875f743c888027b5c55a5e383
     * jobName :
     * companyId : dd9e1e9f0e2e4e29b3c774e3e79c409b
     * companyName :
     * schStartTime : 1488845700000
     * schAddress : shddd
     * maxCommissionMoney : 2
     * rewardPrice : 200
     * totalAmount : 30544464
     * endTime : 1489363575000
     * isTimeout : false
     * jobApplyId : a8eae7f275cc4eafbdaf7f6fdcd861a9
     * applyFlowNode : 2
     */

    private String recordId;
    /**
     * createTime and updateTime are returned as unparsed text, unlike schStartTime and endTime,
     * which are formatted.
     */
    private String createTime;
    private String updateTime;
    /**
     * isValid and isTimeout hold flag text rather than booleans, and no getter here parses them.
     */
    private String isValid;
    private String beRecName;
    private String beRecIdcard;
    private String beRecMobile;
    private String jobBaseId;
    private String jobName;
    private String companyId;
    private String companyName;
    private String schStartTime;
    private String schAddress;
    /**
     * Money values stay as text, exactly as received.
     */
    private String maxCommissionMoney;
    private String rewardPrice;
    private String totalAmount;
    private String endTime;
    private String isTimeout;
    private String jobApplyId;
    private String applyFlowNode;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getBeRecName() {
        return beRecName;
    }

    public void setBeRecName(String beRecName) {
        this.beRecName = beRecName;
    }

    public String getBeRecIdcard() {
        return beRecIdcard;
    }

    public void setBeRecIdcard(String beRecIdcard) {
        this.beRecIdcard = beRecIdcard;
    }

    public String getBeRecMobile() {
        return beRecMobile;
    }

    public void setBeRecMobile(String beRecMobile) {
        this.beRecMobile = beRecMobile;
    }

    public String getJobBaseId() {
        return jobBaseId;
    }

    public void setJobBaseId(String jobBaseId) {
        this.jobBaseId = jobBaseId;
    }

    /**
     * The getters for jobName, companyName, schAddress, rewardPrice, isTimeout and applyFlowNode
     * return "" instead of null; the others may return null.
     */
    public String getJobName() {
        return jobName == null ? "" : jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Has three outcomes. Null or empty text gives "待定" (to be decided). Text that is not a valid
     * long, or is "0", gives "". Otherwise the value is formatted, e.g. "1488845700000" is passed
     * to DateUtils.formatMilliseconds with the pattern yyyy-MM-dd HH:mm.
     */
    public String getSchStartTime() {
        if (TextUtils.isEmpty(schStartTime)) return "待定";
        long startTime = 0;
        try {
            // A parse failure is swallowed and leaves startTime at 0, which the next check turns
            // into an empty string.
            startTime = Long.parseLong(schStartTime);
        } catch (Exception e) {
        }
        if (startTime == 0) return "";
        return DateUtils.formatMilliseconds(startTime, "yyyy-MM-dd HH:mm");
    }

    public void setSchStartTime(String schStartTime) {
        this.schStartTime = schStartTime;
    }

    public String getSchAddress() {
        return schAddress == null ? "" : schAddress;
    }

    public void setSchAddress(String schAddress) {
        this.schAddress = schAddress;
    }

    public String getMaxCommissionMoney() {
        return maxCommissionMoney;
    }

    public void setMaxCommissionMoney(String maxCommissionMoney) {
        this.maxCommissionMoney = maxCommissionMoney;
    }

    public String getRewardPrice() {
        return rewardPrice == null ? "" : rewardPrice;
    }

    public void setRewardPrice(String rewardPrice) {
        this.rewardPrice = rewardPrice;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Unlike getSchStartTime, this has no "待定" case. For null or empty text, Long.parseLong
     * throws, the catch keeps time at 0, and the result is "". A valid value is formatted and
     * followed by "后失效" (expires after).
     */
    public String getEndTime() {
        long time = 0;
        try {
            time = Long.parseLong(endTime);
        } catch (Exception e) {
        }
        if (time == 0) return "";
        return DateUtils.formatMilliseconds(time, "yyyy-MM-dd HH:mm") + "后失效";
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIsTimeout() {
        return isTimeout == null ? "" : isTimeout;
    }

    public void setIsTimeout(String isTimeout) {
        this.isTimeout = isTimeout;
    }

    public String getJobApplyId() {
        return jobApplyId;
    }

    public void setJobApplyId(String jobApplyId) {
        this.jobApplyId = jobApplyId;
    }

    /**
     * Returns the node as text, or "" when absent; the sample value is "2".
     */
    public String getApplyFlowNode() {
        return applyFlowNode == null ? "" : applyFlowNode;
    }

    public void setApplyFlowNode(String applyFlowNode) {
        this.applyFlowNode = applyFlowNode;
    }
}
