/*
 * Holds the SYSJ and SYJE strings read from one JSONObject; when StringUtil.isNull reports that
 * object as null, both fields stay null and are never read.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

public class XLBIncomeVo {

	private String SYSJ;
	private String SYJE;

	public XLBIncomeVo(JSONObject reVal) {
		if (!StringUtil.isNull(reVal)) {
			SYSJ = reVal.optString("SYSJ");
			SYJE = reVal.optString("SYJE");
		}
	}

	public String getSYSJ() {
		return SYSJ;
	}

	public void setSYSJ(String sYSJ) {
		SYSJ = sYSJ;
	}

	public String getSYJE() {
		return SYJE;
	}

	public void setSYJE(String sYJE) {
		SYJE = sYJE;
	}

}
