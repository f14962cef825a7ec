/*
 * Serializable result holder in which status, msg, is_first_login and data are public fields and
 * the rest are private. status and msg can be set through setters as well as directly, while the
 * other private fields have only getters.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class BasicRequestResult implements Serializable {
    public String status;
    private String count;
    public String msg;
    private boolean reward;
    private String reward_coin;
    private boolean hasUnRead;
    /**
     * Public with no accessor, so callers read the field directly; it is false when unset.
     */
    public boolean is_first_login;
    private String code;
    private String integral;
    /**
     * No getter exists for data, and its four nested counters are strings rather than numbers, so
     * any arithmetic on them needs parsing first.
     */
    public DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCount() {
        return count;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isReward() {
        return reward;
    }

    public String getReward_coin() {
        return reward_coin;
    }

    public boolean isHasUnRead() {
        return hasUnRead;
    }

    public String getCode() {
        return code;
    }

    public String getIntegral() {
        return integral;
    }

    public static class DataBean implements Serializable {
        private String unconfirmedCount;
        private String unInterviewCount;
        private String canCashCount;
        private String failureCount;

        public String getUnconfirmedCount() {
            return unconfirmedCount;
        }

        public String getUnInterviewCount() {
            return unInterviewCount;
        }

        public String getCanCashCount() {
            return canCashCount;
        }

        public String getFailureCount() {
            return failureCount;
        }
    }
}
