/*
 * Holds a user's work card: a success flag and a data object with company id, company name and
 * work photo, all strings. getData returns null when no data was set, so check it before reading
 * the company.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class UserWorkCardInfo implements Serializable {
    private boolean success;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String companyId;
        private String companyName;
        private String workPhoto;

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getWorkPhoto() {
            return workPhoto;
        }
    }
}
