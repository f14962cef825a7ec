/*
 * Holds one user's asset snapshot for a product, filled once from a JSON object by the constructor
 * and then read or overwritten through plain getters and setters. Each field is copied from the
 * key with exactly the same name, so a key that changes on the wire must be changed in the
 * matching string in the constructor. Text stays as strings, amounts and limits are read as long,
 * QTSYL and WFSY keep the raw JSONArray, and SFKH is the only value turned into a boolean. No
 * field is validated or cross-checked against another.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java computes one from the class structure; adding or removing
 * members changes it, and copies serialized before such a change then fail to deserialize.
 */
public class LCBUserAssetVo implements Serializable {
    /**
     * 用户编号
     */
    private String YHBH;
    /**
     * 签约标识
     */
    private boolean SFKH;

    /**
     * 用户卡号
     */
    private String YHKH;
    /**
     * 通联协议
     */
    private String TLXY;
    /**
     * 用于识别用户的唯一标识，建议存放登录帐号或后台用户编号
     */
    private String YHID;
    /**
     * 用户名称
     */
    private String YHMC;
    /**
     * 用户类型
     */
    private String YHLX;
    /**
     * 单笔限额
     */
    private long DBXE;
    /**
     * 当日限额
     */
    private long DRXE;
    /**
     * 持仓成本
     */
    private long CYZC;
    /**
     * 累计收益
     */
    private long LJSY;
    /**
     * 在运收益
     */
    private long ZYSY;
    /**
     * 最新成立日期
     */
    private String CXRQ;
    /**
     * 产品类型
     */
    private String CPLX;
    /**
     * 产品代码
     */
    private String CPDM;
    /**
     * 产品名称
     */
    private String CPMC;
    /**
     * 币种
     */
    private String BZ;
    /**
     * 申购赎回地址（跳转路径）
     */
    private String SYDZ;
    /**
     * 主计息地址（跳转路径）
     */
    private String ZJDZ;

    /**
     * 本次访问客户用户名称
     */
    private String GSMC;
    /**
     * 规则管理人
     */

    private String GZR;
    /**
     * 其它收益率
     */
    private JSONArray QTSYL;
    /**
     * 万份收益
     */
    private JSONArray WFSY;
    /**
     * 产品说明
     */
    private String CPSM;
    /**
     * 收益规则
     **/
    private String SYGZ;
    /**
     * 收益派发日期
     */
    private String SDRQ;
    /**
     * 收益派发金额
     */
    private long SDJE;
    /**
     * 可提现测金额
     */
    private long KZCJE;
    /**
     * 可用余额
     */
    private long KYYE;
    /**
     * 管理费计提金额
     */
    private long QSJE;
    /**
     * 待付金额合计
     */
    private long DZJE;
    /**
     * 产品当日总资产金额
     */
    private long ZTZJ;
    /**
     * 风险提示描述
     */
    private String FXTS;

    /**
     * RGXY and TZCN are copied as plain strings from keys of the same names and are only stored
     * and returned here.
     */
    private String RGXY;

    private String TZCN;

    /**
     * 风险测评标识
     */
    private String SFFX;

    public String getSFFX() {
        return SFFX;
    }

    public void setSFFX(String SFFX) {
        this.SFFX = SFFX;
    }

    public long getZTZJ() {
        return ZTZJ;
    }

    public void setZTZJ(long ZTZJ) {
        this.ZTZJ = ZTZJ;
    }

    public String getRGXY() {
        return RGXY;
    }

    public void setRGXY(String RGXY) {
        this.RGXY = RGXY;
    }

    public String getTZCN() {
        return TZCN;
    }

    public void setTZCN(String TZCN) {
        this.TZCN = TZCN;
    }

    public void setYHBH(String YHBH) {
        this.YHBH = YHBH;
    }

    public String getSDRQ() {
        return SDRQ;
    }

    public void setSDRQ(String SDRQ) {
        this.SDRQ = SDRQ;
    }

    public long getSDJE() {
        return SDJE;
    }

    public void setSDJE(long SDJE) {
        this.SDJE = SDJE;
    }

    public long getKZCJE() {
        return KZCJE;
    }

