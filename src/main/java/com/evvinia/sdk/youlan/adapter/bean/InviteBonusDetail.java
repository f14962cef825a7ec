/*
 * Holds one bonus record's JLSJ and JLJF strings read from a JSON object. Both start empty and
 * stay empty when StringUtil.isNull flags the input.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

/**
 * 获取奖励详情
 */
public class InviteBonusDetail {
	private String JLSJ="";//获得时间
	private String JLJF="";//	获得金币数
	public InviteBonusDetail(JSONObject val){
		if(!StringUtil.isNull(val)){
			JLJF=val.optString("JLJF", "");
			JLSJ=val.optString("JLSJ", "");
		}
	}
	public String getJLSJ() {
		return JLSJ;
	}
	public void setJLSJ(String jLSJ) {
		JLSJ = jLSJ;
	}
	public String getJLJF() {
		return JLJF;
	}
	public void setJLJF(String jLJF) {
		JLJF = jLJF;
	}
	
}
