/*
 * Base job record with creation and deadline timestamps and a per-person reward price; both date
 * getters format their longs through DateUtils with pattern yyyy年MM月dd日.
 */
package com.renmezo.youlan.mvp.model.enties.broker;

import android.text.TextUtils;

import com.renmezo.youlan.util.DateUtils;

import java.io.Serializable;

public class JobBase implements Serializable {

    /**
     * configId : 101
     * postCode : 330600
     * rewardPrice : 50.00
     * createtime : /Date(1531015031950)/
     * deadline : /Date(1531324800000)/
     * reId : 1
     * branchId : 010
     */

    public long createtime;
    public long deadline;
    public String rewardPrice;

    public String getCreatetime() {
        return DateUtils.formatMilliseconds(createtime, "yyyy年MM月dd日");
    }

    public String getDeadline() {
        return DateUtils.formatMilliseconds(deadline, "yyyy年MM月dd日");
    }

    /**
     * Null, empty or exactly "0" yields "". Otherwise spaces are stripped, the stripped value is
     * written back to the field, and "/人" is appended, so "50 .00" becomes "50.00/人". A value of
     * only spaces returns "" and leaves the field empty.
     */
    public String getRewardPrice() {
        if (!TextUtils.isEmpty(rewardPrice)) {
            if (!TextUtils.equals("0", rewardPrice)) {
                rewardPrice = rewardPrice.replaceAll(" ", "");
                if (TextUtils.isEmpty(rewardPrice)) return "";
                return rewardPrice + "/人";
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

}
