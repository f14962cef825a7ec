/*
 * Holds a total money and a total hour figure, both strings, with a list of
 * FullSkySalaryUserWorkTimeItem entries. The getters return fields unchanged, so any of them may
 * be null.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

public class FullSkySalaryUserWorkTimeData implements Serializable {
    private String totalMoney;

    private String totalHour;
    private List<FullSkySalaryUserWorkTimeItem> list;

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getTotalHour() {
        return totalHour;
    }

    public List<FullSkySalaryUserWorkTimeItem> getList() {
        return list;
    }
}
