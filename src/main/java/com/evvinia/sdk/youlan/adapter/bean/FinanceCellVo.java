/*
 * Holds one cell of four text values read from a JSONObject; the JSONArray constructor of
 * FinanceProductVo builds one of these per array element.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;

/**
 * 产品付息及应付本金VO
 */
public class FinanceCellVo implements Serializable {

    public String BKMC = ""; // 币种名称

    public String TPDZ = ""; // 本金

    public String TZDZ = ""; // 收益

    public String TSWA = ""; // 收益说明

    /**
     * If StringUtil.isNull rejects val, the four fields keep their empty-string initial values.
     */
    public FinanceCellVo(JSONObject val) {
        if (!StringUtil.isNull(val)) {
            this.BKMC = val.optString("BKMC");
            this.TPDZ = val.optString("TPDZ");
            this.TZDZ = val.optString("TZDZ");
            this.TSWA = val.optString("TSWA");
        }
    }
}
