/*
 * Wraps a recruiter card: a success flag, a code and a message, around a data object with avatar,
 * name, working company and position, all strings. getData returns null when no data was set, so
 * callers that skip the success check must handle that.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class RecruiterCardModel implements Serializable {
    private boolean success;
    private DataBean data;
    private String code;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean implements Serializable {
        private String avatar;
        private String name;
        private String workingCompany;
        /**
         * A string here, unlike the int position in JobTypeTagModel.
         */
        private String position;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getWorkingCompany() {
            return workingCompany;
        }

        public String getPosition() {
            return position;
        }
    }
}
