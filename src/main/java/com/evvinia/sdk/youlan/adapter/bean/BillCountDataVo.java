/*
 * Reads one month's totals and its category list from JSON, nesting BillCountDataPieVo and,
 * through it, BillCountDataBarVo; isSelected is the only field changed after construction, through
 * setIsSelected.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个月的收入或支出统计：月份 TIME（yyyyMM）、收入 ZSR、支出 ZZC（分）、分类 FLLB
 */
public class BillCountDataVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String date;
	private long income;
	private long outpay;
	private boolean isSelected;
	private List<BillCountDataPieVo> countList = new ArrayList<BillCountDataPieVo>();

	public BillCountDataVo(JSONObject val) {
		// A null val yields an object with a null date, zero income and outpay, and an empty
		// countList instead of throwing.
		if (val == null) {
			return;
		}
		date = val.optString("TIME");
		income = val.optLong("ZSR");
		outpay = val.optLong("ZZC");
		JSONArray list = val.optJSONArray("FLLB");
		if (list != null) {
			for (int i = 0; i < list.length(); i++) {
				// Non-object entries are skipped because BillCountDataPieVo reads its argument
				// without a null check.
				if (list.optJSONObject(i) != null) {
					countList.add(new BillCountDataPieVo(list.optJSONObject(i)));
				}
			}
		}
	}

	public String getDate() {
		return date;
	}

	public long getIncome() {
		return income;
	}

	public long getOutpay() {
		return outpay;
	}

	public List<BillCountDataPieVo> getCountList() {
		return countList;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
}
