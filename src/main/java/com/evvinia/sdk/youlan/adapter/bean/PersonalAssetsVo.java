/*
 * Holds one entry as a serializable bean, filled either from a JSONObject through setAssetsInfo or
 * straight from constructor arguments. The int type field tags the entry, and RISK_GRADE,
 * FINANCE_PRODUCT and FINANCE_LABEL are its named values, but the class only stores the tag and
 * never branches on it. String fields start as empty strings and long fields as zero, so an entry
 * built from a few arguments still returns non-null text from most getters. url and sysid are set
 * only by the six-argument constructor or their setters, and otherwise stay null.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;

public class PersonalAssetsVo implements Serializable {
	/**
	 * Tag values for the type field; nothing in this class compares type against them, so callers
	 * decide what each tag selects.
	 */
	public static final int RISK_GRADE = 1;
	public static final int FINANCE_PRODUCT = 2;
	public static final int FINANCE_LABEL = 3;
	private String riskGrade = "";
	private String riskTime = "";
	private String LCBK = "";

	private String CPDM = "";
	private String CPLX = "";
	private String CPMC = "";
	private String CPJG = "";
	private boolean SFJH;
	private String LCZH = "";
	private long KYYE;
	private long ZHYE;
	private String JJLX = "";
	private long JJFE;
	private long KYJJFE;
	private long ZRSY;
	private long ZSY;
	private int type;
	private String LCSH = "";

	/**
	 * Starts true, but setAssetsInfo sets it to false unless the JSON value is exactly "1", so the
	 * true default lasts only on entries never parsed from a non-null object.
	 */
	private boolean SFJR = true;
	private String BJRDZ = "";
	private String BKLX = "";
	private String CXJG = "";

	private boolean isMoneyHide = false;

	private String url;

	private String sysid;

	/**
	 * Sets the flag and the tag, then copies the JSON fields; setAssetsInfo leaves type,
	 * isMoneyHide, riskGrade, riskTime, url and sysid untouched.
	 */
	public PersonalAssetsVo(int type, JSONObject val, boolean isMoneyHide) {
		this.isMoneyHide = isMoneyHide;
		this.type = type;
		setAssetsInfo(val);
	}

	public PersonalAssetsVo(int type, String name, String LCBK) {
		this.type = type;
		this.CPMC = name;
		this.LCBK = LCBK;
	}

	/**
	 * The money argument is stored in riskGrade and time in riskTime; every other field keeps its
	 * initial empty or zero value.
	 */
	public PersonalAssetsVo(int type, String name, String LCBK, String money,
			String time) {
		this.type = type;
		this.CPMC = name;
		this.LCBK = LCBK;
		this.riskGrade = money;
		this.riskTime = time;
		this.isMoneyHide = false;
	}

	public PersonalAssetsVo(int type, String name, String LCBK, boolean isMoneyHide, String url, String sysid) {
		this.type = type;
		this.CPMC = name;
		this.LCBK = LCBK;
		this.isMoneyHide = isMoneyHide;
		this.url = url;
		this.sysid = sysid;
	}

	/**
	 * Overwrites each JSON-backed field from val in one pass. When StringUtil.isNull reports val
	 * as null, the call changes nothing and earlier values stay. A key missing from val still
	 * replaces the old value with whatever optString or optLong returns for it.
	 */
	public void setAssetsInfo(JSONObject val) {
		if (!StringUtil.isNull(val)) {
			LCBK = val.optString("LCBK");
			CPDM = val.optString("CPDM");
			CPLX = val.optString("CPLX");
			CPMC = val.optString("CPMC");
			CPJG = val.optString("CPJG");
			// Compared as text, so only the string "1" gives true, and calling equals on the
			// literal keeps a null optString result from throwing.
			SFJH = "1".equals(val.optString("SFJH"));
			LCZH = val.optString("LCZH");
			KYYE = val.optLong("KYYE");
			ZHYE = val.optLong("ZHYE");
			JJLX = val.optString("JJLX");
			JJFE = val.optLong("JJFE");
			KYJJFE = val.optLong("KYJJFE");
			ZRSY = val.optLong("ZRSY");
			ZSY = val.optLong("ZSY");
			LCSH = val.optString("LCSH");
			SFJR = "1".equals(val.optString("SFJR"));
			BJRDZ = val.optString("BJRDZ");
			BKLX = val.optString("BKLX");
			CXJG = val.optString("CXJG");
		}
	}

	public String getLCBK() {
		return LCBK;
	}

	public void setLCBK(String lCBK) {
		LCBK = lCBK;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getRiskGrade() {
		return riskGrade;
	}

	public void setRiskGrade(String riskGrade) {
		this.riskGrade = riskGrade;
	}

	public String getRiskTime() {
		return riskTime;
	}

	public void setRiskTime(String riskTime) {
		this.riskTime = riskTime;
	}

	public String getCPDM() {
		return CPDM;
	}

	public void setCPDM(String cPDM) {
		CPDM = cPDM;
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

	public String getCPJG() {
		return CPJG;
	}

	public void setCPJG(String cPJG) {
		CPJG = cPJG;
	}

	public boolean isSFJH() {
		return SFJH;
	}

	public void setSFJH(boolean sFJH) {
		SFJH = sFJH;
	}

	public String getLCZH() {
		return LCZH;
	}

	public void setLCZH(String lCZH) {
		LCZH = lCZH;
	}

	public long getKYYE() {
		return KYYE;
	}

	public void setKYYE(long kYYE) {
		KYYE = kYYE;
	}

	public long getZHYE() {
		return ZHYE;
	}

	public void setZHYE(long zHYE) {
		ZHYE = zHYE;
	}

	public String getJJLX() {
		return JJLX;
	}

	public void setJJLX(String jJLX) {
		JJLX = jJLX;
	}

	public long getJJFE() {
		return JJFE;
	}

	public void setJJFE(long jJFE) {
		JJFE = jJFE;
	}

	public long getKYJJFE() {
		return KYJJFE;
	}

	public void setKYJJFE(long kYJJFE) {
		KYJJFE = kYJJFE;
	}

	public long getZRSY() {
		return ZRSY;
	}

	public void setZRSY(long zRSY) {
		ZRSY = zRSY;
	}

	public long getZSY() {
		return ZSY;
	}

	public void setZSY(long zSY) {
		ZSY = zSY;
	}

	public boolean isMoneyHide() {
		return isMoneyHide;
	}

	public void setMoneyHide(boolean isMoneyHide) {
		this.isMoneyHide = isMoneyHide;
	}

	public String getLCSH() {
		return LCSH;
	}

	public void setLCSH(String lCSH) {
		LCSH = lCSH;
	}

	public boolean isSFJR() {
		return SFJR;
	}

	public void setSFJR(boolean sFJR) {
		SFJR = sFJR;
	}

	public String getBJRDZ() {
		return BJRDZ;
	}

	public void setBJRDZ(String bJRDZ) {
		BJRDZ = bJRDZ;
	}

	public String getBKLX() {
		return BKLX;
	}

	public void setBKLX(String bKLX) {
		BKLX = bKLX;
	}

	public String getCXJG() {
		return CXJG;
	}

	public void setCXJG(String cXJG) {
		CXJG = cXJG;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getSysid() {
		return sysid;
	}

	public void setSysid(String sysid) {
		this.sysid = sysid;
	}
}
