/*
 * Serializable holder for personal-centre data. It adds a numeric salary balance, a validation
 * flag and a nested job-subsidy record. Every String getter of the outer class except
 * getIsWeekSalaryUser replaces null with "", so screens can bind values without null checks. The
 * nested jobSubsidy class is a non-static inner class whose getters return raw values. Its
 * instances carry a hidden reference to an enclosing PersonalCenterInfo, are created with
 * outer.new jobSubsidy(), and serialize that enclosing object along with themselves.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

/**
 * 功  能: 个人中心界面,信息模块
 */
public class PersonalCenterInfo implements Serializable {

    /**
     * cvPercentage : 66.00
     * msg : success
     * integral : 90
     * collectionRecord : 7
     * salaryBalance : 6000.0
     * isValidation : true
     * jobRecordCount : 13
     * cashBalance : 3
     * status : 1
     */

    private String cvPercentage;
    private String msg;
    private String integral;
    private String collectionRecord;
    /**
     * A primitive float: the sample "6000.0" arrives as a number here, and an unset balance reads
     * as 0.0.
     */
    private float salaryBalance;
    private String fullName;
    /**
     * A primitive boolean, so it defaults to false. Its accessors are named isValidation and
     * setValidation, the bean convention for a boolean property.
     */
    private boolean isValidation;
    private String avatar;
    private String jobRecordCount;
    private String cashBalance;
    private String status;
    /**
     * The time fields are kept as strings and their getters return "" when unset.
     */
    private String updateTime;
    private String updateMonthTimeDelay;
    /**
     * Read and written through getUpdateWeekTime and setUpdateWeekTime, whose names drop the
     * "Delay" suffix. Bean-style property lookup therefore sees the property as updateWeekTime.
     */
    private String updateWeekTimeDelay;
    private String ylUserId;
    private String gender;
    private String interviewAssistant;
    private String employmentStatus;
    private String expectIndustryName;
    /**
     * The only outer String whose getter applies no "" default, so it can be null.
     */
    private String isWeekSalaryUser;
    /**
     * The nested subsidy record, null until set. Its type is the non-static inner class below.
     */
    private jobSubsidy jobApplySubsidy;

    public PersonalCenterInfo.jobSubsidy getJobApplySubsidy() {
        return jobApplySubsidy;
    }

    public void setJobApplySubsidy(PersonalCenterInfo.jobSubsidy jobApplySubsidy) {
        this.jobApplySubsidy = jobApplySubsidy;
    }

    public float getSalaryBalance() {
        return salaryBalance;
    }

    public void setSalaryBalance(float salaryBalance) {
        this.salaryBalance = salaryBalance;
    }

    /**
     * Returns the raw value, null when unset, unlike every other outer String getter.
     */
    public String getIsWeekSalaryUser() {
        return isWeekSalaryUser;
    }

    public void setIsWeekSalaryUser(String isWeekSalaryUser) {
        this.isWeekSalaryUser = isWeekSalaryUser;
    }

    public boolean isValidation() {
        return isValidation;
    }

    public void setValidation(boolean validation) {
        isValidation = validation;
    }

    /**
     * Returns "" when unset, so parsing the result with Integer.parseInt on a missing count throws
     * NumberFormatException instead of yielding 0.
     */
    public String getJobRecordCount() {
        return jobRecordCount == null ? "" : jobRecordCount;
    }

    public void setJobRecordCount(String jobRecordCount) {
        this.jobRecordCount = jobRecordCount;
    }

    /**
     * Defaults to "", whereas MallGoodsBase defaults its money fields to "0"; callers must treat
     * an empty string as missing.
     */
    public String getCashBalance() {
        return cashBalance == null ? "" : cashBalance;
    }

    public void setCashBalance(String cashBalance) {
        this.cashBalance = cashBalance;
    }

