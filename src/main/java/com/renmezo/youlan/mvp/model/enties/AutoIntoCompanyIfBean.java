/*
 * Serializable wrapper of an int code and a nested DataBean holding two booleans. All fields are
 * private without setters, so unset values read as 0, null or false.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class AutoIntoCompanyIfBean implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private boolean isResumePerf;
        private boolean isIdCardPerf;

        public boolean isIsResumePerf() {
            return isResumePerf;
        }

        public boolean isIsIdCardPerf() {
            return isIdCardPerf;
        }
    }
}