    public void setKZCJE(long KZCJE) {
        this.KZCJE = KZCJE;
    }

    public long getKYYE() {
        return KYYE;
    }

    public void setKYYE(long KYYE) {
        this.KYYE = KYYE;
    }

    public long getQSJE() {
        return QSJE;
    }

    public void setQSJE(long QSJE) {
        this.QSJE = QSJE;
    }

    public String getFXTS() {
        return FXTS;
    }

    public void setFXTS(String FXTS) {
        this.FXTS = FXTS;
    }

    public long getDZJE() {
        return DZJE;
    }

    public void setDZJE(long DZJE) {
        this.DZJE = DZJE;
    }

    public String getYHBH() {
        return YHBH;
    }

    public boolean isSFKH() {
        return SFKH;
    }

    public void setSFKH(boolean sFKH) {
        SFKH = sFKH;
    }

    public String getYHKH() {
        return YHKH;
    }

    public void setYHKH(String yHKH) {
        YHKH = yHKH;
    }

    public String getTLXY() {
        return TLXY;
    }

    public void setTLXY(String tLXY) {
        TLXY = tLXY;
    }

    public String getYHID() {
        return YHID;
    }

    public void setYHID(String yHID) {
        YHID = yHID;
    }

    public String getYHMC() {
        return YHMC;
    }

    public void setYHMC(String yHMC) {
        YHMC = yHMC;
    }

    public String getYHLX() {
        return YHLX;
    }

    public void setYHLX(String yHLX) {
        YHLX = yHLX;
    }

    public long getDBXE() {
        return DBXE;
    }

    public void setDBXE(long dBXE) {
        DBXE = dBXE;
    }

    public long getDRXE() {
        return DRXE;
    }

    public void setDRXE(long dRXE) {
        DRXE = dRXE;
    }

    public long getCYZC() {
        return CYZC;
    }

    public void setCYZC(long cYZC) {
        CYZC = cYZC;
    }

    public long getLJSY() {
        return LJSY;
    }

    public void setLJSY(long lJSY) {
        LJSY = lJSY;
    }

    public long getZYSY() {
        return ZYSY;
    }

