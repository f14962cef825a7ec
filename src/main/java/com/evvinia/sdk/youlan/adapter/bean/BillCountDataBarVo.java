/*
 * Holds one detail item of a bill category, read once from its JSON object and exposed read-only;
 * val must not be null, because the constructor reads it without a check.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;

/**
 * 月账单某一分类下的一项明细（名称 MC、金额 JE，单位分）
 */
public class BillCountDataBarVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private long money;

	public BillCountDataBarVo(JSONObject val) {
		name = val.optString("MC");
		money = val.optLong("JE");
	}

	public String getName() {
		return name;
	}

	public long getMoney() {
		return money;
	}
}
