/*
 * One clock-up time and reward amount pair, both strings returned exactly as stored, so either may
 * be null.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class FullSkySalaryAccountAeeivalListChild implements Serializable {
    private String clockUpTime;
    private String rewardAmount;

    public String getClockUpTime() {
        return clockUpTime;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }
}
