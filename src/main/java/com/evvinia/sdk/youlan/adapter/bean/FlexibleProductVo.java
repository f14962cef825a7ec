/*
 * Holds one signed product's figures read from a JSONObject: the constructor copies eleven keys
 * into fields, with amounts as long values and SFJR as a boolean, and getters and setters expose
 * them unchanged.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;

/**
 * 产品列表签约返回对象
 */
public class FlexibleProductVo implements Serializable {

    private String LCJG;            //理财机构

    private String LCSH;            //理财机构识别号

    private String CPDM;            //产品代码

    private String CPMC;            //产品名称

    private String CPWA;            //产品文案

    /**
     * Stored as whatever optLong returns, with no scaling or unit conversion applied here.
     */
    private long CYZC;              // 参与资产

    private long LJSY;              // 累计收益

    private long ZXSY;              // 最新收益

    private long ZTZJ;              // 账面总额(账面总金额)

    private boolean SFJR;            //是否跳转 1:跳转

    /**
     * Copied as text; nothing here checks that it is a well-formed URL.
     */
    private String BJRDZ;           //变价后的URL地址


    /**
     * val must not be null: unlike the other VOs here there is no isNull guard, so a null argument
     * throws NullPointerException on the first optString call.
     */
    public FlexibleProductVo(JSONObject val) {
        this.LCJG = val.optString("LCJG");
        this.LCSH = val.optString("LCSH");
        this.CPDM = val.optString("CPDM");
        this.CPMC = val.optString("CPMC");
        this.CPWA = val.optString("CPWA");
        this.CYZC = val.optLong("CYZC");
        this.LJSY = val.optLong("LJSY");
        this.ZXSY = val.optLong("ZXSY");
        this.ZTZJ = val.optLong("ZTZJ");
        // Only the exact text "1" sets SFJR, so a missing key or "0" gives false; FinanceProductVo
        // reads its SFJR the other way round, treating everything except "0" as true.
        this.SFJR = "1".equals(val.optString("SFJR"));
        this.BJRDZ = val.optString("BJRDZ");

    }

    public String getLCJG() {
        return LCJG;
    }

    public void setLCJG(String LCJG) {
        this.LCJG = LCJG;
    }

    public String getLCSH() {
        return LCSH;
    }

    public void setLCSH(String LCSH) {
        this.LCSH = LCSH;
    }

    public String getCPDM() {
        return CPDM;
    }

    public void setCPDM(String CPDM) {
        this.CPDM = CPDM;
    }

    public String getCPMC() {
        return CPMC;
    }

    public void setCPMC(String CPMC) {
        this.CPMC = CPMC;
    }

    public String getCPWA() {
        return CPWA;
    }

    public void setCPWA(String CPWA) {
        this.CPWA = CPWA;
    }

    public long getCYZC() {
        return CYZC;
    }

    public void setCYZC(long CYZC) {
        this.CYZC = CYZC;
    }

    public long getLJSY() {
        return LJSY;
    }

    public void setLJSY(long LJSY) {
        this.LJSY = LJSY;
    }

    public long getZXSY() {
        return ZXSY;
    }

    public void setZXSY(long ZXSY) {
        this.ZXSY = ZXSY;
    }

    public long getZTZJ() {
        return ZTZJ;
    }

    public void setZTZJ(long ZTZJ) {
        this.ZTZJ = ZTZJ;
    }

    public boolean isSFJR() {
        return SFJR;
    }

    public void setSFJR(boolean SFJR) {
        this.SFJR = SFJR;
    }

    public String getBJRDZ() {
        return BJRDZ;
    }

    public void setBJRDZ(String BJRDZ) {
        this.BJRDZ = BJRDZ;
    }

}
