/*
 * Response with a success flag and a list of DataBean entries, each holding name, numberDays and
 * quota as strings. data is null when never set, and numberDays and quota need parsing before
 * numeric use.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

public class DanMuModel implements Serializable {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String name;
        private String numberDays;
        private String quota;

        public String getName() {
            return name;
        }

        public String getNumberDays() {
            return numberDays;
        }

        public String getQuota() {
            return quota;
        }
    }
}
