/*
 * Collects the parameters used to build a URI for a local function, filled in one of three ways:
 * parsed from a JSONObject, copied from a HuiLIfeInfoVo, or copied from a NativeProductVo.Content.
 * ext and functionId are never read from JSON and change only through their setters. Only the JSON
 * constructor converts KZCS through HexString; the two copy methods and setKZCS store the value
 * exactly as given.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.util.HexString;

/**
 * 功能映射参数，本地功能构建URI参数
 */
public class FunctionMappingParams {

    // 内部传参
    private Object ext;
    /**
     * Stays -1 until setFunctionId is called; no constructor changes it.
     */
    private int functionId = -1;

    /**
     * 签约后返回的商户编号
     */
    private String SHBH;

    /**
     * 跳转的地址
     */

    private String TZDZ;

    /**
     * 银行卡编号
     */
    private String YHKBH;

    /**
     * 访问类型
     */
    private String FWLX;

    /**
     * 助点类型
     * 00：无需任何处理
     * 01：无需活期号
     * 02：必须登录
     * 03：必须开立活期
     */
    private String ZDLX;

    /**
     * 扩展参数
     */
    private String KZCS;

    /**
     * 访问路径
     */
    private String FFMC;

    /**
     * 访问模式
     */
    private String FWMC;

    /**
     * 功能代码
     */
    private String GNMC;

    /**
     * BJRLX 变价后类型
     */
    private String BJRLX;

    /**
     * BJRTZ 变价后跳转地址
     */
    private String BJRTZ;

    /**
     * EJYID 二级域ID
     */
    private String EJYID;

    /**
     * ZGNBH 一级域ID_二级ID
     */
    private String ZGNBH;

    /**
     * False after the no-argument constructor, but the JSON constructor makes it true for anything
     * except "0".
     */
    private boolean SFXZ;


    /**
     * Leaves every String null, SFXZ false and functionId -1, ready for the copy methods or the
     * setters.
     */
    public FunctionMappingParams() {
    }

    /**
     * If StringUtil.isNull rejects val, only the defaults of the no-argument constructor remain.
     */
    public FunctionMappingParams(JSONObject val) {
        if (!StringUtil.isNull(val)) {
            this.SHBH = val.optString("SHBH");
            this.TZDZ = val.optString("TZDZ");
            this.YHKBH = val.optString("YHKBH");
            this.FWLX = val.optString("FWLX");
            this.ZDLX = val.optString("ZDLX");
            this.KZCS = val.optString("KZCS");
            // KZCS is converted only when isNull does not reject it: HexString.hexStringToBytes
            // turns the text into bytes, and new String decodes them with the platform default
            // charset, replacing the raw value.
            if (!StringUtil.isNull(KZCS)) {
                this.KZCS = new String(HexString.hexStringToBytes(KZCS));
            }
            this.FFMC = val.optString("FFMC");
            this.FWMC = val.optString("FWMC");
            this.GNMC = val.optString("GNMC");
            this.BJRLX = val.optString("BJRLX");
            this.BJRTZ = val.optString("BJRTZ");
            this.EJYID = val.optString("EJYID");
            this.ZGNBH = val.optString("ZGNBH");
            // Anything except the exact text "0", including a missing key, yields true.
            this.SFXZ = !"0".equals(val.optString("SFXZ"));
        }
    }

    public String getSHBH() {
        return SHBH;
    }

    public void setSHBH(String sHBH) {
        this.SHBH = sHBH;
    }

    public String getTZDZ() {
        return TZDZ;
    }

    public void setTZDZ(String tZDZ) {
        this.TZDZ = tZDZ;
    }

    public String getYHKBH() {
        return YHKBH;
    }

    public void setYHKBH(String yHKBH) {
        this.YHKBH = yHKBH;
    }

    public String getFWLX() {
        return FWLX;
    }

    public void setFWLX(String fWLX) {
        this.FWLX = fWLX;
    }

    public String getZDLX() {
        return ZDLX;
    }

    public void setZDLX(String zDLX) {
        this.ZDLX = zDLX;
    }

    public String getKZCS() {
        return KZCS;
    }

    public void setKZCS(String kZCS) {
        this.KZCS = kZCS;
    }

    public String getFFMC() {
        return FFMC;
    }

    public void setFFMC(String fFMC) {
        this.FFMC = fFMC;
    }

    public String getFWMC() {
        return FWMC;
    }

    public void setFWMC(String fWMC) {
        this.FWMC = fWMC;
    }

    public String getGNMC() {
        return GNMC;
    }

    public void setGNMC(String gNMC) {
        this.GNMC = gNMC;
    }

    public String getBJRLX() {
        return BJRLX;
    }

    public void setBJRLX(String bJRLX) {
        this.BJRLX = bJRLX;
    }

    public String getBJRTZ() {
        return BJRTZ;
    }

    public void setBJRTZ(String bJRTZ) {
        this.BJRTZ = bJRTZ;
    }

    public String getEJYID() {
        return EJYID;
    }

    public void setEJYID(String EJYID) {
        this.EJYID = EJYID;
    }

    public String getZGNBH() {
        return ZGNBH;
    }

    public void setZGNBH(String ZGNBH) {
        this.ZGNBH = ZGNBH;
    }

    public Object getExt() {
        return ext;
    }

    public void setExt(Object ext) {
        this.ext = ext;
    }

    public int getFunctionId() {
        return functionId;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public boolean isSFXZ() {
        return SFXZ;
    }

    public void setSFXZ(boolean SFXZ) {
        this.SFXZ = SFXZ;
    }

    /**
     * Overwrites eight fields from hui and leaves YHKBH, FWLX, ZDLX, BJRLX, BJRTZ, EJYID, ext and
     * functionId as they were; hui must not be null.
     */
    public void HuiLifeInfoVoToFunctionMappingParams(HuiLIfeInfoVo hui) {
        this.setGNMC(hui.getFunctionCode());
        this.setZGNBH(hui.getZGNBH());
        this.setSHBH(hui.getSysid());
        this.setTZDZ(hui.getPlatformUrl());
        this.setFWMC(hui.getService());
        this.setFFMC(hui.getMethod());
        this.setKZCS(hui.getExtInformation());
        this.setSFXZ(hui.isSFXZ());
    }

    /**
     * Fills the same eight fields for a native product, with GNMC fixed to SCENE and with FWMC and
     * FFMC set to empty strings rather than left as they were.
     */
    public void NativeProductVoToFunctionMappingParams(NativeProductVo.Content content) {
        this.setGNMC("SCENE");
        this.setZGNBH(content.getZGNBH());
        this.setSHBH(content.getOrg_no());
        this.setTZDZ(content.getUrl());
        this.setFWMC("");
        this.setFFMC("");
        // A deep link is used instead of extMap only when has_deep_link is true and the link
        // passes isNull. KZCS then becomes a one-key JSON object, so a link value L gives
        // {"jumpInfo":"L"}. Otherwise extMap is stored as it is, even when has_deep_link is true
        // but the link is empty.
        if (content.isHas_deep_link() && !StringUtil.isNull(content.getDeep_link())) {
            JSONObject extMap = new JSONObject();
            extMap.put("jumpInfo", content.getDeep_link());
            this.setKZCS(extMap.toString());
        } else {
            this.setKZCS(content.getExtMap());
        }
        this.setSFXZ(content.isSFXZ());
    }
}
