/*
 * One commission rule from a job's rule list: how it is calculated and set, its unit, unit value
 * and money, all strings except the id.
 */
package com.renmezo.youlan.mvp.model.enties.broker;

import android.text.TextUtils;

import java.io.Serializable;

public class CommissionRule implements Serializable {

    /**
     * id : 212
     * calculateType : entry
     * setType : stipulate
     * setUnit : day
     * setUnitValue : 1
     * money : 1.00
     */

    public int id;
    public String calculateType;
    public String setType;
    public String setUnit;
    public String setUnitValue;
    public String money;

    /**
     * Only "interview" selects the interview label; "entry", null and any unknown value all fall
     * back to the attendance label.
     */
    public String getCalculateType() {
        if (TextUtils.equals(calculateType, "entry")) {
            return "出勤";
        } else if (TextUtils.equals(calculateType, "interview")) {
            return "面试 ";
        }
        return "出勤";
    }
}
