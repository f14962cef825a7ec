/*
 * Wraps one DataBean of personal and employment details. It covers the salary bank name and card,
 * accumulation fund and social security accounts with their first-time flags, and the last
 * enterprise, position, entry time and enterprise id. It also holds nation, marital status, last
 * school, and qq and wechat strings. Every field is read through a getter only.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class AutoDefaultResumeBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String salaryBankName;
        /**
         * Bank card and account numbers are strings, which keeps any leading zeros; converting
         * them to numeric types would drop those zeros.
         */
        private String salaryBankCard;
        /**
         * firstAccumulationFund and firstSocialSecurity default to false, so a missing flag reads
         * the same as an explicit false.
         */
        private boolean firstAccumulationFund;
        private String accumulationFundAccount;
        private boolean firstSocialSecurity;
        private String socialSecurityAccount;
        private String lastEnterprise;
        private String lastPosition;
        /**
         * The entry time is raw text, so format it only after checking it for null.
         */
        private String lastEntryTime;
        private String nation;
        private String maritalStatus;
        private String lastSchool;
        private String qq;
        private String wechat;
        private String lastEnterpriseId;

        public String getSalaryBankName() {
            return salaryBankName;
        }

        public String getSalaryBankCard() {
            return salaryBankCard;
        }

        public boolean isFirstAccumulationFund() {
            return firstAccumulationFund;
        }

        public String getAccumulationFundAccount() {
            return accumulationFundAccount;
        }

        public boolean isFirstSocialSecurity() {
            return firstSocialSecurity;
        }

        public String getSocialSecurityAccount() {
            return socialSecurityAccount;
        }

        public String getLastEnterprise() {
            return lastEnterprise;
        }

        public String getLastPosition() {
            return lastPosition;
        }

        public String getLastEntryTime() {
            return lastEntryTime;
        }

        public String getNation() {
            return nation;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public String getLastSchool() {
            return lastSchool;
        }

        public String getQq() {
            return qq;
        }

        public String getWechat() {
            return wechat;
        }

        public String getLastEnterpriseId() {
            return lastEnterpriseId;
        }
    }
}
