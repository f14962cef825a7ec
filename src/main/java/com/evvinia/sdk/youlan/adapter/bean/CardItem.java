/*
 * Maps one JSON record into ten fields whose names match the record's keys exactly. Three of the
 * fields are long values and the rest are strings. After construction the getters and setters
 * expose each field unchanged, with no cross-field checks.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;

public class CardItem implements Serializable {

    private String YHDM;
    private String YHMC;

    private long DBXE;
    private long MYXE;
    private long MRXE;

    private String QYDX;
    private String ZFDX;
    private String XEBZ;

    private String YHID;
    private String YHJB;

    /**
     * Each field is read from the key spelled the same as the field. DBXE, MYXE and MRXE go
     * through optLong, and the rest go through optString.
     */
    public CardItem(JSONObject reVal) {
        this.YHDM = reVal.optString("YHDM");
        this.YHMC = reVal.optString("YHMC");

        this.DBXE = reVal.optLong("DBXE");
        this.MYXE = reVal.optLong("MYXE");
        this.MRXE = reVal.optLong("MRXE");

        this.QYDX = reVal.optString("QYDX");
        this.ZFDX = reVal.optString("ZFDX");
        this.XEBZ = reVal.optString("XEBZ");

        this.YHID = reVal.optString("YHID");
        this.YHJB = reVal.optString("YHJB");
    }

    public String getYHDM() {
        return YHDM;
    }

    /**
     * The parameter name differs from the field only in case, so the bare assignment targets the
     * field without needing this.
     */
    public void setYHDM(String yHDM) {
        YHDM = yHDM;
    }

    public String getYHMC() {
        return YHMC;
    }

    public void setYHMC(String yHMC) {
        YHMC = yHMC;
    }

    public long getDBXE() {
        return DBXE;
    }

    public void setDBXE(long dBXE) {
        DBXE = dBXE;
    }

    public long getMYXE() {
        return MYXE;
    }

    public void setMYXE(long mYXE) {
        MYXE = mYXE;
    }

    public long getMRXE() {
        return MRXE;
    }

    public void setMRXE(long mRXE) {
        MRXE = mRXE;
    }

    public String getQYDX() {
        return QYDX;
    }

    public void setQYDX(String qYDX) {
        QYDX = qYDX;
    }

    public String getZFDX() {
        return ZFDX;
    }

    public void setZFDX(String zFDX) {
        ZFDX = zFDX;
    }

    public String getXEBZ() {
        return XEBZ;
    }

    public void setXEBZ(String xEBZ) {
        XEBZ = xEBZ;
    }

    public String getYHID() {
        return YHID;
    }

    public void setYHID(String yHID) {
        YHID = yHID;
    }

    public String getYHJB() {
        return YHJB;
    }

    public void setYHJB(String yHJB) {
        YHJB = yHJB;
    }

}
