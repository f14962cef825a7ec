/*
 * Monthly reward totals, with all four amounts held as strings. Every getter applies the same
 * rule: null becomes "¥ 0.00", and anything else, including an empty string, is returned as "¥ "
 * plus the raw value with no rounding or padding, so "12.5" gives "¥ 12.5".
 */
package com.renmezo.youlan.mvp.model.enties.broker;

import java.io.Serializable;

public class AgentSummaryRewardMonth implements Serializable {

    public String actuallyTotalAmountMonth; //实际总收入
    public String commissionAmountMonth;       //拓展类奖励总收入
    public String rewardAmountMonth;       //入职协助奖励总收入
    public String totalAmountMonth;      //税前总收入

    public String getRewardAmountMonth() {
        if (rewardAmountMonth == null) {
            return "¥ 0.00";
        } else {
            return "¥ " + rewardAmountMonth;
        }
    }

    public String getCommissionAmountMonth() {
        if (commissionAmountMonth == null) {
            return "¥ 0.00";
        } else {
            return "¥ " + commissionAmountMonth;
        }
    }

    public String getActuallyTotalAmountMonth() {
        if (actuallyTotalAmountMonth == null) {
            return "¥ 0.00";
        } else {
            return "¥ " + actuallyTotalAmountMonth;
        }
    }

    public String getTotalAmountMonth() {
        if (totalAmountMonth == null) {
            return "¥ 0.00";
        } else {
            return "¥ " + totalAmountMonth;
        }
    }
}