    public void setZYSY(long zYSY) {
        ZYSY = zYSY;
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

    public String getCPDM() {
        return CPDM;
    }

    public void setCPDM(String cPDM) {
        CPDM = cPDM;
    }

    public String getCPMC() {
        return CPMC;
    }

    public void setCPMC(String cPMC) {
        CPMC = cPMC;
    }

    public String getBZ() {
        return BZ;
    }

    public void setBZ(String bZ) {
        BZ = bZ;
    }

    public String getSYDZ() {
        return SYDZ;
    }

    public void setSYDZ(String sYDZ) {
        SYDZ = sYDZ;
    }

    public String getZJDZ() {
        return ZJDZ;
    }

    public void setZJDZ(String zJDZ) {
        ZJDZ = zJDZ;
    }

    public String getGSMC() {
        return GSMC;
    }

    public void setGSMC(String gSMC) {
        GSMC = gSMC;
    }

    public String getGZR() {
        return GZR;
    }

    public void setGZR(String gZR) {
        GZR = gZR;
    }

    public JSONArray getQTSYL() {
        return QTSYL;
    }

    public void setQTSYL(JSONArray qTSYL) {
        QTSYL = qTSYL;
    }

    public JSONArray getWFSY() {
        return WFSY;
    }

    public void setWFSY(JSONArray wFSY) {
        WFSY = wFSY;
    }

    public String getCPSM() {
        return CPSM;
    }

    public void setCPSM(String cPSM) {
        CPSM = cPSM;
    }


    public String getSYGZ() {
        return SYGZ;
    }

    public void setSYGZ(String sYGZ) {
        SYGZ = sYGZ;
    }

    public long getDR_SYZCJE() {
        return DR_SYZCJE;
    }

    public void setDR_SYZCJE(long DR_SYZCJE) {
        this.DR_SYZCJE = DR_SYZCJE;
    }

    public String getZRRQ() {
        return ZRRQ;
    }

    public void setZRRQ(String ZRRQ) {
        this.ZRRQ = ZRRQ;
    }

    public String getQXRQ() {
        return QXRQ;
    }

    public void setQXRQ(String QXRQ) {
        this.QXRQ = QXRQ;
    }

    public String getSYRQ() {
        return SYRQ;
    }

    public void setSYRQ(String SYRQ) {
        this.SYRQ = SYRQ;
    }

    public String getZCRQ() {
        return ZCRQ;
    }

    public void setZCRQ(String ZCRQ) {
        this.ZCRQ = ZCRQ;
    }

    /**
     * Declared after the accessors that use it; Java resolves fields regardless of their position
     * in the class, so where it sits in the file has no effect.
     */
    private long DR_SYZCJE;

    public long getGRED() {
        return GRED;
    }

    public void setGRED(long GRED) {
        this.GRED = GRED;
    }

    /**
     * These four values are kept as the strings received; nothing here parses them as dates or
     * checks their order against each other.
     */
    private String ZRRQ;
    private String QXRQ;
    private String SYRQ;
    private String ZCRQ;

    private long GRED;//个人限额

    /**
     * Requires a non-null val: there is no null check, so a null argument throws
     * NullPointerException at the first optString call. Each field is read once by its own key,
     * and a key absent from val raises no error but leaves whatever the opt* method yields for a
     * missing key.
     */
    public LCBUserAssetVo(JSONObject val) {

        this.YHBH = val.optString("YHBH");
        // Only the exact string "1" gives true; "0", "true", "01" and an empty value all give
        // false.
        this.SFKH = "1".equals(val.optString("SFKH"));
        this.YHKH = val.optString("YHKH");
        this.TLXY = val.optString("TLXY");
        this.YHID = val.optString("YHID");
        this.YHMC = val.optString("YHMC");
        this.YHLX = val.optString("YHLX");
        // Amounts and limits are stored as read; the constructor does no rounding or unit
        // conversion, so they keep whatever unit the JSON carries.
        this.DBXE = val.optLong("DBXE");
        this.DRXE = val.optLong("DRXE");
        this.CYZC = val.optLong("CYZC");
        this.LJSY = val.optLong("LJSY");
        this.ZYSY = val.optLong("ZYSY");
        this.CXRQ = val.optString("CXRQ");
        this.CPLX = val.optString("CPLX");
        this.CPDM = val.optString("CPDM");
        this.CPMC = val.optString("CPMC");
        this.BZ = val.optString("BZ");
        this.SYDZ = val.optString("SYDZ");
        this.ZJDZ = val.optString("ZJDZ");
        this.GSMC = val.optString("GSMC");
        this.GZR = val.optString("GZR");
        // The arrays are stored as given rather than converted into Java lists, so callers read
        // entries from the JSONArray directly; neither length nor element type is checked here.
        this.QTSYL = val.optJSONArray("QTSYL");
        this.WFSY = val.optJSONArray("WFSY");
        this.CPSM = val.optString("CPSM");
        this.SYGZ = val.optString("SYGZ");
        this.SDRQ = val.optString("SDRQ");
        this.SDJE = val.optLong("SDJE");
        this.KZCJE = val.optLong("KZCJE");
        this.KYYE = val.optLong("KYYE");
        this.QSJE = val.optLong("QSJE");
        this.DZJE = val.optLong("DZJE");
        this.ZTZJ = val.optLong("ZTZJ");
        this.FXTS = val.optString("FXTS");
        this.RGXY = val.optString("RGXY");
        this.TZCN = val.optString("TZCN");
        this.SFFX = val.optString("SFFX");

        // Passes an explicit 0 as the second argument, while most other long reads use the
        // one-argument form.
        this.DR_SYZCJE = val.optLong("DR_SYZCJE", 0);
        this.ZRRQ = val.optString("ZRRQ");
        this.QXRQ = val.optString("QXRQ");
        this.SYRQ = val.optString("SYRQ");
        this.ZCRQ = val.optString("ZCRQ");

        // Passes -1 as the second argument, unlike every other long read, so when the key is
        // missing a caller can tell an absent personal limit apart from a limit of 0, as long as
        // -1 never arrives as a real value.
        this.GRED = val.optLong("GRED", -1);
    }

}
