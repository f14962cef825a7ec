/*
 * Builds a detail object from one JSON record. Most values are copied as strings under their own
 * key names, with no numeric or date parsing. Three values get special handling: SFFX becomes a
 * boolean, GRED becomes a long with -1 passed as the fallback, and the XY array becomes a list of
 * ProtocolVo. The list field is created at declaration, so the constructor appends to an existing
 * empty list rather than assigning one. The getters and setters after the constructor read and
 * write each field as stored.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DJSProductDetailVo implements Serializable{
    private String CXRQ;
    private String CPLX;
    private String CPMC;
    private String CPDM;
    private String BDLL;
    private String CPLL;
    private String SYWA;
    private String QSJE;
    private String ZCQX;
    private String AQDJ;
    private String MJQSR;
    private String MJJZR;
    private String QXRQ;
    private String DQRQ;
    private String GSMC;
    private String KSFE;
    private String TZRSX;
    private String SYSHRQ;
    private String HKFS;
    private String CPZT;
    private String LCFG;
    private String XMJS;
    private String FXTS;
    private String PCLJ;
    private String CPFXDJ;
    private String SYFE;
    private String DZJE;
    private String TZCN;
    private String CPYS;
    /**
     * Kept as a boolean rather than the raw text, so the original string value is not retained.
     */
    private boolean SFFX;//SFFX为"1"时为true


    /**
     * Initialised here, so it is an empty list rather than null when the record has no XY array.
     */
    private List<ProtocolVo> xyList=new ArrayList<>();

    /**
     * Read with -1 as the fallback argument to optLong, unlike the other long reads in this
     * package, which pass none.
     */
    private long GRED;

    public DJSProductDetailVo(JSONObject val){
        CXRQ=val.optString("CXRQ");
        CPLX=val.optString("CPLX");
        CPMC=val.optString("CPMC");
        CPDM=val.optString("CPDM");
        BDLL=val.optString("BDLL");
        CPLL=val.optString("CPLL");
        SYWA=val.optString("SYWA");
        QSJE=val.optString("QSJE");
        ZCQX=val.optString("ZCQX");
        AQDJ=val.optString("AQDJ");
        MJQSR=val.optString("MJQSR");
        MJJZR=val.optString("MJJZR");
        QXRQ=val.optString("QXRQ");
        DQRQ=val.optString("DQRQ");
        GSMC=val.optString("GSMC");
        KSFE=val.optString("KSFE");
        TZRSX=val.optString("TZRSX");
        SYSHRQ=val.optString("SYSHRQ");
        HKFS=val.optString("HKFS");
        CPZT=val.optString("CPZT");
        LCFG=val.optString("LCFG");
        XMJS=val.optString("XMJS");
        FXTS=val.optString("FXTS");
        PCLJ=val.optString("PCLJ");
        CPFXDJ=val.optString("CPFXDJ");
        SYFE=val.optString("SYFE");
        DZJE=val.optString("DZJE");
        TZCN=val.optString("TZCN");
        CPYS=val.optString("CPYS");
        // The literal sits on the left of equals, so a null result gives false instead of
        // throwing. Only the exact text "1" yields true; "0", "true" or " 1" all give false.
        SFFX= "1".equals(val.optString("SFFX"));
        // A record whose GRED is a genuine -1 looks the same here as one that fell back to the
        // default.
        GRED=val.optLong("GRED", -1);

        // When XY is absent the loop is skipped and xyList stays the empty list from its
        // declaration.
        JSONArray XY=val.optJSONArray("XY");
        if (XY!=null){
            // Keeps the array's order: element i becomes the i-th entry of xyList. Each ProtocolVo
            // is given whatever optJSONObject returns for that index.
            for (int i=0;i<XY.length();i++){
                xyList.add(new ProtocolVo(XY.optJSONObject(i)));
            }
        }
    }

    /**
     * Returns the parsed flag, true only when SFFX was the string "1" or when setSFFX later set
     * it.
     */
    public boolean isSFFX() {
        return SFFX;
    }

    public void setSFFX(boolean SFFX) {
        this.SFFX = SFFX;
    }

    public String getTZCN() {
        return TZCN;
    }

    public void setTZCN(String TZCN) {
        this.TZCN = TZCN;
    }

    public String getCPYS() {
        return CPYS;
    }

    public void setCPYS(String CPYS) {
        this.CPYS = CPYS;
    }

    public String getDZJE() {
        return DZJE;
    }

    public void setDZJE(String dZJE) {
        DZJE = dZJE;
    }

    public String getCXRQ() {
        return CXRQ;
    }

    public void setCXRQ(String cXRQ) {
        CXRQ = cXRQ;
    }

    public String getCPLX() {
        return CPLX;
    }

    public void setCPLX(String cPLX) {
        CPLX = cPLX;
    }

    public String getCPMC() {
        return CPMC;
    }

    public void setCPMC(String cPMC) {
        CPMC = cPMC;
    }

    public String getCPDM() {
        return CPDM;
    }

    public void setCPDM(String cPDM) {
        CPDM = cPDM;
    }

    public String getBDLL() {
        return BDLL;
    }

    public void setBDLL(String bDLL) {
        BDLL = bDLL;
    }

    public String getCPLL() {
        return CPLL;
    }

    public void setCPLL(String cPLL) {
        CPLL = cPLL;
    }

    public String getSYWA() {
        return SYWA;
    }

    public void setSYWA(String sYWA) {
        SYWA = sYWA;
    }

    public String getQSJE() {
        return QSJE;
    }

    public void setQSJE(String qSJE) {
        QSJE = qSJE;
    }

    public String getZCQX() {
        return ZCQX;
    }

    public void setZCQX(String zCQX) {
        ZCQX = zCQX;
    }

    public String getAQDJ() {
        return AQDJ;
    }

    public void setAQDJ(String aQDJ) {
        AQDJ = aQDJ;
    }

    public String getMJQSR() {
        return MJQSR;
    }

    public void setMJQSR(String mJQSR) {
        MJQSR = mJQSR;
    }

    public String getMJJZR() {
        return MJJZR;
    }

    public void setMJJZR(String mJJZR) {
        MJJZR = mJJZR;
    }

    public String getQXRQ() {
        return QXRQ;
    }

    public void setQXRQ(String qXRQ) {
        QXRQ = qXRQ;
    }

    public String getDQRQ() {
        return DQRQ;
    }

    public void setDQRQ(String dQRQ) {
        DQRQ = dQRQ;
    }

    public String getGSMC() {
        return GSMC;
    }

    public void setGSMC(String gSMC) {
        GSMC = gSMC;
    }

    public String getKSFE() {
        return KSFE;
    }

    public void setKSFE(String kSFE) {
        KSFE = kSFE;
    }

    public String getSYSHRQ() {
        return SYSHRQ;
    }

    public void setSYSHRQ(String sYSHRQ) {
        SYSHRQ = sYSHRQ;
    }

    public String getHKFS() {
        return HKFS;
    }

    public void setHKFS(String hKFS) {
        HKFS = hKFS;
    }

    public String getCPZT() {
        return CPZT;
    }

    public void setCPZT(String cPZT) {
        CPZT = cPZT;
    }

    public String getLCFG() {
        return LCFG;
    }

    public void setLCFG(String lCFG) {
        LCFG = lCFG;
    }

    public String getXMJS() {
        return XMJS;
    }

    public void setXMJS(String xMJS) {
        XMJS = xMJS;
    }

    public String getFXTS() {
        return FXTS;
    }

    public void setFXTS(String fXTS) {
        FXTS = fXTS;
    }

    public String getPCLJ() {
        return PCLJ;
    }

    public void setPCLJ(String pCLJ) {
        PCLJ = pCLJ;
    }

    public String getCPFXDJ() {
        return CPFXDJ;
    }

    public void setCPFXDJ(String cPFXDJ) {
        CPFXDJ = cPFXDJ;
    }

    public String getSYFE() {
        return SYFE;
    }

    public void setSYFE(String sYFE) {
        SYFE = sYFE;
    }

    /**
     * Returns the list field itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<ProtocolVo> getXyList() {
        return xyList;
    }

    /**
     * Replaces the list reference. A null passed here makes getXyList return null, unlike the
     * empty list a parsed record yields.
     */
    public void setXyList(List<ProtocolVo> xyList) {
        this.xyList = xyList;
    }

    public String getTZRSX() {
        return TZRSX;
    }

    public void setTZRSX(String tZRSX) {
        TZRSX = tZRSX;
    }

    /**
     * Returns the value read with the -1 fallback, or whatever setGRED stored after construction.
     */
    public long getGRED() {
        return GRED;
    }

    public void setGRED(long GRED) {
        this.GRED = GRED;
    }

}
