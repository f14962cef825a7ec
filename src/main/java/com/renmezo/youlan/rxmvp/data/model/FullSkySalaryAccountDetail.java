/*
 * Response with a success flag and a list of entries, each with clockDate, receiveDate and
 * realGrantAmount as strings. Dates and amount stay unparsed text, so date math or arithmetic must
 * convert them first; data is null when never set.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

public class FullSkySalaryAccountDetail implements Serializable {
    private boolean success;
    private List<FullSkySalaryAccountDetailData> data;

    public boolean isSuccess() {
        return success;
    }

    public List<FullSkySalaryAccountDetailData> getData() {
        return data;
    }

    public static class FullSkySalaryAccountDetailData implements Serializable {
        private String clockDate;
        private String receiveDate;
        private String realGrantAmount;

        public String getClockDate() {
            return clockDate;
        }

        public String getReceiveDate() {
            return receiveDate;
        }

        public String getRealGrantAmount() {
            return realGrantAmount;
        }
    }
}
