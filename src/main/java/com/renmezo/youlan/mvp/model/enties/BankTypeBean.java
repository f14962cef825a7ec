/*
 * Serializable wrapper of a msg string and a nested DataBean holding bankName; getData returns
 * null when no data object was set.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class BankTypeBean implements Serializable {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String bankName;

        public String getBankName() {
            return bankName;
        }
    }
}
