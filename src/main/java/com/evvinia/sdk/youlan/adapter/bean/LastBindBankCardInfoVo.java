/*
 * Holds the details of one bank card read from a JSON object, copying nine string values by their
 * matching keys and exposing them through getters and setters. Every value stays a string,
 * including the three limit fields, so any numeric use needs parsing by the caller.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;

public class LastBindBankCardInfoVo implements Serializable {

    /**
     * 通联协议
     */
    private String TLXY;
    /**
     * 用户卡号
     */
    private String YHKH;
    /**
     * 用户名称
     */
    private String YHMC;
    /**
     * 预留手机
     */
    private String YLSJ;
    /**
     * 用于识别用户的唯一标识，建议存放登录帐号或后台用户编号
     */
    private String YHID;
    /**
     * 用户类型
     */
    private String YHLX;
    /**
     * 单笔限额
     */
    private String DBXE;
    /**
     * 当日限额
     */
    private String DRXE;
    /**
     * 每日限额
     */
    private String MRXE;

    /**
     * When StringUtil.isNull reports val as null, the body is skipped and every field stays null,
     * so each getter returns null instead of throwing. Unlike LCBUserAssetVo, DBXE and DRXE are
     * read with optString, so a non-numeric or empty limit is kept as text.
     */
    public LastBindBankCardInfoVo(JSONObject val) {
        if (!StringUtil.isNull(val)) {
            this.TLXY = val.optString("TLXY");
            this.YHKH = val.optString("YHKH");
            this.YHMC = val.optString("YHMC");
            this.YLSJ = val.optString("YLSJ");
            this.YHLX = val.optString("YHLX");
            this.DBXE = val.optString("DBXE");
            this.DRXE = val.optString("DRXE");
            this.MRXE = val.optString("MRXE");
            this.YHID = val.optString("YHID");
        }
    }

    public String getTLXY() {
        return TLXY;
    }

    public void setTLXY(String tLXY) {
        TLXY = tLXY;
    }

    public String getYHKH() {
        return YHKH;
    }

    public void setYHKH(String yHKH) {
        YHKH = yHKH;
    }

    public String getYHMC() {
        return YHMC;
    }

    public void setYHMC(String yHMC) {
        YHMC = yHMC;
    }

    public String getYLSJ() {
        return YLSJ;
    }

    public void setYLSJ(String yLSJ) {
        YLSJ = yLSJ;
    }

    public String getYHLX() {
        return YHLX;
    }

    public void setYHLX(String yHLX) {
        YHLX = yHLX;
    }

    public String getDBXE() {
        return DBXE;
    }

    public void setDBXE(String dBXE) {
        DBXE = dBXE;
    }

    public String getDRXE() {
        return DRXE;
    }

    public void setDRXE(String dRXE) {
        DRXE = dRXE;
    }

    public String getMRXE() {
        return MRXE;
    }

    public void setMRXE(String mRXE) {
        MRXE = mRXE;
    }

    public String getYHID() {
        return YHID;
    }

    public void setYHID(String yHID) {
        YHID = yHID;
    }

}
