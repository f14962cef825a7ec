/*
 * Aggregates a user's data: a LanJiUser entity, status, article count, and nested beans for an
 * agent account, resume, profile, sign status, and monthly and total agent reward sums. Most parts
 * are public fields that may be null, so each nested read needs its own check. Amounts and
 * integral are kept as strings, not numbers.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public LanJiUser entity;
    public String status;
    public String articleCount;
    public AgentAccount agentAccount;
    public ResumeBean resume;
    public ProfileBean profile;
    public SignBean sign;
    public AgentSummaryRewardMonthBean agentSummaryRewardMonth;
    public AgentSummaryRewardBean agentSummaryReward;

    public void setEntity(LanJiUser entity) {
        this.entity = entity;
    }

    public String getStatus() {
        return status;
    }

    public AgentAccount getAgentAccount() {
        return agentAccount;
    }

    public ProfileBean getProfile() {
        return profile;
    }

    /**
     * type is an int that defaults to 0 when unset. companyName is public, while the name, id
     * card, card image, license image and id fields are private and read through getters.
     */
    public static class AgentAccount implements Serializable {
        public int type;
        public String companyName;
        private String name;
        private String idCard;
        private String idCardFrontImg;
        private String idCardBackImg;
        private String businessLicenseImg;
        private String id;

        public int getType() {
            return type;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getName() {
            return name;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getIdCardFrontImg() {
            return idCardFrontImg;
        }

        public String getIdCardBackImg() {
            return idCardBackImg;
        }

        public String getBusinessLicenseImg() {
            return businessLicenseImg;
        }

        public String getId() {
            return id;
        }
    }

    public static class ResumeBean implements Serializable {
        private String fullName;
        private String avatar;

        public String getFullName() {
            return fullName;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * Holds a user id and an integral as strings; reach it through getProfile after a null check.
     */
    public static class ProfileBean implements Serializable {
        private String userId;
        private String integral;

        public String getUserId() {
            return userId;
        }

        public String getIntegral() {
            return integral;
        }
    }

    /**
     * A single public boolean status, false when not filled.
     */
    public static class SignBean implements Serializable {
        public boolean status;
    }

    /**
     * The month total is a string; convert it to a number only after checking that it is present
     * and numeric.
     */
    public static class AgentSummaryRewardMonthBean implements Serializable {
        private String totalAmountMonth;

        public String getTotalAmountMonth() {
            return totalAmountMonth;
        }
    }

    /**
     * Commission and reward amounts are separate strings, so a combined figure needs both parsed;
     * for example "12.50" and "7.50" give 20.00.
     */
    public static class AgentSummaryRewardBean implements Serializable {
        private String commissionAmount;
        private String rewardAmount;

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public String getRewardAmount() {
            return rewardAmount;
        }
    }
}
