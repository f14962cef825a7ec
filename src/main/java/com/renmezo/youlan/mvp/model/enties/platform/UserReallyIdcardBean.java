/*
 * Holds an identity check response: a success flag and a DataBean with full name, id card number
 * and status, all as strings.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class UserReallyIdcardBean implements Serializable {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String fullName;
        private String idCard;
        /**
         * Status is text and is returned exactly as the response gives it.
         */
        private String status;

        public String getFullName() {
            return fullName;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getStatus() {
            return status;
        }
    }
}
