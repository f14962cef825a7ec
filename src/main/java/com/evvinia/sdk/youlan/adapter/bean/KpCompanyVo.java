/*
 * Holds one company record (name, tax number, bank, address, review status and logo) built from a
 * JSON object. The constructor copies Id and the comp fields, then derives isFromCache from the
 * isFromZhexiang key and isVAT from whether compBankNo is present. zhexiangPath and nativePath are
 * never read from the JSON; only their setters fill them. The constructor has no null guard, so
 * passing a null JSON object throws a NullPointerException at the first optLong call.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;

/**开票公司实体
 *
 */
public class KpCompanyVo implements Serializable {

	/**
	 * 开票公司表自增主键Id
	 */
	private Long Id = 0l;

	/**
	 * 用于表示当前开票抬头是否是来自本地缓存
	 */
	private boolean isFromCache = false;
	/**
	 * 用于标示获取的头像和背景图片是否要做替换（厂商logo，扫描件）时专用
	 */
	private String zhexiangPath = "";
	/**
	 * 用于标示获取的头像和背景图片是否要做替换（厂商logo，扫描件）时专用
	 */
	private String nativePath = "";
	/**
	 * 该开票抬头对应银行是否有增票资质
	 */
	private String isVAT = "1";
	private String compId;//公司编号
	private String compName;//公司名称
	private String taxNum;//企业税号
	private String compTel;//电话
	private String compBank;//开户行银行名称
	private String compBankNo;//增值税银行账号
	private String compAddr;//公司地址
	private int compStatus = 0;//审核状态。1：通过；0：不通过
	private String logoImage;//LOGO图片
	private String reserved;//备注

	public KpCompanyVo(JSONObject rev) {
		// Id is a boxed Long but is always assigned here, so it is only null afterwards if
		// setId(null) is called.
		Id = rev.optLong("Id",0);
		compId = rev.optString("compId");
		compName = rev.optString("compName");
		taxNum = rev.optString("taxNum");
		compTel = rev.optString("compTel");
		compBank = rev.optString("compBank");
		compBankNo = rev.optString("compBankNo");
		compAddr = rev.optString("compAddr");
		compStatus = rev.optInt("compStatus", 0);//审核状态。1：通过；0：不通过
		logoImage = rev.optString("logoImage");
		reserved = rev.optString("reserved");
		// isFromCache is false only when isFromZhexiang is the exact string "1". For example, "0"
		// or any other text gives true.
		isFromCache = !rev.optString("isFromZhexiang").equals("1");
		// Reads compBankNo from the JSON again rather than using the field. isVAT becomes "0" when
		// StringUtil.isNull flags it and "1" otherwise, overwriting the field's "1" default either
		// way.
		isVAT = StringUtil.isNull(rev.optString("compBankNo")) ? "0" : "1";
	}

	/**
	 * Returns the string "0" or "1", not a boolean, so callers must compare text.
	 */
	public String getIsVAT() {
		return isVAT;
	}

	public void setIsVAT(String isVAT) {
		this.isVAT = isVAT;
	}

	public String getZhexiangPath() {
		return zhexiangPath;
	}

	public void setZhexiangPath(String zhexiangPath) {
		this.zhexiangPath = zhexiangPath;
	}

	public String getNativePath() {
		return nativePath;
	}

	public void setNativePath(String nativePath) {
		this.nativePath = nativePath;
	}

	public Long getId() {
		return Id;
	}

	public void setId(Long id) {
		this.Id = id;
	}

	public boolean isFromCache() {
		return isFromCache;
	}

	public void setFromCache(boolean isFromCache) {
		this.isFromCache = isFromCache;
	}

	public String getCompId() {
		return compId;
	}

	public void setCompId(String compId) {
		this.compId = compId;
	}

	public String getCompName() {
		return compName;
	}

	public void setCompName(String compName) {
		this.compName = compName;
	}

	public String getTaxNum() {
		return taxNum;
	}

	public void setTaxNum(String taxNum) {
		this.taxNum = taxNum;
	}

	public String getCompTel() {
		return compTel;
	}

	public void setCompTel(String compTel) {
		this.compTel = compTel;
	}

	public String getCompBank() {
		return compBank;
	}

	public void setCompBank(String compBank) {
		this.compBank = compBank;
	}

	public String getCompBankNo() {
		return compBankNo;
	}

	public void setCompBankNo(String compBankNo) {
		this.compBankNo = compBankNo;
	}

	public String getCompAddr() {
		return compAddr;
	}

	public void setCompAddr(String compAddr) {
		this.compAddr = compAddr;
	}

	public int getCompStatus() {
		return compStatus;
	}

	public void setCompStatus(int compStatus) {
		this.compStatus = compStatus;
	}

	public String getLogoImage() {
		return logoImage;
	}

	public void setLogoImage(String logoImage) {
		this.logoImage = logoImage;
	}

	public String getReserved() {
		return reserved;
	}

	public void setReserved(String reserved) {
		this.reserved = reserved;
	}

}
