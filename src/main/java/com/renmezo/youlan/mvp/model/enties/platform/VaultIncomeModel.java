/*
 * Serializable reply for balance income, in which a code, a message, a time string and a success
 * flag wrap a list of VaultIncomeDetail records. Each detail is a non-static inner class, so it
 * carries a hidden reference to the VaultIncomeModel that created it and can be built only from
 * such an instance; serializing a detail therefore also writes that outer model. Every value is a
 * plain string except the success flag and the long log timestamp, and no member converts or
 * checks them.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

/**
 * 余额收入
 */

public class VaultIncomeModel implements Serializable {


    /**
     * The code is kept as a string, so it must be compared as text rather than as a number.
     */
    private String code;
    private String msg;
    private List<VaultIncomeDetail> data;
    private String time;
    /**
     * Defaults to false until setSuccess is called, and it is read back through getSuccess.
     */
    private boolean success;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(List<VaultIncomeDetail> data) {
        this.data = data;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this model; it stays
     * null until setData runs.
     */
    public List<VaultIncomeDetail> getData() {
        return data;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }

    /**
     * One income log entry; as an inner class it needs an enclosing VaultIncomeModel instance, as
     * in model.new VaultIncomeDetail().
     */
    public class VaultIncomeDetail implements Serializable {
        private String id;
        private String memberAccountId;
        private String changeChannels;
        private String memberCode;
        private String changeType;
        private String description;
        private String changeAccount;
        private String relYlUid;
        private String changeAction;
        /**
         * Amounts such as changeValue and changeFinishedAmount are strings, so callers must parse
         * them before any arithmetic.
         */
        private String changeFinishedAmount;
        private String changeDate;
        private String relRuleCode;
        private String relYlAppUid;
        /**
         * The only numeric field in the entry; it is 0 until set, and logDate keeps its own string
         * form with no link between the two.
         */
        private long logTimeStamp;
        private String changeResult;
        private String changeValue;
        private String relYlMobile;
        private String logDate;

        public long getLogTimeStamp() {
            return logTimeStamp;
        }

        public void setLogTimeStamp(long logTimeStamp) {
            this.logTimeStamp = logTimeStamp;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setMemberAccountId(String memberAccountId) {
            this.memberAccountId = memberAccountId;
        }

        public String getMemberAccountId() {
            return memberAccountId;
        }

        public void setMemberCode(String memberCode) {
            this.memberCode = memberCode;
        }

        public String getMemberCode() {
            return memberCode;
        }

        public void setRelYlUid(String relYlUid) {
            this.relYlUid = relYlUid;
        }

        public String getRelYlUid() {
            return relYlUid;
        }

        public void setRelYlAppUid(String relYlAppUid) {
            this.relYlAppUid = relYlAppUid;
        }

        public String getRelYlAppUid() {
            return relYlAppUid;
        }

        public void setRelYlMobile(String relYlMobile) {
            this.relYlMobile = relYlMobile;
        }

        public String getRelYlMobile() {
            return relYlMobile;
        }

        public void setChangeType(String changeType) {
            this.changeType = changeType;
        }

        public String getChangeType() {
            return changeType;
        }

        public void setChangeAction(String changeAction) {
            this.changeAction = changeAction;
        }

        public String getChangeAction() {
            return changeAction;
        }

        /**
         * Returns the raw text; a value such as "12.50" must be parsed by the caller, and null
         * comes back when the field was never set.
         */
        public void setChangeValue(String changeValue) {
            this.changeValue = changeValue;
        }

        public String getChangeValue() {
            return changeValue;
        }

        public void setChangeResult(String changeResult) {
            this.changeResult = changeResult;
        }

        public String getChangeResult() {
            return changeResult;
        }

        public void setChangeFinishedAmount(String changeFinishedAmount) {
            this.changeFinishedAmount = changeFinishedAmount;
        }

        public String getChangeFinishedAmount() {
            return changeFinishedAmount;
        }

        public void setChangeChannels(String changeChannels) {
            this.changeChannels = changeChannels;
        }

        public String getChangeChannels() {
            return changeChannels;
        }

        public void setChangeAccount(String changeAccount) {
            this.changeAccount = changeAccount;
        }

        public String getChangeAccount() {
            return changeAccount;
        }

        public void setRelRuleCode(String relRuleCode) {
            this.relRuleCode = relRuleCode;
        }

        public String getRelRuleCode() {
            return relRuleCode;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setLogDate(String logDate) {
            this.logDate = logDate;
        }

        public String getLogDate() {
            return logDate;
        }

        /**
         * changeDate and logDate are separate strings, and nothing here keeps them in step with
         * each other or with logTimeStamp.
         */
        public void setChangeDate(String changeDate) {
            this.changeDate = changeDate;
        }

        public String getChangeDate() {
            return changeDate;
        }


    }
}
