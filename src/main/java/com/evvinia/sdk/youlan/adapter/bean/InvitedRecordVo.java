/*
 * Holds one row of an invitation list whose JSON shape depends on a type code passed by the
 * caller. Type PEOPLER reads referTime, userId, mobileNo and state. Any other type reads SJHM,
 * JLSJ, JLJF and SJHM_MD5 into the same shared fields.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

/**
 * 邀请记录实体
 */

public class InvitedRecordVo {

	/** 邀请人 **/
	public static final int PEOPLER = 1;
	/** 邀请奖励 **/
	public static final int BONUS = 2;

	private String referTime = "";// 邀请时间
	private String referUuid = "";// 邀请人id号
	private String referPhone = "";// 邀请人手机号
	private long state;// 状态
	private String JLJF = "";// 奖励部分（微本钱）
	private int vType;// 1：被邀人 2：奖励
	private String SJHM_MD5 = "";// 手机号的md5的值

	public InvitedRecordVo(int type, JSONObject reVal) {
		// vType is stored even when the JSON is flagged as null, so callers can still tell which
		// kind of row it is.
		vType = type;
		if (!StringUtil.isNull(reVal)) {
			if (PEOPLER == type) {// 1.被邀人
				referTime = reVal.optString("referTime", "");
				referUuid = reVal.optString("userId", "");
				referPhone = reVal.optString("mobileNo", "");
				// The explicit fallback makes state 0 when the key gives no number.
				state = reVal.optLong("state", 0l);
			} else {// type = 2.邀请奖励
				referPhone = reVal.optString("SJHM", "");
				referTime = reVal.optString("JLSJ", "");
				JLJF = reVal.optString("JLJF", "");
				SJHM_MD5 = reVal.optString("SJHM_MD5", "");
			}

		}
	}

	public String getReferTime() {
		return referTime;
	}

	public void setReferTime(String referTime) {
		this.referTime = referTime;
	}

	public String getReferUuid() {
		return referUuid;
	}

	public void setReferUuid(String referUuid) {
		this.referUuid = referUuid;
	}

	public String getReferPhone() {
		return referPhone;
	}

	public void setReferPhone(String referPhone) {
		this.referPhone = referPhone;
	}

	public long getState() {
		return state;
	}

	public void setState(long state) {
		this.state = state;
	}

	public String getJLJF() {
		return JLJF;
	}

	public void setJLJF(String jLJF) {
		JLJF = jLJF;
	}

	public int getvType() {
		return vType;
	}

	public void setvType(int vType) {
		this.vType = vType;
	}

	public String getSJHM_MD5() {
		return SJHM_MD5;
	}

	public void setSJHM_MD5(String sJHM_MD5) {
		SJHM_MD5 = sJHM_MD5;
	}

}
