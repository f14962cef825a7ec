/*
 * Wraps a CircleArticleDetail entity with a status, a message and reward data. The reward flag is
 * a primitive, so it is false until set.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class CircleArtaicleDetail implements Serializable {
    public CircleArticleDetail entity;
    public String msg;
    public String reward_coin;
    public boolean reward;

    public boolean isReward() {
        return reward;
    }

    public void setReward(boolean reward) {
        this.reward = reward;
    }

    public String status;

    public String getStatus() {
        return status;
    }
    
    public void setStatus(String status) {
        this.status = status;
    }

    public CircleArticleDetail getEntity() {
        return entity;
    }

    public void setEntity(CircleArticleDetail entity) {
        this.entity = entity;
    }

    public String getReward_coin() {

        // Null becomes "0" so the coin count can be shown or parsed directly. An empty string is
        // returned unchanged.
        return reward_coin==null?"0":reward_coin;
    }

    public void setReward_coin(String reward_coin) {
        this.reward_coin = reward_coin;
    }
}
