/*
 * Holds a fee rule read from a JSON object: a capped fee (FDFY), a per-transaction fee (DBFY), a
 * fee ratio (FYBL), a minimum fee (key "minFee") and a fee mode (JFFS).
 */
package com.evvinia.sdk.youlan.constant;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

public class TransFree {

    private Long maxFee;//封顶费用
    private Long handlingEach;//单笔费用
    private double handlingRate;//费用比例
    private Long minFee;//保底费用
    private Long handlingType;// 费用方式

    /**
     * Unlike the other JSON-backed classes here, this constructor has no null check. reVal must be
     * non-null, or the first optLong call throws NullPointerException.
     */
    public TransFree(JSONObject reVal){
        this.maxFee = reVal.optLong("FDFY");
        this.handlingEach = reVal.optLong("DBFY");
        // handlingRate is the only primitive double field. Its optDouble call passes 0 as a second
        // argument, while the Long fields use the one-argument form.
        this.handlingRate = reVal.optDouble("FYBL",0);
        this.minFee = reVal.optLong("minFee");
        this.handlingType = reVal.optLong("JFFS");
    }

    public Long getMaxFee() {
        return maxFee;
    }

    public void setMaxFee(Long maxFee) {
        this.maxFee = maxFee;
    }

    public Long getHandlingEach() {
        return handlingEach;
    }

    public void setHandlingEach(Long handlingEach) {
        this.handlingEach = handlingEach;
    }

    public double getHandlingRate() {
        return handlingRate;
    }

    public void setHandlingRate(double handlingRate) {
        this.handlingRate = handlingRate;
    }

    public Long getMinFee() {
        return minFee;
    }

    public void setMinFee(Long minFee) {
        this.minFee = minFee;
    }

    public Long getHandlingType() {
        return handlingType;
    }

    public void setHandlingType(Long handlingType) {
        this.handlingType = handlingType;
    }
}