    /**
     * An integral set to null reads as "" here, not "0".
     */
    public String getIntegral() {
        return integral == null ? "" : integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
    public String getUpdateMonthTimeDelay() {
        return updateMonthTimeDelay == null ? "" : updateMonthTimeDelay;
    }

    /**
     * The parameter is named updateTime but only updateMonthTimeDelay is written; the updateTime
     * field is left unchanged.
     */
    public void setUpdateMonthTimeDelay(String updateTime) {
        this.updateMonthTimeDelay = updateTime;
    }

    public String getUpdateWeekTime() {
        return updateWeekTimeDelay == null ? "" : updateWeekTimeDelay;
    }

    /**
     * Writes updateWeekTimeDelay; despite the parameter name, updateTime is untouched.
     */
    public void setUpdateWeekTime(String updateTime) {
        this.updateWeekTimeDelay = updateTime;
    }

    public String getCollectionRecord() {
        return collectionRecord == null ? "" : collectionRecord;
    }

    public void setCollectionRecord(String collectionRecord) {
        this.collectionRecord = collectionRecord;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getYlUserId() {
        return ylUserId == null ? "" : ylUserId;
    }

    public void setYlUserId(String ylUserId) {
        this.ylUserId = ylUserId;
    }

    public String getCvPercentage() {
        return cvPercentage == null ? "" : cvPercentage;
    }

    public void setCvPercentage(String cvPercentage) {
        this.cvPercentage = cvPercentage;
    }

    public String getInterviewAssistant() {
        return interviewAssistant == null ? "" : interviewAssistant;
    }

    public void setInterviewAssistant(String interviewAssistant) {
        this.interviewAssistant = interviewAssistant;
    }


    public String getFullName() {
        return fullName == null ? "" : fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getExpectIndustryName() {
        return expectIndustryName == null ? "" : expectIndustryName;
    }

    public void setExpectIndustryName(String expectIndustryName) {
        this.expectIndustryName = expectIndustryName;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmploymentStatus() {
        return employmentStatus == null ? "" : employmentStatus;
    }

    public void setEmploymentStatus(String employmentStatus) {
        this.employmentStatus = employmentStatus;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Subsidy record for a job application, with every value held as a String and returned as
     * stored. In the sample, sumSubsidy "500.0" and subsidyMoney "500.00" differ as text but not
     * in value, so amounts must be compared numerically. Being non-static, each instance is tied
     * to an enclosing PersonalCenterInfo.
     */
    public class jobSubsidy implements Serializable {

        /**
         * platformSubsidy : 500
         * businessSubsidy : 0
         * sumSubsidy : 500.0
         * newDate : 1588746398000
         * ehrSubsidyRule : 0
         * subsidyMoney : 500.00
         * preissueTime : 1588746222000
         * subsidyStatus : 2
         */

        private String businessSubsidy;
        /**
         * The id, user id and the ehr* / ylJob* ids are all strings, so matching them against
         * numeric ids needs conversion.
         */
        private String id;
        private String ylUserId;
        private String ehrApplyId;
        private String ehrProjectId;
        private String ehrSubsidyRule;
        private String ylJobApplyId;
        private String ehrCompanyName;
        private String ylJobBaseId;
        private String subsidyMoney;
        private String fullName;
        /**
         * The mobile, bank and identity-card values are plain strings and are serialized together
         * with the enclosing object.
         */
        private String mobile;
        private String bankName;
        private String bankCard;
        private String idCard;
        /**
         * Kept as a numeric-looking string, as in the sample above, so it must be parsed before
         * any time arithmetic.
         */
        private String preissueTime;
        /**
         * A status code kept as text, "2" in the sample, with no default when unset.
         */
        private String subsidyStatus;
        private String createUserId;
        private String updateUserId;
        /**
         * Like preissueTime, held as the raw string received; nothing here converts it.
         */
        private String newDate;
        private String platformSubsidy;
        /**
         * A total kept separately from platformSubsidy and businessSubsidy; nothing in the class
         * computes it from them.
         */
        private String sumSubsidy;

        public String getPlatformSubsidy() {
            return platformSubsidy;
        }

        public void setPlatformSubsidy(String platformSubsidy) {
            this.platformSubsidy = platformSubsidy;
        }

        public String getBusinessSubsidy() {
            return businessSubsidy;
        }

        public void setBusinessSubsidy(String businessSubsidy) {
            this.businessSubsidy = businessSubsidy;
        }

        public String getSumSubsidy() {
            return sumSubsidy;
        }

        public void setSumSubsidy(String sumSubsidy) {
            this.sumSubsidy = sumSubsidy;
        }

        public String getNewDate() {
            return newDate;
        }

        public void setNewDate(String newDate) {
            this.newDate = newDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getYlUserId() {
            return ylUserId;
        }

        public void setYlUserId(String ylUserId) {
            this.ylUserId = ylUserId;
        }

        public String getEhrApplyId() {
            return ehrApplyId;
        }

        public void setEhrApplyId(String ehrApplyId) {
            this.ehrApplyId = ehrApplyId;
        }

        public String getEhrProjectId() {
            return ehrProjectId;
        }

        public void setEhrProjectId(String ehrProjectId) {
            this.ehrProjectId = ehrProjectId;
        }

        public String getEhrSubsidyRule() {
            return ehrSubsidyRule;
        }

        public void setEhrSubsidyRule(String ehrSubsidyRule) {
            this.ehrSubsidyRule = ehrSubsidyRule;
        }

        public String getYlJobApplyId() {
            return ylJobApplyId;
        }

        public void setYlJobApplyId(String ylJobApplyId) {
            this.ylJobApplyId = ylJobApplyId;
        }

        public String getEhrCompanyName() {
            return ehrCompanyName;
        }

        public void setEhrCompanyName(String ehrCompanyName) {
            this.ehrCompanyName = ehrCompanyName;
        }

        public String getYlJobBaseId() {
            return ylJobBaseId;
        }

        public void setYlJobBaseId(String ylJobBaseId) {
            this.ylJobBaseId = ylJobBaseId;
        }

        public String getSubsidyMoney() {
            return subsidyMoney;
        }

        public void setSubsidyMoney(String subsidyMoney) {
            this.subsidyMoney = subsidyMoney;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getPreissueTime() {
            return preissueTime;
        }

        public void setPreissueTime(String preissueTime) {
            this.preissueTime = preissueTime;
        }

        public String getSubsidyStatus() {
            return subsidyStatus;
        }

        public void setSubsidyStatus(String subsidyStatus) {
            this.subsidyStatus = subsidyStatus;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(String updateUserId) {
            this.updateUserId = updateUserId;
        }
    }
}
