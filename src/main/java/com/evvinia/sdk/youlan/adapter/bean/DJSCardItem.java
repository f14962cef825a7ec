/*
 * Maps one JSON record into fourteen key-named fields and adds two boolean flags that are not part
 * of the record. The constructor fills only the record fields, through optLong for DBXE, MYXE and
 * MRXE and optString for the rest. The two flags are changed only through their setters. Because
 * the class is Serializable, both flags travel with the record fields when an instance is
 * serialized.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;

public class DJSCardItem implements Serializable {

    private String YHID;
    private long DBXE;
    private long MYXE;
    private long MRXE;
    private String SJMW;
    private String TLXY;
    private String XYYH;
    private String QKLX;
    private String QKMC;
    private String XYSJ;
    private String YHKH;
    private String XYPX;
    private String SHZF;
    private String SYMC;

    /**
     * Neither flag is read from JSON. Both start false on every new instance and change only
     * through setCurrent and setClicked.
     */
    private boolean isCurrent = false;
    private boolean isClicked = false;

    /**
     * Does not touch isCurrent or isClicked, so a freshly built item is neither current nor
     * clicked.
     */
    public DJSCardItem(JSONObject reVal) {
        this.YHID = reVal.optString("YHID");
        this.DBXE = reVal.optLong("DBXE");
        this.MYXE = reVal.optLong("MYXE");
        this.MRXE = reVal.optLong("MRXE");
        this.SJMW = reVal.optString("SJMW");
        this.TLXY = reVal.optString("TLXY");
        this.XYYH = reVal.optString("XYYH");
        this.QKLX = reVal.optString("QKLX");
        this.QKMC = reVal.optString("QKMC");
        this.XYSJ = reVal.optString("XYSJ");
        this.YHKH = reVal.optString("YHKH");
        this.XYPX = reVal.optString("XYPX");
        this.SHZF = reVal.optString("SHZF");
        this.SYMC = reVal.optString("SYMC");
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    /**
     * The parameter shares the field's name, so this. is needed; a bare assignment would only
     * overwrite the parameter.
     */
    public void setCurrent(boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

    public boolean isClicked() {
        return isClicked;
    }

    /**
     * Same shadowing as setCurrent: this. selects the field over the parameter isClicked.
     */
    public void setClicked(boolean isClicked) {
        this.isClicked = isClicked;
    }

    public String getYHID() {
        return YHID;
    }

    public void setYHID(String yHID) {
        YHID = yHID;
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

    public String getSJMW() {
        return SJMW;
    }

    public void setSJMW(String sJMW) {
        SJMW = sJMW;
    }

    public String getTLXY() {
        return TLXY;
    }

    public void setTLXY(String tLXY) {
        TLXY = tLXY;
    }

    public String getXYYH() {
        return XYYH;
    }

    public void setXYYH(String xYYH) {
        XYYH = xYYH;
    }

    public String getQKLX() {
        return QKLX;
    }

    public void setQKLX(String qKLX) {
        QKLX = qKLX;
    }

    public String getQKMC() {
        return QKMC;
    }

    public void setQKMC(String qKMC) {
        QKMC = qKMC;
    }

    public String getXYSJ() {
        return XYSJ;
    }

    public void setXYSJ(String xYSJ) {
        XYSJ = xYSJ;
    }

    public String getYHKH() {
        return YHKH;
    }

    public void setYHKH(String yHKH) {
        YHKH = yHKH;
    }

    public String getXYPX() {
        return XYPX;
    }

    public void setXYPX(String xYPX) {
        XYPX = xYPX;
    }

    public String getSHZF() {
        return SHZF;
    }

    public void setSHZF(String sHZF) {
        SHZF = sHZF;
    }

    public String getSYMC() {
        return SYMC;
    }

    public void setSYMC(String sYMC) {
        SYMC = sYMC;
    }

}
