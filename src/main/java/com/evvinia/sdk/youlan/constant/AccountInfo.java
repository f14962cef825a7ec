/*
 * Holds the signed-in wallet user's profile and flags as public fields. setAccountInfo and
 * setFreeInfo merge server JSON into these fields, and clearAccountInfo puts every one of the
 * nineteen fields back to its declared default.
 */
package com.evvinia.sdk.youlan.constant;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

/**
 * 钱包当前用户（YouLanHomeActivity.mAccountInfo）
 */
public class AccountInfo {

	public String accountId = "";       // 用户编号 YHBH
	public String userId = "";
	public String uuId = "";
	public String phoneNum = "";        // 手机号
	public String name = "";            // 姓名
	public String userName = "";        // 昵称
	public String identityCardNo = "";  // 证件号
	public String idcardNoMask = "";    // 证件号（掩码）
	public String merchantNo = "";      // 商户编号
	public String RLRZ_SH = "";         // 人脸认证商户号
	public Long safetyLevel = 0L;       // 安全等级
	public boolean isIdentityChecked = false; // 是否实名
	public boolean hasCheckSMS = false;     // 是否通过短信验证
	public boolean isSetPayPwd = false;     // 是否设置支付密码
	public boolean needCheckUserId = false; // 是否需要验证身份
	public boolean isRefresh = false;       // 账户信息需要刷新
	public boolean isFree = false;          // 是否开通免密
	public Long freeLimit = 0L;             // 免密额度（元）
	public boolean isReduce = false;        // 是否立减

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	/**
	 * 由登录信息（或用户检查）的返回填充
	 */
	public void setAccountInfo(boolean isRefresh, JSONObject val) {
		// isRefresh is recorded before the null check, so a null response still sets the flag.
		this.isRefresh = isRefresh;
		if (val == null) {
			return;
		}
		// Each call passes the field's current value as the fallback for a missing key, so earlier
		// data is kept. accountId and userId are both filled from YHBH.
		accountId = val.optString("YHBH", accountId);
		userId = val.optString("YHBH", userId);
		uuId = val.optString("UUID", uuId);
		phoneNum = val.optString("SJHM", phoneNum);
		name = val.optString("MC", name);
		userName = val.optString("NC", userName);
		identityCardNo = val.optString("ZJHM", identityCardNo);
		merchantNo = val.optString("SHBH", merchantNo);
		RLRZ_SH = val.optString("RLRZ_SH", RLRZ_SH);
		// The has() guards leave safetyLevel and isIdentityChecked unchanged when their keys are
		// absent.
		if (val.has("AQDJ")) {
			safetyLevel = val.optLong("AQDJ");
		}
		if (val.has("SFSM")) {
			// Any SFSM value other than "0" counts as verified.
			isIdentityChecked = !"0".equals(val.optString("SFSM"));
		}
	}

	/**
	 * 由免密查询的返回填充：SFMM 是否免密，MMED 免密额度
	 */
	public void setFreeInfo(boolean isRefresh, JSONObject val) {
		this.isRefresh = isRefresh;
		if (val == null) {
			return;
		}
		// Only the exact string "1" turns free-password payment on. freeLimit is overwritten on
		// every non-null response.
		isFree = "1".equals(val.optString("SFMM"));
		freeLimit = val.optLong("MMED");
	}

	/** 退出或重新登录时清空 */
	public void clearAccountInfo() {
		accountId = "";
		userId = "";
		uuId = "";
		phoneNum = "";
		name = "";
		userName = "";
		identityCardNo = "";
		idcardNoMask = "";
		merchantNo = "";
		RLRZ_SH = "";
		safetyLevel = 0L;
		isIdentityChecked = false;
		hasCheckSMS = false;
		isSetPayPwd = false;
		needCheckUserId = false;
		isRefresh = false;
		isFree = false;
		freeLimit = 0L;
		isReduce = false;
	}
}
