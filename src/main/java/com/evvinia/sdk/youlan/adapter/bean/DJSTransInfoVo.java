/*
 * Holds one list entry read from a JSONObject: the constructor copies nine named keys into fields,
 * and plain getters and setters expose them afterwards. GMJE and YJSY are read as long values and
 * every other key as a String, with no parsing or checking of the date or status text.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

/**
 * 待交收列表VO
 */
public class DJSTransInfoVo {

    private String CPDM;            //产品代码

    private String CPMC;            //产品名称

    private long GMJE;              // 购买金额(到账后的金额)

    private String GMRQ;            // 购买日期:YYYYMMDD

    private String DQRQ;            // 产品到期日

    /**
     * DQZT is kept as the raw text; nothing here checks that it is one of the two listed codes.
     */
    private String DQZT;            // 到期状态 0:到期 1:未到期

    private String TLDD;            // 透露到期提示

    private String DJSDD;           // 待交收到账日

    private long YJSY;              // 预计收益

    /**
     * When StringUtil.isNull rejects val nothing is read, so the String fields stay null because
     * they have no initializer, and GMJE and YJSY stay 0. Otherwise each field takes whatever
     * optString or optLong yields for its key, including when the key is absent.
     */
    public DJSTransInfoVo(JSONObject val) {
        if (!StringUtil.isNull(val)) {
            this.CPDM = val.optString("CPDM");
            this.CPMC = val.optString("CPMC");
            this.GMJE = val.optLong("GMJE");
            this.GMRQ = val.optString("GMRQ");
            this.DQRQ = val.optString("DQRQ");
            this.DQZT = val.optString("DQZT");
            this.TLDD = val.optString("TLDD");
            this.DJSDD = val.optString("DJSDD");
            this.YJSY = val.optLong("YJSY");
        }
    }

    public String getCPDM() {
        return CPDM;
    }

    public void setCPDM(String cPDM) {
        this.CPDM = cPDM;
    }

    public String getCPMC() {
        return CPMC;
    }

    public void setCPMC(String cPMC) {
        this.CPMC = cPMC;
    }

    public long getGMJE() {
        return GMJE;
    }

    public void setGMJE(long gMJE) {
        this.GMJE = gMJE;
    }

    public String getGMRQ() {
        return GMRQ;
    }

    public void setGMRQ(String gMRQ) {
        this.GMRQ = gMRQ;
    }

    public String getDQRQ() {
        return DQRQ;
    }

    public void setDQRQ(String dQRQ) {
        this.DQRQ = dQRQ;
    }

    public String getDQZT() {
        return DQZT;
    }

    public void setDQZT(String dQZT) {
        this.DQZT = dQZT;
    }

    public String getTLDD() {
        return TLDD;
    }

    public void setTLDD(String tLDD) {
        this.TLDD = tLDD;
    }

    public String getDJSDD() {
        return DJSDD;
    }

    public void setDJSDD(String dJSDD) {
        this.DJSDD = dJSDD;
    }

    public long getYJSY() {
        return YJSY;
    }

    public void setYJSY(long yJSY) {
        this.YJSY = yJSY;
    }

}
