/*
 * Wraps an interview response: a success flag, a code and a message, around a data object with the
 * company, job, time, address, contacts and candidate details. getData returns null when no data
 * was set, so check it before reading any detail.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class InterViewData implements Serializable {
    private DataBean data;
    private boolean success;
    private String code;
    private String message;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean implements Serializable {
        private String companyName;
        private String jobName;
        /**
         * The interview time is plain text; nothing here parses it or handles time zones.
         */
        private String interviewTime;
        private String contacts;
        private String contactsMobile;
        private String userName;
        private String mobile;
        private String interviewAddress;
        /**
         * A primitive, so an unset value reads false, the same as an unconfirmed interview.
         */
        private boolean confirm;

        public String getCompanyName() {
            return companyName;
        }

        public String getJobName() {
            return jobName;
        }

        public String getInterviewTime() {
            return interviewTime;
        }

        public String getContacts() {
            return contacts;
        }

        public String getContactsMobile() {
            return contactsMobile;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getInterviewAddress() {
            return interviewAddress;
        }

        public boolean isConfirm() {
            return confirm;
        }
    }
}
