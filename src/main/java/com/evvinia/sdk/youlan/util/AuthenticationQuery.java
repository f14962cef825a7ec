package com.evvinia.sdk.youlan.util;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

/**
 * Holds the fields of one query response as primitives, so no field is ever null except
 * checkIdFailMsg.
 */
public class AuthenticationQuery {
	private long safetyLevel;
	private long acTotal;
	private long acFailCount;
	private long acState;
	private boolean isTry;
	private boolean isUploadIdImg;
	private long checkIdStatus;
	private String checkIdFailMsg;
	private long accountClass;
	private long accountCheckNumber;


	/**
	 * When reVal is empty, every long stays 0, both flags stay false and checkIdFailMsg stays
	 * null. These differ from the parsed defaults below.
	 */
	public AuthenticationQuery(JSONObject reVal) {
		if (!StringUtil.isNull(reVal)) {
			safetyLevel = reVal.optLong("HYDJ", 0);
			acTotal = reVal.optLong("SBZS", 0);
			acFailCount = reVal.optLong("SBCS", 0);
			// A missing key gives 4 here and for SHZT, and 3 for QDLJ; the other longs default to
			// 0.
			acState = reVal.optLong("SBZT", 4);
			// A flag is true only when the field equals the string "1".
			isTry = "1".equals(reVal.optString("SFRZ"));
			isUploadIdImg = "1".equals(reVal.optString("SFSC"));
			checkIdStatus = reVal.optLong("SHZT", 4);
			// When parsed, a missing reason becomes an empty string, not null.
			checkIdFailMsg = reVal.optString("SBYY", "");
			accountClass = reVal.optLong("ZHFL", 0);
			accountCheckNumber = reVal.optLong("QDLJ", 3);
		}
	}


	/**
	 * @return the safetyLevel 获取会员等级
	 */
	public Long getSafetyLevel() {
		// Getters autobox the stored primitive, so they never return null.
		return safetyLevel;
	}

	/**
	 * @param safetyLevel
	 *            the safetyLevel to set 设置会员等级
	 */
	public void setSafetyLevel(Long safetyLevel) {
		// Setters unbox their argument, so passing null throws NullPointerException. This holds
		// for every Long setter here.
		this.safetyLevel = safetyLevel;
	}

	/**
	 * @return the acTotal
	 */
	public Long getAcTotal() {
		return acTotal;
	}

	/**
	 * @param acTotal
	 *            the acTotal to set
	 */
	public void setAcTotal(Long acTotal) {
		this.acTotal = acTotal;
	}

	/**
	 * @return the acFailCount
	 */
	public Long getAcFailCount() {
		return acFailCount;
	}

	/**
	 * @param acFailCount
	 *            the acFailCount to set
	 */
	public void setAcFailCount(Long acFailCount) {
		this.acFailCount = acFailCount;
	}

	/**
	 * @return the acState
	 */
	public Long getAcState() {
		return acState;
	}

	/**
	 * @param acState
	 *            the acState to set
	 */
	public void setAcState(Long acState) {
		this.acState = acState;
	}

	/**
	 * @return the isTry 获取是否实名认证
	 */
	public boolean isTry() {
		return isTry;
	}

	/**
	 * @param isTry
	 *            the isTry to set 设置是否实名认证
	 */
	public void setTry(boolean isTry) {
		this.isTry = isTry;
	}

	/**
	 * @return the isUploadIdImg 获取是否上传身份证
	 */
	public boolean isUploadIdImg() {
		return isUploadIdImg;
	}

	/**
	 * @param isUploadIdImg
	 *            the isUploadIdImg to set 设置是否上传身份证
	 */
	public void setUploadIdImg(boolean isUploadIdImg) {
		this.isUploadIdImg = isUploadIdImg;
	}

	/**
	 * @return the checkIdStatus 获取身份证审核状态
	 */
	public Long getCheckIdStatus() {
		return checkIdStatus;
	}

	/**
	 * @param checkIdStatus
	 *            the checkIdStatus to set 设置身份证审核状态
	 */
	public void setCheckIdStatus(Long checkIdStatus) {
		this.checkIdStatus = checkIdStatus;
	}

	/**
	 * @return the checkIdFailMsg 获取身份证审核失败原因
	 */
	public String getCheckIdFailMsg() {
		return checkIdFailMsg;
	}

	/**
	 * @param checkIdFailMsg
	 *            the checkIdFailMsg to set 设置身份证审核失败原因
	 */
	public void setCheckIdFailMsg(String checkIdFailMsg) {
		this.checkIdFailMsg = checkIdFailMsg;
	}

	/**
	 * @return the accountClass 获取账户分类
	 */
	public Long getAccountClass() {
		return accountClass;
	}

	/**
	 * @param accountClass
	 *            the accountClass to set 设置账户分类
	 */
	public void setAccountClass(Long accountClass) {
		this.accountClass = accountClass;
	}

	/**
	 * @return the accountCheckNumber
	 */
	public Long getAccountCheckNumber() {
		return accountCheckNumber;
	}

	/**
	 * @param accountCheckNumber
	 *            the accountCheckNumber to set
	 */
	public void setAccountCheckNumber(Long accountCheckNumber) {
		this.accountCheckNumber = accountCheckNumber;
	}


}
