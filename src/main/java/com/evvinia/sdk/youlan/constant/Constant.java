/*
 * Global settings and lookup tables for the wallet. It holds mutable public static strings that
 * the integrating app may assign before use: an environment flag, a merchant code, product and
 * partner identifiers, page addresses and signing keys. It also holds code-to-text maps, filled
 * once in the static block, and a helper that names card types.
 */
package com.evvinia.sdk.youlan.constant;

import com.evvinia.sdk.youlan.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 钱包的常量与代码表
 */
public class Constant {

	/** 运行环境 */
	public static class ENVIRONMENT {
		/** 测试环境（测试地址、测试日期） */
		public static boolean IS_TEST = false;
	}

	/** 商户编号（机构代码 JGDM），由接入方设置；null 时请求里不带 */
	public static String COMPANY_CODE = null;

	/** 零钱宝 */
	public static String LCB_CPDM = "LCB";
	public static String LCB_JGBH = "";
	public static String LCB_SHBH = "";
	public static String LCB_CHANGE_CARD = "https://qianbao.evvinia.com/ets/html/tlwallet/lcb/changeCard.html";

	/** 理财风险测评 */
	public static String FinanceRiskExamUrl = "https://qianbao.evvinia.com/ets/html/tlwallet/riskExam";

	/** 场景方系统号 */
	public static String BOLOME_SYSID_MOVIE = "BOLOME_MOVIE";
	public static String BOLOME_SYSID_TAKEOUT = "BOLOME_TAKEOUT";
	public static String BOLOME_SYSID_EDAIJIA = "BOLOME_EDAIJIA";
	public static String BOLOME_SYSID_ZHUANCHE = "BOLOME_ZHUANCHE";
	public static String BOLOME_SYSID_XISHIQU = "BOLOME_XISHIQU";
	public static String BOLOME_SYSID_LVMAMA = "BOLOME_LVMAMA";
	public static String FARMING_PRODUCT_SSID = "FARMING_PRODUCT";
	public static String NEI_GOU_SYSID = "NEI_GOU";
	public static String WALLET_MALL_SERVICE_SYSID = "WALLET_MALL";
	public static String WEIFOKE_SSID = "WEIFOKE";
	public static String YAN_GONG_DAI_SYSID = "YAN_GONG_DAI";
	public static String PINGAN_SYS_ID = "PINGAN";
	public static String EDUCATION_LIMIT_SHBH = "";

	/** 合作方页面 */
	public static String JIA_YI_HUI_URL = "https://qianbao.evvinia.com/ets/html/tlwallet/jyh/index.html";
	public static String NEI_GOU_URL = "https://qianbao.evvinia.com/ets/html/tlwallet/ng/index.html";
	public static String TONGHUA_URL = "https://qianbao.evvinia.com/ets/html/tlwallet/th/index.html";
	public static String WALLET_CREDIT_CARD_URL = "https://qianbao.evvinia.com/ets/html/tlwallet/credit/index.html";
	public static String PINGAN_GANME_URL = "https://qianbao.evvinia.com/ets/html/tlwallet/pa/index.html";
	public static String PINGAN_GANME_IMAGE_URL = "https://qianbao.evvinia.com/ets/html/tlwallet/pa/img";
	public static String PINGAN_TARGETURL = "https://qianbao.evvinia.com/ets/html/tlwallet/pa/target.html";

	/** 合作方签名密钥，由接入方设置 */
	public static String PINGAN_CLIENT_SECTET = "";
	public static String PINGAN_GANME_DETALL_SECTET = "";

	/** 银行代码对应的图标（没有图标的银行显示通用图标） */
	public static final Map<String, Integer> bankImgs = new HashMap<String, Integer>();

	/** 理财风险等级 */
	public static final Map<String, String> mFinanceLevel = new HashMap<String, String>();

	/** 人脸认证状态 */
	public static final Map<Long, String> mFaceVerifyStates = new HashMap<Long, String>();

	/** 身份证上传审核状态 */
	public static final Map<Long, String> mIDRegistStates = new HashMap<Long, String>();

	/** 退款状态 */
	public static final Map<Long, String> mRefundState = new HashMap<Long, String>();

	static {
		// Only four bank codes are mapped, so bankImgs.get returns null for any other code and
		// callers must supply the generic icon themselves.
		bankImgs.put("01020000", R.drawable.bank_icon_icbc); // 工商银行
		bankImgs.put("01030000", R.drawable.bank_icon_abc); // 农业银行
		bankImgs.put("01050000", R.drawable.bank_icon_ccb); // 建设银行
		bankImgs.put("03080000", R.drawable.bank_icon_cmb); // 招商银行

		// The keys are risk levels written as strings, "1" through "5".
		mFinanceLevel.put("1", "保守型");
		mFinanceLevel.put("2", "稳健型");
		mFinanceLevel.put("3", "平衡型");
		mFinanceLevel.put("4", "成长型");
		mFinanceLevel.put("5", "进取型");

		// The keys are Long, so a lookup needs a Long such as 2L. An Integer 2 is a different key
		// and finds nothing.
		mFaceVerifyStates.put(0L, "未认证");
		mFaceVerifyStates.put(1L, "已认证");
		mFaceVerifyStates.put(2L, "认证失败");
		mFaceVerifyStates.put(3L, "认证中");
		mFaceVerifyStates.put(4L, "暂不可用");

		mIDRegistStates.put(0L, "未上传");
		mIDRegistStates.put(1L, "审核中");
		mIDRegistStates.put(2L, "已通过");
		mIDRegistStates.put(3L, "未通过");

		// Codes 1, 2 and 3 share the same text, so the label cannot tell them apart. Codes outside
		// 1..5 return null.
		mRefundState.put(1L, "退款处理中");
		mRefundState.put(2L, "退款处理中");
		mRefundState.put(3L, "退款处理中");
		mRefundState.put(4L, "退款失败");
		mRefundState.put(5L, "已退款");
	}

	/** 卡类型：01 储蓄卡，02 信用卡（卡 bin 查询里信用卡为 00） */
	public static String getCardTypeName(String type) {
		// Both the one-digit and two-digit forms are accepted. "1" and "01" name a debit card,
		// while "2", "02" and "00" name a credit card.
		if ("01".equals(type) || "1".equals(type)) {
			return "储蓄卡";
		}
		if ("02".equals(type) || "2".equals(type) || "00".equals(type)) {
			return "信用卡";
		}
		// Unknown codes and null return an empty string rather than null, because equals is called
		// on the literals and so tolerates null.
		return "";
	}
}
