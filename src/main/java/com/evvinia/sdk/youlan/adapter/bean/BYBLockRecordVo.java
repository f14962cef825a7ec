/*
 * Holds one record parsed from JSON as six string fields that start out empty. getDDZTName turns
 * an order status code into an in or out direction label.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

public class BYBLockRecordVo {
	private String JYLX = "";//交易类型

	private String JYJE = "";//交易金额 

	private String JYSJ = "";//交易时间

	private String DDBH = "";//订单编号

	private String DDZT = "";//订单状态  1:未审核 2:待打款 3:退款中 5:审核不通过 6:收回冻结金 7:已打款

	private String JSRQ = "";//结束日期

	public BYBLockRecordVo(JSONObject val) {
		// A null JSON object leaves every field as an empty string.
		if (!StringUtil.isNull(val)) {
			JYLX = val.optString("JYLX");
			JYJE = val.optString("JYJE");
			JYSJ = val.optString("JYSJ");
			DDBH = val.optString("DDBH");
			DDZT = val.optString("DDZT");
			JSRQ = val.optString("JSRQ");
		}
	}

	/**
	 * Reads the DDZT parameter, which hides the field of the same name, so callers must pass the
	 * code in. Codes 1, 2 and 3 give 转入, codes 5, 6 and 7 give 转出, and anything else gives an
	 * empty string, including 4 and null.
	 */
	public String getDDZTName(String DDZT) {
		return "1".equals(DDZT) ? "转入" : "2".equals(DDZT) ? "转入" : "3".equals(DDZT) ? "转入" : "5".equals(DDZT) ? "转出"
				: "6".equals(DDZT) ? "转出" : "7".equals(DDZT) ? "转出" : "";
	}

	public String getJYLX() {
		return JYLX;
	}

	public void setJYLX(String jYLX) {
		JYLX = jYLX;
	}

	public String getJYJE() {
		return JYJE;
	}

	public void setJYJE(String jYJE) {
		JYJE = jYJE;
	}

	public String getJYSJ() {
		return JYSJ;
	}

	public void setJYSJ(String jYSJ) {
		JYSJ = jYSJ;
	}

	public String getDDBH() {
		return DDBH;
	}

	public void setDDBH(String dDBH) {
		DDBH = dDBH;
	}

	public String getDDZT() {
		return DDZT;
	}

	public void setDDZT(String dDZT) {
		DDZT = dDZT;
	}

	public String getJSRQ() {
		return JSRQ;
	}

	public void setJSRQ(String jSRQ) {
		JSRQ = jSRQ;
	}
}
