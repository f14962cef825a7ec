/*
 * Builds one row of the product list from a JSON object. A title row passes null and keeps every
 * field at its initial value. A product row copies each text field by its key, reads SYLL as a
 * double with 0 as the fallback, and derives SFJR from its string value.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

/**
 * 零钱宝页"理财产品"列表的一行：标题行，或一个产品（LCCP 里的一项）
 */
public class BFLCVo {

	public boolean isTitle;

	public String CPMC = "";  // 产品名称
	public String CPDM = "";  // 产品代码
	public String CPLX = "";  // 产品类型
	public String LCJG = "";  // 理财机构
	public String LCSH = "";  // 理财商户
	public String LCBK = "";  // 理财板块
	public String CPWA = "";  // 产品文案
	public String CPBQ1 = ""; // 产品标签1
	public String CPBQ2 = ""; // 产品标签2
	public String SYWA = "";  // 收益文案
	public double SYLL;       // 收益率
	public boolean SFJR = true; // 是否进入原生页面，否则打开 BJRDZ
	public String BJRDZ = ""; // 网页地址

	public BFLCVo(boolean isTitle, JSONObject val) {
		this.isTitle = isTitle;
		if (val != null) {
			CPMC = val.optString("CPMC");
			CPDM = val.optString("CPDM");
			CPLX = val.optString("CPLX");
			LCJG = val.optString("LCJG");
			LCSH = val.optString("LCSH");
			LCBK = val.optString("LCBK");
			CPWA = val.optString("CPWA");
			CPBQ1 = val.optString("CPBQ1");
			CPBQ2 = val.optString("CPBQ2");
			SYWA = val.optString("SYWA");
			SYLL = val.optDouble("SYLL", 0);
			// Only the exact string "0" turns SFJR off; for example "1" or "yes" gives true and
			// "0" gives false.
			SFJR = !"0".equals(val.optString("SFJR"));
			BJRDZ = val.optString("BJRDZ");
		}
	}
}
