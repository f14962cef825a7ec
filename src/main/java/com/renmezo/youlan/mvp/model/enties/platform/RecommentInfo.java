/*
 * Holds a status-and-message envelope with two payloads: one pairs two maximum values, and the
 * other describes company content, counts and an entry reward. Every value is kept as a string.
 * The outer object owns both payloads through plain getters and setters, and nothing is computed
 * or validated, so a field that was never set stays null. Both payload classes are non-static
 * inner classes, so each of their instances is bound to an enclosing RecommentInfo instance.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class RecommentInfo implements Serializable {

    /**
     * First payload. It is null until set, and the getter returns this same object rather than a
     * copy.
     */
    private IntroInfoData data;
    /**
     * Second payload, independent of data; either one can be present without the other.
     */
    private RecommontInfoData data2;
    private String msg;
    /**
     * msg and status are stored as raw strings, and no value of status is interpreted anywhere in
     * this class.
     */
    private String status;

    public IntroInfoData getData() {
        return data;
    }

    public void setData(IntroInfoData data) {
        this.data = data;
    }

    public RecommontInfoData getData2() {
        return data2;
    }

    public void setData2(RecommontInfoData data2) {
        this.data2 = data2;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Non-static, so creating one outside RecommentInfo needs an enclosing instance (outer.new
     * IntroInfoData()), and serializing it also serializes that enclosing object.
     */
    public class IntroInfoData implements Serializable {

        private String jobIndexSalaryMax;
        private String jobIndexRewardMax;

        public String getJobIndexSalaryMax() {
            return jobIndexSalaryMax;
        }

        public void setJobIndexSalaryMax(String jobIndexSalaryMax) {
            this.jobIndexSalaryMax = jobIndexSalaryMax;
        }

        public String getJobIndexRewardMax() {
            return jobIndexRewardMax;
        }

        public void setJobIndexRewardMax(String jobIndexRewardMax) {
            this.jobIndexRewardMax = jobIndexRewardMax;
        }

    }

    /**
     * Every value here is a String, including the counts and the reward figures, so callers must
     * parse them before doing any arithmetic.
     */
    public class RecommontInfoData implements Serializable {

        private String companyContent;
        private String positionCount;
        private String jobCount;
        private String entryRewardName;
        private String entryRewardDays;
        private String entryRewardPrice;
        private String randomContent;

        public String getCompanyContent() {
            return companyContent;
        }

        public void setCompanyContent(String companyContent) {
            this.companyContent = companyContent;
        }

        public String getPositionCount() {
            return positionCount;
        }

        public void setPositionCount(String positionCount) {
            this.positionCount = positionCount;
        }

        public String getJobCount() {
            return jobCount;
        }

        public void setJobCount(String jobCount) {
            this.jobCount = jobCount;
        }

        public String getEntryRewardName() {
            return entryRewardName;
        }

        public void setEntryRewardName(String entryRewardName) {
            this.entryRewardName = entryRewardName;
        }

        public String getEntryRewardDays() {
            return entryRewardDays;
        }

        public void setEntryRewardDays(String entryRewardDays) {
            this.entryRewardDays = entryRewardDays;
        }

        public String getEntryRewardPrice() {
            return entryRewardPrice;
        }

        public void setEntryRewardPrice(String entryRewardPrice) {
            this.entryRewardPrice = entryRewardPrice;
        }

        public String getRandomContent() {
            return randomContent;
        }

        public void setRandomContent(String randomContent) {
            this.randomContent = randomContent;
        }
    }
}
