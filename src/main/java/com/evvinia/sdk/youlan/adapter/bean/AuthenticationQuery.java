/*
 * Reads an authentication and verification status object from JSON into primitive fields, filling
 * absent keys with fixed defaults. The getters box these values as Long, and the setters unbox
 * them, so passing null to a Long setter throws NullPointerException.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

public class AuthenticationQuery {
	private long safetyLevel;//安全等级

	private long acTotal;//总失败次数

	private long acFailCount;//支付密码失败次数

	private long acState;//客户状态

	private boolean isTry;//是否认证

	private boolean isUploadIdImg;//是否上传证件照

	private long checkIdStatus;//核验状态

	private String checkIdFailMsg;//核验失败原因

	private long accountClass;//账户分类

	private long accountCheckNumber;//每日签到累计

	public AuthenticationQuery(JSONObject reVal) {
		// When reVal counts as null, nothing is read and every field keeps its Java default. That
		// means 0, false and null, not the JSON defaults below: acState is 0 here rather than 4.
		if (!StringUtil.isNull(reVal)) {
			safetyLevel = reVal.optLong("HYDJ", 0);
			acTotal = reVal.optLong("SBZS", 0);
			acFailCount = reVal.optLong("SBCS", 0);
			// An absent status key defaults to 4, and the same holds for checkIdStatus below.
			acState = reVal.optLong("SBZT", 4);
			// Only the exact string "1" gives true. Any other value, or a missing key, gives
			// false.
			isTry = ("1".equals(reVal.optString("SFRZ"))) ? true : false;
			isUploadIdImg = ("1".equals(reVal.optString("SFSC"))) ? true : false;
			checkIdStatus = reVal.optLong("SHZT", 4);
			checkIdFailMsg = reVal.optString("SBYY", "");
			accountClass = reVal.optLong("ZHFL", 0);
			// The daily check-in count defaults to 3, not 0, when the key is absent.
			accountCheckNumber = reVal.optLong("QDLJ", 3);
		}
	}

	public Long getSafetyLevel() {
		return safetyLevel;
	}

	public void setSafetyLevel(Long safetyLevel) {
		this.safetyLevel = safetyLevel;
	}

	public Long getAcTotal() {
		return acTotal;
	}

	public void setAcTotal(Long acTotal) {
		this.acTotal = acTotal;
	}

	public Long getAcFailCount() {
		return acFailCount;
	}

	public void setAcFailCount(Long acFailCount) {
		this.acFailCount = acFailCount;
	}

	public Long getAcState() {
		return acState;
	}

	public void setAcState(Long acState) {
		this.acState = acState;
	}

	public boolean isTry() {
		return isTry;
	}

	public void setTry(boolean isTry) {
		this.isTry = isTry;
	}

	public boolean isUploadIdImg() {
		return isUploadIdImg;
	}

	public void setUploadIdImg(boolean isUploadIdImg) {
		this.isUploadIdImg = isUploadIdImg;
	}

	public Long getCheckIdStatus() {
		return checkIdStatus;
	}

	public void setCheckIdStatus(Long checkIdStatus) {
		this.checkIdStatus = checkIdStatus;
	}

	public String getCheckIdFailMsg() {
		return checkIdFailMsg;
	}

	public void setCheckIdFailMsg(String checkIdFailMsg) {
		this.checkIdFailMsg = checkIdFailMsg;
	}

	public Long getAccountClass() {
		return accountClass;
	}

	public void setAccountClass(Long accountClass) {
		this.accountClass = accountClass;
	}

	public Long getAccountCheckNumber() {
		return accountCheckNumber;
	}

	public void setAccountCheckNumber(Long accountCheckNumber) {
		this.accountCheckNumber = accountCheckNumber;
	}

}
