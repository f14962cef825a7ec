/*
 * One reward record with a quota and a description, both strings behind getters.
 */
package com.renmezo.youlan.mvp.model.enties.broker;

import java.io.Serializable;

public class AgentRewardRecordBean implements Serializable {
    private String rewardQuota;
    private String rewardDescription;

    public String getRewardQuota() {
        return rewardQuota;
    }

    public String getRewardDescription() {
        return rewardDescription;
    }
}
