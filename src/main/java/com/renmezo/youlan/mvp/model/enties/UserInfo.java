package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public EntityBean entity;
    public String status;
    public String articleCount;
    public AgentAccount agentAccount;
    public ResumeBean resume;
    public ProfileBean profile;
    public SignBean sign;
    public AgentSummaryRewardMonthBean agentSummaryRewardMonth;
    public AgentSummaryRewardBean agentSummaryReward;

    public void setEntity(EntityBean entity) {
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

    public static class EntityBean implements Serializable {
        public String id;
        public String nickName;
        public String gender;
        private boolean reservation;
        public String icon;
        public LocationBean location;
        public String easemobName;
        public EasemobBean easemob;
        public UserSecurityBean userSecurity;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getGender() {
            return gender;
        }

        public boolean isReservation() {
            return reservation;
        }

        public String getIcon() {
            return icon;
        }

        public String getEasemobName() {
            return easemobName;
        }

        public static class LocationBean implements Serializable {
            public String provinceId;
            public String cityId;
        }

        public static class EasemobBean implements Serializable {
            public String easemobUserName;
        }

        public static class UserSecurityBean implements Serializable {
            private String securityMobile;

            public String getSecurityMobile() {
                return securityMobile;
            }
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

    public static class SignBean implements Serializable {
        public boolean status;
    }

    public static class AgentSummaryRewardMonthBean implements Serializable {
        private String totalAmountMonth;

        public String getTotalAmountMonth() {
            return totalAmountMonth;
        }
    }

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
