/*
 * Holds one bill filter option: a numeric code, a name and a colour code. It is built either from
 * explicit values or from a JSON record keyed SXDM, SXMC and SXSZ.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;

/** 账单分类信息 */
public class BillSelectInfoVo implements Serializable{
    private int filterCode;//筛选代码
    private String filterName;//筛选名称
    private String colorCode;//筛选颜色

    /**
     * Stores the three arguments as given, with no validation, so nulls pass through.
     */
    public BillSelectInfoVo(int filterCode, String filterName, String colorCode) {
        this.filterCode = filterCode;
        this.filterName = filterName;
        this.colorCode = colorCode;
    }

    /**
     * SXDM is read as an int through optInt, and the other two keys as strings.
     */
    public BillSelectInfoVo(JSONObject val) {
        this.filterCode = val.optInt("SXDM");
        this.filterName = val.optString("SXMC");
        this.colorCode = val.optString("SXSZ");
    }

    public int getFilterCode() {
        return filterCode;
    }

    public void setFilterCode(int filterCode) {
        this.filterCode = filterCode;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }
}
