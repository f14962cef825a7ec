/*
 * Serializable holder of two private strings, divisionsNo and divisionsName, readable only through
 * getters and set by no code in this class.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

/**
 * 分站下的一个城市（与区县 FindDistrictByCityItem 同一套行政区划字段）
 */
public class FindCityByBranchIdItem implements Serializable {
    private String divisionsNo;
    private String divisionsName;

    public String getDivisionsNo() {
        return divisionsNo;
    }

    public String getDivisionsName() {
        return divisionsName;
    }
}
