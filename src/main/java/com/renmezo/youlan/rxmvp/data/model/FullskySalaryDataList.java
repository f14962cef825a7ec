/*
 * Response envelope around a FullskySalaryData payload of three amounts. getCode and getMessage
 * turn null or the literal text "null" into "", success reads false unless set, and data is
 * returned as stored, so callers must check it for null.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class FullskySalaryDataList implements Serializable {
    private String code;
    private String message;
    private boolean success;
    private FullskySalaryData data;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        if (code == null || code.equals("null")) {
            return "";
        }
        return code;
    }

    public String getMessage() {
        if (message == null || message.equals("null")) {
            return "";
        }
        return message;
    }

    public FullskySalaryData getData() {
        return data;
    }

    /**
     * The amounts stay as strings with no fallback, so each getter may return null, and unlike the
     * outer getters these do not turn "null" text into "".
     */
    public static class FullskySalaryData implements Serializable {
        private String allAmount;
        private String yesterdayAmount;
        private String waitReceiveAmount;

        public String getAllAmount() {
            return allAmount;
        }

        public void setAllAmount(String allAmount) {
            this.allAmount = allAmount;
        }

        public String getYesterdayAmount() {
            return yesterdayAmount;
        }

        public void setYesterdayAmount(String yesterdayAmount) {
            this.yesterdayAmount = yesterdayAmount;
        }

        public String getWaitReceiveAmount() {
            return waitReceiveAmount;
        }

        public void setWaitReceiveAmount(String waitReceiveAmount) {
            this.waitReceiveAmount = waitReceiveAmount;
        }
    }
}
