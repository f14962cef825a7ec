/*
 * Serializable detail item that copies seven string fields from a JSONObject and keeps them as raw
 * text, with no numeric parsing, trimming or combining, so getters return exactly what the source
 * object held.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;

public class XLBTransDetailItem implements Serializable {

	private String YHLS;
	private String JYLS;
	private String JYRQ;
	private String JYSJ;
	private String JYDM;
	private String JYJE;
	private String JEBZ;

	/**
	 * Each field takes whatever optString returns for its key, including what that method yields
	 * for an absent key; val must be non-null because it is read without a check.
	 */
	public XLBTransDetailItem(JSONObject val) {
		this.YHLS = val.optString("YHLS");
		this.JYLS = val.optString("JYLS");
		this.JYRQ = val.optString("JYRQ");
		this.JYSJ = val.optString("JYSJ");
		this.JYDM = val.optString("JYDM");
		this.JYJE = val.optString("JYJE");
		this.JEBZ = val.optString("JEBZ");
	}

	public String getYHLS() {
		return YHLS;
	}

	public void setYHLS(String yHLS) {
		YHLS = yHLS;
	}

	public String getJYLS() {
		return JYLS;
	}

	public void setJYLS(String jYLS) {
		JYLS = jYLS;
	}

	public String getJYRQ() {
		return JYRQ;
	}

	public void setJYRQ(String jYRQ) {
		JYRQ = jYRQ;
	}

	public String getJYSJ() {
		return JYSJ;
	}

	public void setJYSJ(String jYSJ) {
		JYSJ = jYSJ;
	}

	public String getJYDM() {
		return JYDM;
	}

	public void setJYDM(String jYDM) {
		JYDM = jYDM;
	}

	public String getJYJE() {
		return JYJE;
	}

	public void setJYJE(String jYJE) {
		JYJE = jYJE;
	}

	public String getJEBZ() {
		return JEBZ;
	}

	public void setJEBZ(String jEBZ) {
		JEBZ = jEBZ;
	}


}
