/*
 * Price option with title, month price, single price, price type and isApply, all strings, plus a
 * boolean iSelected.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class TodayPrice implements Serializable {
    private String title;
    private String monthPrice;
    private String onePrice;
    private String priceType;
    private String isApply;
    private boolean iSelected;

    public String getTitle() {
        return title;
    }

    public String getMonthPrice() {
        return monthPrice;
    }

    public String getOnePrice() {
        return onePrice;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getIsApply() {
        return isApply;
    }

    /**
     * This boolean getter uses the get prefix (getiSelected) rather than is, and it returns false
     * unless the field was filled.
     */
    public boolean getiSelected() {
        return iSelected;
    }
}
