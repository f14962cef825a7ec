/*
 * Serializable row that joins three strings read from a JSONObject with the YHMC and YHKH values
 * the caller supplies, plus a showMenu flag that tracks the row's UI state.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;

public class XLBRegularInfo implements Serializable {

    /**
     * Every new row starts with this false, and only setShowMenu changes it.
     */
    private boolean showMenu = false;
    private String YHMC;
    private String YHKH;
    private String DSRQ;
    private String JYJE;
    private String XHAO;

    /**
     * val is read without a check, so it must be non-null; YHMC and YHKH are stored exactly as
     * given, so many rows can share one caller-supplied pair.
     */
    public XLBRegularInfo(JSONObject val, String YHMC, String YHKH) {

        this.DSRQ = val.optString("DSRQ");
        this.JYJE = val.optString("JYJE");
        this.XHAO = val.optString("XHAO");
        this.YHMC = YHMC;
        this.YHKH = YHKH;
        this.showMenu = false;

    }

    public boolean isShowMenu() {
        return showMenu;
    }

    public void setShowMenu(boolean showMenu) {
        this.showMenu = showMenu;
    }

    public String getYHMC() {
        return YHMC;
    }

    public void setYHMC(String YHMC) {
        this.YHMC = YHMC;
    }

    public String getYHKH() {
        return YHKH;
    }

    public void setYHKH(String YHKH) {
        this.YHKH = YHKH;
    }

    public String getDSRQ() {
        return DSRQ;
    }

    public void setDSRQ(String DSRQ) {
        this.DSRQ = DSRQ;
    }

    public String getJYJE() {
        return JYJE;
    }

    public void setJYJE(String JYJE) {
        this.JYJE = JYJE;
    }

    public String getXHAO() {
        return XHAO;
    }

    public void setXHAO(String XHAO) {
        this.XHAO = XHAO;
    }

}
