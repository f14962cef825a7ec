/*
 * Serializable record holding the JYRQ, JYJE and JYZT strings, copied as raw text from a
 * JSONObject; the constructor reads that object without a check, so it must be non-null.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;

public class XLBTransRecord implements Serializable {
	private String JYRQ;

	private String JYJE;

	private String JYZT;


	public XLBTransRecord(JSONObject val) {
		this.JYRQ = val.optString("JYRQ");
		this.JYJE = val.optString("JYJE");
		this.JYZT = val.optString("JYZT");

	}

	public String getJYRQ() {
		return JYRQ;
	}

	public void setJYRQ(String JYRQ) {
		this.JYRQ = JYRQ;
	}

	public String getJYJE() {
		return JYJE;
	}

	public void setJYJE(String JYJE) {
		this.JYJE = JYJE;
	}

	public String getJYZT() {
		return JYZT;
	}

	public void setJYZT(String JYZT) {
		this.JYZT = JYZT;
	}


}
