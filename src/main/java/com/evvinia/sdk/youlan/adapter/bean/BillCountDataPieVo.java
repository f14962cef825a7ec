/*
 * Reads one bill category from JSON and builds its list of BillCountDataBarVo from MXLB. Fields
 * are fixed after construction, but getBarList returns the live list field rather than a copy.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 月账单的一个分类（饼图的一块）：名称 MC、金额 JE（分）、颜色 YS、筛选代码 SXDM、明细 MXLB
 */
public class BillCountDataPieVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private long money;
	private String color;
	private int filterCode;
	private List<BillCountDataBarVo> barList = new ArrayList<BillCountDataBarVo>();

	public BillCountDataPieVo(JSONObject val) {
		name = val.optString("MC");
		money = val.optLong("JE");
		color = val.optString("YS");
		filterCode = val.optInt("SXDM");
		JSONArray bars = val.optJSONArray("MXLB");
		// A missing MXLB leaves barList empty. Entries for which optJSONObject returns null are
		// skipped, so an MXLB of three items where one is a number yields two bars.
		if (bars != null) {
			for (int i = 0; i < bars.length(); i++) {
				if (bars.optJSONObject(i) != null) {
					barList.add(new BillCountDataBarVo(bars.optJSONObject(i)));
				}
			}
		}
	}

	public String getName() {
		return name;
	}

	public long getMoney() {
		return money;
	}

	public String getColor() {
		return color;
	}

	public int getFilterCode() {
		return filterCode;
	}

	public List<BillCountDataBarVo> getBarList() {
		return barList;
	}
}
