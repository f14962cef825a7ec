/*
 * Reward-task reply: an overall quota amount, an order flag and a list of RewardDetail items whose
 * getters turn raw fields into display text.
 */
package com.renmezo.youlan.mvp.model.enties.broker;

import java.text.DecimalFormat;
import java.util.List;

public class BrokerReward {

    public String status;
    public String msg;
    public float rewardQuotaAmount;
    public List<RewardDetail> data;
    public boolean orderStatus;

    /**
     * DecimalFormat("#") prints no fraction digits and rounds half-even, so 12.5f gives "12" and
     * 13.5f gives "14".
     */
    public String getRewardQuotaAmount() {
        DecimalFormat df = new DecimalFormat("#");
        return df.format(rewardQuotaAmount);
    }

    public static class RewardDetail {

        public int id;
        public int agentType;
        public int status;//(1已领取  2已完成 3待完成)
        public String rewardCount;
        public String rewardTitle;
        public String rewardDescription;
        public Double rewardQuota;
        public int isDelete;

        /**
         * Maps status codes 1, 2 and 3 to their fixed labels; any other code yields "" rather than
         * an exception.
         */
        public String getStatus() {

            if (status == 1) {
                return "已领取";
            } else if (status == 2) {
                return "已完成";
            } else if (status == 3) {
                return "待完成";
            }
            return "";
        }

        public String getRewardTitle() {
            return rewardTitle == null ? "" : rewardTitle;
        }

        public String getRewardDescription() {
            return rewardDescription == null ? "" : rewardDescription;
        }

        /**
         * A null quota returns "" with no unit. Otherwise the quota is rounded to a whole number
         * as in getRewardQuotaAmount and suffixed with 元, so 20.0 gives "20元".
         */
        public String getRewardQuota() {
            if (rewardQuota == null) {
                return "";
            }
            DecimalFormat df = new DecimalFormat("#");
            return df.format(rewardQuota) + "元";
        }

    }
}
