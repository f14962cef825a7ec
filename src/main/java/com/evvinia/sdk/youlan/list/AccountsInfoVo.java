package com.evvinia.sdk.youlan.list;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;

/**
 * 支付账户列表的一行。vType 1 为分类标题，0 为一个账户；aType 为账户种类：
 * 1 钱包余额，2 通联积分，3 通联卡，4 银行卡（快捷），5 平安欢乐值，6 专属账户，7 事通卡，
 * 8 健康卡，10 优惠券，12 福利积分。金额单位为分；amount 为 -2 表示余额未能取得。
 * 各 set 方法从账户信息返回（ZHXX 下各项）取值，字段名与 get 方法名相同。
 */
public class AccountsInfoVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int vType;
	private int aType;
	private String lable;

	private long id;
	private String accountNo = "";     // 账号、卡号
	private String contractNo = "";    // 协议号 TLXY
	private String bankCode = "";
	private String bankName = "";
	private String cardType = "";
	private boolean SFXYK;             // 是否信用卡
	private String specialCodeNo = "";

	private Long amount = 0L;          // 余额
	private Long freezeAmount = 0L;    // 冻结金额
	private Long selectAmount = 0L;    // 本次选用金额
	private Long availableLimit = -1L; // 本日还可用额度，-1 为不限
	private Long dayLimit = 0L;        // 单日限额
	private Long fee = 0L;             // 手续费
	private Long pinganTAmount = 0L;   // 欢乐值折合金额
	private Long pinganT = 0L;         // 欢乐值
	private double accountRate;        // 欢乐值兑换比例
	private double handlingRate;       // 手续费比例

	private boolean selected;
	private boolean lock;              // 不可用
	private boolean exits = true;      // 账户存在
	private boolean availableState = true;

	// 优惠券
	private String XLH = "";   // 优惠券编号
	private Long YHJE = 0L;    // 优惠金额
	private String YHLX = "";  // 优惠类型
	private String YHBT = "";  // 标题
	private String YHFB = "";  // 发布方
	private Long ZDED = 0L;  // 最低额度
	private Long ZDXF = 0L;  // 最低消费
	private Long ZDYH = 0L;  // 最大优惠
	private String GJSJ = "";  // 过期时间

	public AccountsInfoVo(int vType, String lable) {
		this.vType = vType;
		this.lable = lable;
	}

	private static Long optLong(JSONObject json, String key, Long fallback) {
		return json.has(key) ? Long.valueOf(json.optLong(key)) : fallback;
	}

	private void commonAccount(JSONObject json) {
		accountNo = json.optString("ZH", accountNo);
		amount = optLong(json, "KYYE", amount);
		freezeAmount = optLong(json, "DJJE", freezeAmount);
		lock = "1".equals(json.optString("SDBZ"));
		id = json.optLong("Id", id);
	}

	/** 钱包余额 CASH */
	public void setCash(JSONObject cash) {
		aType = 1;
		commonAccount(cash);
		availableLimit = optLong(cash, "SYED", availableLimit);
		dayLimit = optLong(cash, "DRXE", dayLimit);
	}

	/** 通联积分 BONUS */
	public void setBonus(JSONObject bonus) {
		commonAccount(bonus);
	}

	/** 福利积分 FLT */
	public void setFLTBonus(JSONObject fltBonus) {
		aType = 12;
		commonAccount(fltBonus);
	}

	/** 通联卡 ALLINPAYCARD：余额另行查询 */
	public void setAllinpaycard(JSONObject card) {
		accountNo = card.optString("ZH");
		lock = "1".equals(card.optString("SDBZ"));
	}

	/** 通联卡余额查询结果 */
	public void setAllinpaycardAmount(JSONObject aip) {
		amount = optLong(aip, "KYYE", 0L);
	}

	/** 快捷支付银行卡 BANKCARD */
	public void setBankcard(JSONObject bank) {
		aType = 4;
		accountNo = bank.optString("YHKH");
		contractNo = bank.optString("TLXY");
		bankCode = bank.optString("YHDM");
		bankName = bank.optString("YHMC");
		cardType = bank.optString("KALX");
		SFXYK = "02".equals(cardType);
		id = bank.optLong("Id");
		dayLimit = optLong(bank, "DRXE", dayLimit);
		availableLimit = optLong(bank, "SYED", availableLimit);
		lock = "1".equals(bank.optString("SDBZ"));
	}

	/** 专属账户 SPECIALACCOUNT */
	public void setSpecialAccount(JSONObject special) {
		aType = 6;
		commonAccount(special);
		specialCodeNo = special.optString("specialCodeNo");
	}

	/** 平安欢乐值 PINGANGAMES：余额另行查询 */
	public void setPinganT(JSONObject pingan) {
		aType = 5;
		accountNo = pingan.optString("ZH");
		accountRate = pingan.optDouble("DHBL", 0);
		handlingRate = pingan.optDouble("SXFL", 0);
	}

	public void setPinganTAmount(Long pinganT, Long pinganTAmount) {
		this.pinganT = pinganT;
		this.pinganTAmount = pinganTAmount;
		this.amount = pinganTAmount;
	}

	/** 事通卡 STCARD：余额另行查询 */
	public void setShitongcard(JSONObject card) {
		accountNo = card.optString("STKH");
	}

	public void setShitongcardAmount(JSONObject card) {
		amount = optLong(card, "KYYE", 0L);
	}

	/** 健康卡 HEALTHYCARD：余额另行查询 */
	public void setHealthcard(JSONObject card) {
		accountNo = card.optString("healthyCardNo");
	}

	public void setHealthcardAmount(Long money) {
		amount = money;
	}

	/** 优惠券 YHQ：KYZT 为 "0" 时不可用 */
	public void setYHQ(JSONObject yhq) {
		aType = 10;
		XLH = yhq.optString("XLH");
		YHJE = yhq.optLong("YHJE");
		YHLX = yhq.optString("YHLX");
		YHBT = yhq.optString("YHBT");
		YHFB = yhq.optString("YHFB");
		ZDED = yhq.optLong("ZDED");
		ZDXF = yhq.optLong("ZDXF");
		ZDYH = yhq.optLong("ZDYH");
		GJSJ = yhq.optString("GJSJ");
		availableState = !"0".equals(yhq.optString("KYZT"));
	}

	public int getvType() { return vType; }
	public int getaType() { return aType; }
	public void setaType(int aType) { this.aType = aType; }
	public String getLable() { return lable; }
	public long getId() { return id; }
	public String getAccountNo() { return accountNo; }
	public String getContractNo() { return contractNo; }
	public String getBankCode() { return bankCode; }
	public String getBankName() { return bankName; }
	public String getCardType() { return cardType; }
	public boolean isSFXYK() { return SFXYK; }
	public String getSpecialCodeNo() { return specialCodeNo; }
	public Long getAmount() { return amount; }
	public void setAmount(Long amount) { this.amount = amount; }
	public Long getFreezeAmount() { return freezeAmount; }
	public Long getSelectAmount() { return selectAmount; }
	public void setSelectAmount(Long selectAmount) { this.selectAmount = selectAmount; }
	public Long getAvailableLimit() { return availableLimit; }
	public Long getDayLimit() { return dayLimit; }
	public Long getFee() { return fee; }
	public void setFee(Long fee) { this.fee = fee; }
	public Long getPinganTAmount() { return pinganTAmount; }
	public double getAccountRate() { return accountRate; }
	public double getHandlingRate() { return handlingRate; }
	public boolean isSelected() { return selected; }
	public void setSelected(boolean selected) { this.selected = selected; }
	public boolean isLock() { return lock; }
	public boolean isExits() { return exits; }
	public boolean isAvailableState() { return availableState; }
	public void setAvailableState(boolean availableState) { this.availableState = availableState; }
	public String getXLH() { return XLH; }
	public Long getYHJE() { return YHJE; }
	public String getYHLX() { return YHLX; }
	public String getYHBT() { return YHBT; }
	public void setYHBT(String YHBT) { this.YHBT = YHBT; }
	public String getYHFB() { return YHFB; }
	public Long getZDED() { return ZDED; }
	public Long getZDXF() { return ZDXF; }
	public Long getZDYH() { return ZDYH; }
	public String getGJSJ() { return GJSJ; }
}
