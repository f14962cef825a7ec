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
    }

    public static class EntityBean implements Serializable {
    }

    public static class ResumeBean implements Serializable {
    }

    public static class ProfileBean implements Serializable {
    }

    public static class SignBean implements Serializable {
    }

    public static class AgentSummaryRewardMonthBean implements Serializable {
    }

    public static class AgentSummaryRewardBean implements Serializable {
    }
}
