/*
 * Lifetime reward totals kept as strings; the two getters prefix a yuan sign and fall back to "¥
 * 0.00" when the field is null, so a missing value still displays as zero.
 */
package com.renmezo.youlan.mvp.model.enties.broker;

import java.io.Serializable;

public class AgentSummaryReward implements Serializable {

    public String actuallyTotalAmount; //实际总收入
    public String commissionAmount;   //拓展类奖励总收入
    public String rewardAmount;    //入职协助奖励总收入

    public String getRewardAmount() {
        if (rewardAmount == null) {
            return "¥ 0.00";
        } else {
            return "¥ " + rewardAmount;
        }
    }

    public String getCommissionAmount() {
        if (commissionAmount == null) {
            return "¥ 0.00";
        } else {
            return "¥ " + commissionAmount;
        }
    }
}
