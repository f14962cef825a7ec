/*
 * Holds a conversion history response: success flag, message and a list of items, each with an
 * integral amount, a money amount and a creation time, all as strings.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class ToMoneyList implements Serializable {
    private boolean success;
    private List<ToMoneyItem> data;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public List<ToMoneyItem> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class ToMoneyItem implements Serializable {
        /**
         * Amounts are text, so sums or comparisons need parsing by the caller.
         */
        private String integral;
        private String money;
        private String createTime;

        public String getIntegral() {
            return integral;
        }

        public String getMoney() {
            return money;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
