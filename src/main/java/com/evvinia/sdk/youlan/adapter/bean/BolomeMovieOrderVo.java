/*
 * Holds one order, read from its JSON object at construction; every field is final, so the values
 * never change afterwards, and val must not be null.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

/**
 * 场景方订单：名称 DDMC、金额 DDJE（分）、状态 DDZT、下单时间 JYSJ、详情地址 TZDZ
 */
public class BolomeMovieOrderVo {

	private final String name;
	private final long amount;
	private final String state;
	private final String time;
	private final String detailUrl;

	public BolomeMovieOrderVo(JSONObject val) {
		name = val.optString("DDMC");
		// The amount stays in whatever unit the server sends; no conversion happens here.
		amount = val.optLong("DDJE");
		state = val.optString("DDZT");
		time = val.optString("JYSJ");
		detailUrl = val.optString("TZDZ");
	}

	public String getName() {
		return name;
	}

	public long getAmount() {
		return amount;
	}

	public String getState() {
		return state;
	}

	public String getTime() {
		return time;
	}

	public String getDetailUrl() {
		return detailUrl;
	}
}
