/*
 * Serializable pair of strings, XMMC and XMXY, copied unchanged from a JSONObject in the
 * constructor; reVal is read directly there, so it must be non-null.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;

public class ProtocolVo implements Serializable{

	private String XMMC;
	private String XMXY;

	
	public ProtocolVo(JSONObject reVal) {
		XMMC = reVal.optString("XMMC");
		XMXY= reVal.optString("XMXY");
	}
	public String getXMXY() {
		return XMXY;
	}
	public void setXMXY(String xMXY) {
		XMXY = xMXY;
	}
	public String getXMMC() {
		return XMMC;
	}
	public void setXMMC(String xMMC) {
		XMMC = xMMC;
	}
	
	

	

}
