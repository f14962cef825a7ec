/*
 * Turns each named client operation into one request on the shared HttpClient instance, choosing a
 * service group and an operation name so callers pass only a context, a parameter map and a
 * response handler. All methods except the face-identification and ID-card upload methods first
 * check whether the handler implements MarkInterface and, if so, give it a Chinese label
 * describing the request. Every method then hands the context, service group, operation name, a
 * null fourth argument, the caller's map and the handler to one HttpClient entry point. Most go
 * through get; three merchant lookups use merGet, the bill-payment tag calls and the fuel-card
 * call use wegGet, most invoice calls use kpGet, and the two upload-style calls use post. The
 * class holds no state, and since every method returns void, any result reaches the caller only
 * through the handler.
 */
package com.evvinia.sdk.youlan.http.netcore;

import android.content.Context;

import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.expand.MarkInterface;

import java.util.Map;

/**
 * Only static void methods and no fields; each call is independent, so calls can come from any
 * caller in any order without setup on this class.
 */
public class HttpReq {

	/**
	 * 应用登录
	 */
	public static final void doApplogin(Context context, Map<String,Object> nvps,
			HResHandler handler) {

		// The null test adds nothing beyond instanceof, which is already false for null; a null or
		// non-MarkInterface handler skips the label and is still passed on. The label is set
		// before the request so it is in place when HttpClient receives the handler.
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("应用登录");
		}

		// Argument order is context, service group, operation name, a null fourth argument, the
		// caller's map, then the handler. This class adds no keys to nvps, so any login parameters
		// must come from nvps or from HttpClient itself.
		HttpClient.getInstance().get(context, "MemberService", "login",
				null, nvps, handler);
	}

	/**
	 * 版本检测
	 */
	public static final void doGetAppVersion(Context context, Map<String,Object> nvps,
			HResHandler handler) {

		// Same shape as the login call; a null nvps is forwarded as is, and what happens then is
		// up to HttpClient.
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("版本检测");
		}

		HttpClient.getInstance().get(context, "MemberService",
				"checkAppVersion", null, nvps, handler);
	}
	
	// 获取交易规则
	public static final void doGetTradeRule(Context context,Map<String,Object> nvps,
			HResHandler handler){

		// The label reads as fetching order payment methods rather than trade rules, so anything
		// reading the marker sees that wording for a getTradeRule request.
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取订单支付方式");
		}

		// Order, trade and payment operations in this class mostly go to OrderService, while
		// account and credential operations mostly go to MemberService.
		HttpClient.getInstance().get(context, "OrderService", "getTradeRule",
				null, nvps, handler);
	}
	
	/**
	 * 获取会员账户信息
	 */
	public static final void doGetAccountInfo(Context context,Map<String,Object> nvps,HResHandler handler){
		// Nothing identifies the account here; the request data from this layer is only what nvps
		// holds.
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取会员账户信息");
		}

		HttpClient.getInstance().get(context, "MemberService",
				"getAccountInfo", null, nvps, handler);
	}

	/**
	 * 获取指定支持银行列表
	 */
	public static final void doGetSupportBankList(Context context,
			Map<String,Object> nvps, HResHandler handler) {
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取指定支持银行列表");
		}

		// The bank list is fetched from MemberService, while the card BIN table just below comes
		// from OrderService.
		HttpClient.getInstance().get(context, "MemberService",
				"getSupportBankList", null, nvps, handler);
	}
	
	/**
	 * 获取卡bin表
	 */
	public static final void doGetCardbin(Context context,
			Map<String,Object> nvps, HResHandler handler) {
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取卡bin表");
		}

		// Card BIN lookup goes to OrderService, unlike the bank-card binding calls around it,
		// which go to MemberService.
		HttpClient.getInstance().get(context, "OrderService",
				"getCardbin", null, nvps, handler);
	}

	/**
	 * 绑定银行卡申请
	 */
	public static final void doBindBankCardApply(Context context,
			Map<String,Object> nvps, HResHandler handler) {
		// Bank-card binding has this apply operation and a separate bindBankCard operation in
		// doBindBankCard; each is its own request and this class does not enforce any order
		// between them.
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("绑定银行卡申请");
		}

		HttpClient.getInstance().get(context, "MemberService",
				"bindBankCardApply", null, nvps, handler);
	}
	
	/**
	 * 绑定事通卡申请
	 */
	public static final void doBindShitongCard(Context context,
			Map<String,Object> nvps, HResHandler handler) {
		// Cards other than bank cards are bound through ExternalAppService; the operation string
		// here is bindSTCard.
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("绑定事通卡申请");
		}

		HttpClient.getInstance().get(context, "ExternalAppService",
				"bindSTCard", null, nvps, handler);
	}
	
	/**
	 * 绑定通联健康卡申请
	 */
	public static final void doBindHealthCard(Context context,
			Map<String,Object> nvps, HResHandler handler) {
		// The label is shorter than the doc comment above, and the operation string is
		// bindHealthyCard.
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("绑定健康卡申请");
		}

		HttpClient.getInstance().get(context, "ExternalAppService",
				"bindHealthyCard", null, nvps, handler);
	}
	

	/**
	 * 绑定银行卡
	 */
	public static final void doBindBankCard(Context context,
			Map<String,Object> nvps, HResHandler handler) {
		// Pairs with doBindBankCardApply above; both go to MemberService with their own operation
		// names.
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("绑定银行卡");
		}

		HttpClient.getInstance().get(context, "MemberService",
				"bindBankCard", null, nvps, handler);
	}

	/**
	 * 免密设置
	 */
	public static final void doSetFree(Context context, Map<String,Object> nvps,
			HResHandler handler) {

		// The quota values related to password-free payment are fetched separately by
		// doGetFreeQuotaList.
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("免密设置");
		}

		HttpClient.getInstance().get(context, "MemberService",
				"setFree", null, nvps, handler);
	}

	/**
	 * 重置手机支付密码
	 */
	public static final void doResetpaypass(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		// The Java name is doResetpaypass but the operation sent is resetPayPwd, so trace requests
		// by the operation string.
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("重置手机支付密码");
		}

		HttpClient.getInstance().get(context, "MemberService",
				"resetPayPwd", null, nvps, handler);
	}

	/**
	 * 验证手机支付密码
	 */
	public static final void doCheckPayPwd(Context context, Map<String,Object> nvps,
			HResHandler handler) {

		// The check result is reported only through the handler, so any flow that depends on the
		// password being correct has to continue from there.
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("验证手机支付密码");
		}

		HttpClient.getInstance().get(context, "MemberService",
				"checkPayPwd", null, nvps, handler);
	}

	/**
	 * 设置登录密码或者手机支付密码
	 */
	public static final void doChangeLoginPwd(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		// Nothing here chooses between the login and the payment password; any distinction has to
		// be carried in nvps, because the operation string is always changeLoginPwd.
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("设置登录密码或者手机支付密码");
		}

		HttpClient.getInstance().get(context, "MemberService",
				"changeLoginPwd", null, nvps, handler);
	}

	/**
	 * 创建订单
	 */
	public static final void doCreateOrder(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("创建订单");
		}

		// Distinct from createExternalOrder in doCreateExternalOrder further down; the two share
		// OrderService but are separate operations.
		HttpClient.getInstance().get(context, "OrderService", "createOrder",
				null, nvps, handler);
	}

	/**
	 * 通联卡账户查询
	 */
	public static final void doQueryEvviniaCard(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		// Card account queries for the three card kinds sit together: queryEvviniaCard here,
		// querySTCard and queryHealthCard next, all on ExternalAppService.
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("通联卡账户查询");
		}

		HttpClient.getInstance().get(context, "ExternalAppService",
				"queryEvviniaCard", null, nvps, handler);
	}
	
	/**
	 * 事通卡账户查询
	 */
	public static final void doQueryShiTongCard(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("事通卡账户查询");
		}

		// Operation string is querySTCard, not the method name.
		HttpClient.getInstance().get(context, "ExternalAppService",
				"querySTCard", null, nvps, handler);
	}
	
	/**
	 * 查询健康卡
	 */
	public static final void doQueryHealthCardExist(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		// Sends queryHealthCard, while doQueryHealthCard below sends queryHealthCardInfo; the Java
		// names and operation names are offset, so pick a method by the operation it sends.
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("查询健康卡");
		}

		HttpClient.getInstance().get(context, "ExternalAppService",
				"queryHealthCard", null, nvps, handler);
	}
	
	/**
	 * 健康卡账户信息和余额查询
	 */
	public static final void doQueryHealthCard(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		// The label mentions only the balance, though the doc comment covers account information
		// and balance.
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("健康卡账户余额查询");
		}
		HttpClient.getInstance().get(context, "ExternalAppService",
				"queryHealthCardInfo", null, nvps, handler);
	}
	
	/**
	 * 获取短信验证码
	 */
	public static final void doSendSM(Context context, Map<String,Object> nvps,
			HResHandler handler) {

		// A code sent here is checked by a separate request in doVerifycode; this class keeps
		// nothing that links the two.
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取短信验证码");
		}
		
		HttpClient.getInstance().get(context, "MemberService", "sendSM", null, nvps,
				handler);
	}

	/**
	 * 注册用户
	 */
	public static final void doRegister(Context context,
			Map<String,Object> nvps, HResHandler handler) {
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("注册用户");
		}

		// Registration goes to MemberService like login; any account details come from nvps.
		HttpClient.getInstance().get(context, "MemberService", "register",
				null, nvps, handler);
	}

	/**
	 * 混合支付申请
	 */
	public static final void doPayApply(Context context,
			Map<String,Object> nvps, HResHandler handler) {
		// Mixed payment has this apply operation and a separate pay operation in doPay; each call
		// is independent and no state passes between them here.
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("混合支付申请");
		}
		HttpClient.getInstance().get(context, "OrderService", "payApply", null,
				nvps, handler);
	}

	/**
	 * 混合支付
	 */
	public static final void doPay(Context context, Map<String,Object> nvps,
			HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("混合支付");
		}

		// Operation string is just pay on OrderService; whatever ties it to an earlier payApply
		// request must be carried in nvps.
		HttpClient.getInstance().get(context, "OrderService", "pay", null, nvps,
				handler);
	}
	
	/**
	 * 创建外部订单号
	 */
	public static final void doCreateExternalOrder(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("创建外部订单号");
		}

		// Uses the same OrderService group as createOrder but a different operation string.
		HttpClient.getInstance().get(context, "OrderService",
				"createExternalOrder", null, nvps, handler);
	}
	
	/**
	 * 生成二维码
	 */
	public static final void doGenerateQrcode(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("生成二维码");
		}
		// This QR code request goes to MemberService through get, while the company-card QR code
		// in doGetKPQrcode goes through kpGet.
		HttpClient.getInstance().get(context, "MemberService", "generateQrcode",
				null, nvps, handler);
	}

	/**
	 * 获取支付风控信息
	 */
	public static final void doGetPayRiskinfo(Context context,Map<String,Object> nvps,HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取支付风控信息");
		}
		// Payment risk info for one request; the table of limits for every security level comes
		// from doGetPayRiskLimits.
		HttpClient.getInstance().get(context, "OrderService", "getPayRiskinfo",
				null, nvps, handler);
	}
	
	/**
	 * 获取手机充值面额信息
	 */
	public static final void doGetPhoneInfo(Context context,Map<String,Object> nvps,HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取手机充值面额信息");
		}
		// Phone top-up denominations come from ExternalAppService through get, while fuel-card
		// denominations in doGetFuelCardInfo go through wegGet.
		HttpClient.getInstance().get(context, "ExternalAppService", "getPhoneInfo",
				null, nvps, handler);
	}
	
	/**
	 * 解绑银行卡
	 * 
	 */
	public static final void doUnbindBankCard(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("解绑银行卡");
		}

		// Counterpart to doBindBankCard; unbinding for the other card kinds is handled by
		// doUnbindT1Card, doUnbindStCard and doUnbindHealthCard.
		HttpClient.getInstance().get(context, "MemberService",
				"unbindBankCard", null, nvps, handler);

	}

	/**
	 * 获取免密支付额度列表
	 * 
	 */
	public static final void doGetFreeQuotaList(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取免密支付额度列表");
		}

		// Quota list for password-free payment, related to the settings sent by doSetFree.
		HttpClient.getInstance().get(context, "MemberService",
				"getFreeQuotaList", null, nvps, handler);
	}

	/**
	 * 获取登录记录
	 */
	public static final void doGetLoginLog(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取登录记录");
		}

		// Login records come from MemberService; any paging or time range is up to nvps.
		HttpClient.getInstance().get(context, "MemberService", "getLoginLog",
				null, nvps, handler);
	}

	/**
	 * 一键挂失
	 */
	public static final void doLockMember(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		// The label reads as a one-tap loss report, while the operation sent is lockMember.
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("一键挂失");
		}

		HttpClient.getInstance().get(context, "MemberService", "lockMember",
				null, nvps, handler);
	}

	/**
	 * Resets the login password, per its label; like the following several methods it has no doc
	 * comment, so the label is the only description in the code.
	 */
	public static final void doResetLoginPwd(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("重置登录密码");
		}

		HttpClient.getInstance().get(context, "MemberService", "resetLoginPwd",
				null, nvps, handler);

	}

	/**
	 * Fetches security questions, per its label, from MemberService getSecurityIssue.
	 */
	public static final void doGetSecurityIssue(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取安保问题");
		}

		HttpClient.getInstance().get(context, "MemberService",
				"getSecurityIssue", null, nvps, handler);

	}

	/**
	 * Fetches the bank card used for password recovery, per its label.
	 */
	public static final void doGetPwdBankCard(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取找回密码的银行卡");
		}

		HttpClient.getInstance().get(context, "MemberService",
				"getPwdBankCard", null, nvps, handler);

	}

	/**
	 * Verifies an SMS code such as one requested by doSendSM; the outcome reaches the caller only
	 * through the handler.
	 */
	public static final void doVerifycode(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("验证短信验证码");
		}

		HttpClient.getInstance().get(context, "MemberService", "verifycode",
				null, nvps, handler);

	}

	/**
	 * Changes the bound mobile number, per its label; any verification data must be in nvps since
	 * this method adds none.
	 */
	public static final void doChangePhone(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("修改绑定手机号");
		}

		HttpClient.getInstance().get(context, "MemberService", "changePhone",
				null, nvps, handler);

	}

	/**
	 * The label reads as setting a nickname, while the operation string is setUserName.
	 */
	public static final void doSetUserName(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("设置昵称");
		}

		HttpClient.getInstance().get(context, "MemberService", "setUserName",
				null, nvps, handler);
	}

	/**
	 * Income and expense details, per its label; unlike the other account queries this one goes to
	 * OrderService.
	 */
	public static final void doGetAccountChgLog(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("查询收支明细");
		}

		HttpClient.getInstance().get(context, "OrderService",
				"getAccountChgLog", null, nvps, handler);
	}

	/**
	 * Order list and order detail are separate requests; any order identifier for the detail call
	 * must be supplied in nvps.
	 */
	public static final void doGetOrderList(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取订单列表");
		}

		HttpClient.getInstance().get(context, "OrderService", "getOrderList",
				null, nvps, handler);
	}

	public static final void doGetOrderDetail(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("查询订单详情");
		}
		HttpClient.getInstance().get(context, "OrderService",
				"getOrderDetail", null, nvps, handler);
	}

	/**
	 * Feedback submission goes to MemberService; the feedback content travels only in nvps.
	 */
	public static final void doFeedback(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("意见反馈");
		}

		HttpClient.getInstance().get(context, "MemberService", "feedback",
				null, nvps, handler);
	}
	
	/**
	 * 省份查询
	 */
	public static final void doQueryPublicProvince(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		// Province, unit, city and bill queries below form the utility-bill lookup set on
		// ExternalAppService; each is one request and none calls another.
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("省份查询");
		}

		HttpClient.getInstance().get(context, "ExternalAppService",
				"queryPublicProvince", null, nvps, handler);
	}
	
	/**
	 * 水电煤缴费单位查询
	 */
	public static final void doQueryPublicUnit(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		// Looks up utility payment units, per the label; any region filter must be in nvps.
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("水电煤缴费单位查询");
		}

		HttpClient.getInstance().get(context, "ExternalAppService",
				"queryPublicUnit", null, nvps, handler);
	}
	
	/**
	 * 城市查询
	 */
	public static final void doQueryPublicCity(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("城市查询");
		}

		// Same service and operation as doGetMerchantCityList further down, which sends them
		// through merGet instead of get.
		HttpClient.getInstance().get(context, "ExternalAppService",
				"queryPublicCity", null, nvps, handler);
	}
	
	/**
	 * 水电煤账单查询
	 */
	public static final void doQueryPublicBill(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("水电煤账单查询");
		}

		// Last of the public utility lookups; the newer bill-payment calls near the end of the
		// class use wegGet instead.
		HttpClient.getInstance().get(context, "ExternalAppService",
				"queryPublicBill", null, nvps, handler);
	}

	/**
	 * 获取用户信息
	 */
	public static final void doGetUserInfo(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取用户信息");
		}

		// User information comes from MemberService; any fields the caller needs are read from the
		// handler's response.
		HttpClient.getInstance().get(context, "MemberService", "getUserInfo",
				null, nvps, handler);
	}

	/**
	 * 设置支付密码
	 */
	public static final void doSetPayPassword(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("设置支付密码");
		}

		// Distinct from changeLoginPwd and resetPayPwd above; each of the three sends its own
		// operation string.
		HttpClient.getInstance().get(context, "MemberService",
				"setPayPassword", null, nvps, handler);
	}

	/**
	 * 查询用户欢乐值额度
	 */
	public static final void doGetUserTpointBalance(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("查询用欢乐值额度");
		}

		// The operation string is getUserTpointBalance; the label describes it as a happy-value
		// quota query.
		HttpClient.getInstance().get(context, "MemberService",
				"getUserTpointBalance", null, nvps, handler);
	}

	/**
	 * 获取联系人列表
	 * 
	 */
	public static final void doGetContractList(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取联系人列表");
		}

		// The label reads as a contact list, while the operation string is getContractList.
		HttpClient.getInstance().get(context, "MemberService",
				"getContractList", null, nvps, handler);

	}

	/**
	 * 查询转账交易
	 */
	public static final void doQueryTransferOrder(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("查询转账交易");
		}

		// Transfer queries go to OrderService with the other transaction operations.
		HttpClient.getInstance().get(context, "OrderService",
				"queryTransferOrder", null, nvps, handler);
	}

	/**
	 * 查询手续费
	 */
	public static final void doQueryCounterFree(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {	
			((MarkInterface) handler).setMarker("查询手续费");
		}

		// The label reads as a fee query, while the operation string is queryCounterFree.
		HttpClient.getInstance().get(context, "OrderService",
				"queryCounterFree", null, nvps, handler);
	}
	
	/**
	 * Records a login location address, per its label; this method reads no location itself, so
	 * any address data arrives through nvps.
	 */
	public static final void doSetLoginAddress(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("设置登录定位地址");
		}

		HttpClient.getInstance().get(context, "MemberService",
				"setLoginAddress", null, nvps, handler);
	}
	
	/**
	 * 通联卡解绑
	 * 
	 */
	public static final void doUnbindT1Card(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("通联卡解绑");
		}

		// The operation string is unbindTlCard on MemberService, whereas the other two card
		// unbinds below go to ExternalAppService.
		HttpClient.getInstance().get(context, "MemberService",
				"unbindTlCard", null, nvps, handler);

	}
	
	/**
	 * 事通卡解绑
	 * 
	 */
	public static final void doUnbindStCard(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("事通卡解绑");
		}

		// Operation string uses a capital B, unBindSTCard, unlike bindSTCard used for binding.
		HttpClient.getInstance().get(context, "ExternalAppService",
				"unBindSTCard", null, nvps, handler);

	}
	
	/**
	 * 健康卡解绑
	 * 
	 */
	public static final void doUnbindHealthCard(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("健康卡解绑");
		}

		// Operation string unBindHealthyCard mirrors bindHealthyCard, again with a capital B.
		HttpClient.getInstance().get(context, "ExternalAppService",
				"unBindHealthyCard", null, nvps, handler);

	}
	
	/**
	 * 查询手机号支持的流量套餐
	 */
	public static final void doGetRechargeTelcheck(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("查询手机号支持的流量套餐");
		}

		// Data-package lookup for a phone number, per its label; phone top-up denominations come
		// from doGetPhoneInfo instead.
		HttpClient.getInstance().get(context, "ExternalAppService",
				"getRechargeTelcheck", null, nvps, handler);
	}
	
	/**
	 * 通联卡交易查询
	 */
	public static final void doQueryEvviniaCardTrans(Context context,
			Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("通联卡交易查询");
		}

		// Transaction queries for the three card kinds follow: queryEvviniaCardTrans,
		// querySTCardTrans and queryHealthCardDetail.
		HttpClient.getInstance().get(context, "ExternalAppService",
				"queryEvviniaCardTrans", null, nvps, handler);
	}
	
	/**
	 * 事通卡交易明细查询
	 */
	public static final void doQueryShitongCardTrans(Context context, Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("事通卡交易明细查询");
		}

		HttpClient.getInstance().get(context, "ExternalAppService",
				"querySTCardTrans", null, nvps, handler);
	}
	
	/**
	 * 健康卡交易明细查询
	 */
	public static final void doQueryHealthCardTrans(Context context, Map<String,Object> nvps,HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("健康卡交易明细查询");
		}

		// The health-card transaction query sends queryHealthCardDetail rather than a name ending
		// in Trans like its neighbours.
		HttpClient.getInstance().get(context, "ExternalAppService",
				"queryHealthCardDetail", null, nvps, handler);
	}
	
	/**
	 * 查询健康卡支持的医院列表
	 */
	public static final void doQueryHealthCardSupportHosp(Context context,Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("查询健康卡支持的医院列表");
		}

		// Hospital list for health cards; the department list in the next method sends queryKs.
		HttpClient.getInstance().get(context, "ExternalAppService", "queryHospital",
				null, nvps, handler);
	}
	
	/**
	 * 查询健康卡支持的医院-科室列表
	 */
	public static final void doQueryHealthCardSupportDept(Context context,Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("查询健康卡支持的医院-科室列表");
		}

		// Operation string is queryKs; the label describes hospital-department lists, so any
		// hospital selection must be passed in nvps.
		HttpClient.getInstance().get(context, "ExternalAppService", "queryKs",
				null, nvps, handler);
	}
	

	/**
	 * 查询健康卡门诊信息
	 */
	public static final void doQueryHealthCardMenzhen(Context context, Map<String,Object> nvps,
			HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("查询健康卡门诊信息");
		}

		// Outpatient records use queryMzRec, and their details use queryMzRecDetail in the next
		// method.
		HttpClient.getInstance().get(context, "ExternalAppService", "queryMzRec",
				null, nvps, handler);
	}
	
	
	/**
	 * 查询健康卡门诊详情
	 */
	public static final void doQueryHealthCardMenzhenDetail(Context context,Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("查询健康卡门诊详情");
		}

		// Detail lookup for an outpatient record; any record key goes in nvps.
		HttpClient.getInstance().get(context, "ExternalAppService", "queryMzRecDetail",
				null, nvps, handler);
	}
	
	
	/**
	 * 查询健康卡住院信息
	 */
	public static final void doQueryHealthCardZhuyuan(Context context, Map<String,Object> nvps,
			HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("查询健康卡住院信息");
		}

		// Inpatient records use queryZyRec, with queryZyRecDetail in the next method for details.
		HttpClient.getInstance().get(context, "ExternalAppService", "queryZyRec",
				null, nvps, handler);
	}
	
	
	/**
	 * 查询健康卡住院详情
	 */
	public static final void doQueryHealthCardZhuyuanDetail(Context context, Map<String,Object> nvps,
			HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("查询健康卡住院详情");
		}

		// Detail lookup for an inpatient record, paired with doQueryHealthCardZhuyuan.
		HttpClient.getInstance().get(context, "ExternalAppService",
				"queryZyRecDetail", null, nvps, handler);
	}
	
	/**
	 * 获取服务器时间
	 */
	public static final void doGetServerTime(Context context,Map<String,Object> nvps,HResHandler handler){
		
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取服务器时间");
		}
		
		// Even the server time arrives only through the handler, since this method returns
		// nothing.
		HttpClient.getInstance().get(context, "MemberService","getServerTime", null, nvps, handler);
	}
	
	
	/**
	 * 获取商家信息
	 */
	public static final void doGetMerchantInfo(Context context,Map<String,Object> nvps, HResHandler handler) {

		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取商家信息");
		}

		// Merchant information from MemberService through get; the merchant detail in
		// doGetMerchantInformation uses merGet and ExternalAppService.
		HttpClient.getInstance().get(context, "MemberService", "getMerchantInfo",
				null, nvps, handler);
	}
	
	/**
	 * 获取城市定位列表
	 */
	public static final void doGetMerchantCityList(Context context,Map<String,Object> nvps, HResHandler handler) {
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取城市定位列表");
		}
		// Same service and operation as doQueryPublicCity, but sent through merGet rather than
		// get.
		HttpClient.getInstance().merGet(context, "ExternalAppService", "queryPublicCity",
				null, nvps, handler);
	}
	
	/**
	 * 获取商户详情
	 */
	public static final void doGetMerchantInformation(Context context,Map<String,Object> nvps, HResHandler handler) {
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取商户详情");
		}
		// One of three merGet calls in this class, with doGetMerchantCityList and
		// doGetMerchantCategory.
		HttpClient.getInstance().merGet(context, "ExternalAppService", "merchantInformation",
				null, nvps, handler);
	}
	
	/**
	 * 扫码信息处理
	 */
	public static final void doScanCode(Context context,Map<String,Object> nvps,HResHandler handler){
		
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("扫码信息处理");
		}
		
		// Scan results are sent to MemberService scanCode; the scanned content must be in nvps.
		HttpClient.getInstance().get(context, "MemberService","scanCode", null, nvps, handler);
		
	}
	
	/**
	 * 获取商户分类信息
	 */
	public static final void doGetMerchantCategory(Context context,Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取商户分类信息");
		}
		// Merchant categories also go through merGet, like the city list and merchant details
		// above.
		HttpClient.getInstance().merGet(context, "ExternalAppService", "merchantCategory",
				null, nvps, handler);
	}
	
	// 查询水电煤可用的缴费类型
	public static final void doGetAvailableJiaofeiTypes(Context context, Map<String,Object> nvps, HResHandler handler) {
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("查询水电煤可用的缴费类型");
		}
		// From here the bill-payment calls use wegGet with an empty service argument; only the
		// operation string differs between them.
		HttpClient.getInstance().wegGet(context, "", "getAvailableItemTypes", null, nvps, handler);
	}

	// 查询水电煤可用的城市列表
	public static final void doGetAvailableJiaofeiCitys(Context context, Map<String,Object> nvps, HResHandler handler) {
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("查询水电煤可用的城市列表");
		}
		// Operation string getAreasByFirstLetter, so any letter filter is expected in nvps.
		HttpClient.getInstance().wegGet(context, "", "getAreasByFirstLetter", null, nvps, handler);
	}

	// 查询缴费公司
	public static final void doGetJiaofeiCompanysList(Context context, Map<String,Object> nvps, HResHandler handler) {
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("查询缴费公司");
		}
		// Payment companies come through the same wegGet path as the types and cities above.
		HttpClient.getInstance().wegGet(context, "", "getCompanysList", null, nvps, handler);
	}
	
	// 查询未缴费账单
	public static final void doGetJiaofeiBillList(Context context, Map<String,Object> nvps, HResHandler handler) {
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("查询未缴费账单");
		}
		// Unpaid bills, per the label, through the operation getBillsForDataCenter.
		HttpClient.getInstance().wegGet(context, "", "getBillsForDataCenter", null, nvps, handler);
	}
	
	// 历史缴费户号查询
	public static final void doGetTagsById(Context context, Map<String,Object> nvps, HResHandler handler) {
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("历史缴费户号查询");
		}
		// Historical payment account numbers, per the label; the tag calls below edit tags and tag
		// items through the same wegGet path.
		HttpClient.getInstance().wegGet(context, "", "getTagsById", null, nvps, handler);
	}
	
	// 新增缴费标签
	public static final void addJiaofeiTag(Context context, Map<String,Object> nvps, HResHandler handler) {
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("新增缴费标签");
		}
		// Adds a tag with addTag; deleting and renaming use deleteTag and updateTag below.
		HttpClient.getInstance().wegGet(context, "", "addTag", null, nvps, handler);
	}
	
	// 删除缴费标签
	public static final void deleteJiaofeiTag(Context context, Map<String,Object> nvps, HResHandler handler) {
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("删除缴费标签");
		}
		// Deleting a tag is a separate operation from deleting an item within a tag in
		// doDeleteTagItem.
		HttpClient.getInstance().wegGet(context, "", "deleteTag", null, nvps, handler);
	}

	// 修改标签名称
	public static final void doUpdateTag(Context context, Map<String,Object> nvps, HResHandler handler) {
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("修改标签名称");
		}
		// Renames a tag, per the label, via updateTag.
		HttpClient.getInstance().wegGet(context, "", "updateTag", null, nvps, handler);
	}

	// 删除缴费项目
	public static final void doDeleteTagItem(Context context, Map<String,Object> nvps, HResHandler handler) {
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("删除缴费项目");
		}
		// Removes one payment item, per the label, rather than a whole tag.
		HttpClient.getInstance().wegGet(context, "", "deleteTagItem", null, nvps, handler);
	}

	// 修改缴费项所属标签
	public static final void doMoveTagItem(Context context, Map<String,Object> nvps, HResHandler handler) {
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("修改缴费项所属标签");
		}
		// Moves a payment item to another tag, per the label; source and target must both come
		// from nvps.
		HttpClient.getInstance().wegGet(context, "", "moveTagItem", null, nvps, handler);
	}
	
	// 查询历史缴费拓展字段记录
	public static final void doQueryItemExts(Context context, Map<String,Object> nvps, HResHandler handler) {
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("历史缴费记录的扩展字段查询");
		}
		// Operation string selectQueryExt for the extended fields of past payment records.
		HttpClient.getInstance().wegGet(context, "", "selectQueryExt", null, nvps, handler);
	}
	
	/**
	 * 获取油卡充值面额
	 */
	public static final void doGetFuelCardInfo(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取油卡充值面额信息");
		}
		// Fuel-card denominations go through wegGet, unlike phone top-up denominations, which use
		// get.
		HttpClient.getInstance().wegGet(context, "", "getFuelCardInfo", null, nvps, handler);
	}
	
	/**
	 * 获取所有安全等级风控限额信息
	 */
	public static final void doGetPayRiskLimits(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取所有安全等级风控限额信息");
		}
		// All security-level limits come from OrderService queryRiskParam, while per-payment risk
		// info comes from getPayRiskinfo.
		HttpClient.getInstance().get(context, "OrderService", "queryRiskParam",
				null, nvps, handler);
	}
	
	/**
	 * 获取支付额度详情信息
	 */
	public static final void doGetRiskLimitsDetail(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取支付额度详情信息");
		}
		// Uses its own service group, OrderRiskService, rather than OrderService.
		HttpClient.getInstance().get(context, "OrderRiskService", "queryOrderRiskParam", null, nvps, handler);
	}
	
	/**
	 * 用户认证状态查询
	 */
	public static final void doAuthenticationQuery(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("用户认证状态查询");
		}
		// Authentication status also has its own service group, AuthenticationQueryService.
		HttpClient.getInstance().get(context, "AuthenticationQueryService", "authenticationQuery",
				null, nvps, handler);
	}
	
	/**
	 * 获取用户安全等级变更日志
	 */
	public static final void doGetSafeLevleChangeLog(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取用户安全等级变更日志");
		}
		// The operation string is spelled getSafeLevleChangeLog and must be sent exactly as
		// written.
		HttpClient.getInstance().get(context, "MemberService", "getSafeLevleChangeLog",
				null, nvps, handler);
	}
	
	/**
	 * 登录场景方信息签名
	 */
	public static final void doGeneralSign(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("登录场景方信息签名");
		}
		// Signing request for login-scene information, per the label; the data to be signed
		// travels in nvps.
		HttpClient.getInstance().get(context, "MemberService", "generalSign",
				null, nvps, handler);
	}
	
	/**
	 * 校验账号是否存在
	 */
	public static final void doCheckLoginAccount(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("校验账号是否存在");
		}
		// Checks whether an account exists before login or registration flows; the account value
		// comes only from nvps.
		HttpClient.getInstance().get(context, "MemberService", "checkLoginAccount",
				null, nvps, handler);
	}
	
	/**
	 * 获取分享推荐关系列表
	 */
	public static final void doGetInvitedFriendRecords(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取分享推荐关系列表");
		}
		// The method name mentions invited friends, while the operation sent is getReferList.
		HttpClient.getInstance().get(context, "MemberService", "getReferList", null, nvps, handler);
	}
	
	/**
	 * 添加会员邮箱
	 */
	public static final void doAddMemberEmail(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("添加会员邮箱");
		}
		// Adds an email address to the member record, per the label.
		HttpClient.getInstance().get(context, "MemberService", "addMemberEmail", null, nvps, handler);
	}
	
	/**
	 * 获取银联实名认证申请信息
	 */
	public static final void doApplyUnionPay(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取银联实名认证申请信息");
		}
		// Real-name authentication application info goes to OrderService as unionPayNRSApply.
		HttpClient.getInstance().get(context, "OrderService", "unionPayNRSApply", null, nvps, handler);
	}
	
	/**
	 * 获取银联实名认证签名
	 */
	public static final void doApplyUnionPaySign(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取银联实名认证签名");
		}
		// Signature for the same real-name authentication flow, via unionPaySign.
		HttpClient.getInstance().get(context, "OrderService", "unionPaySign", null, nvps, handler);
	}
	
	/**
	 * 兑换码兑换红包
	 */
	public static final void doExchangeCode(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("兑换码兑换红包");
		}
		// Redeems a code for a red packet, per the label, on OrderService.
		HttpClient.getInstance().get(context, "OrderService", "exchangeCode", null, nvps, handler);
	}
	
	/**
	 * 获取近期交易
	 */
	public static final void doGetRecentTransaction(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取近期交易");
		}
		// Recent transactions come from OrderService with the other transaction queries.
		HttpClient.getInstance().get(context, "OrderService", "getRecentTransaction", null, nvps, handler);
	}
	
	/**
	 * 查询地方版平台板块
	 */
	public static final void doGetLocalPlatform(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("查询地方版平台板块");
		}
		// Local platform sections, per the label, from MemberService.
		HttpClient.getInstance().get(context, "MemberService", "getLocalPlatform", null, nvps, handler);
	}
	
	/**
	 * 获取图片地址
	 */
	public static final void doGetOpenLogo(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取图片地址");
		}
		// The label describes fetching an image address, while the operation string is
		// getOpenLogo.
		HttpClient.getInstance().get(context, "MemberService", "getOpenLogo", null, nvps, handler);
	}
	
	/**
	 * 场景方信任登录
	 */
	public static final void doSsoLogin(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("场景方信任登录");
		}
		// Trusted login for a scene party goes to ExternalAppService ssoLogin, separate from the
		// MemberService login in doApplogin.
		HttpClient.getInstance().get(context, "ExternalAppService", "ssoLogin", null, nvps, handler);
	}
	
	/**
	 * 开通通联钱包账户
	 */
	public static final void doCreateAccount(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("开通通联钱包账户");
		}
		// Account creation uses its own service group, AccountService.
		HttpClient.getInstance().get(context, "AccountService", "createAccount", null, nvps, handler);
	}
	
	/**
	 * 人脸认证 
	 */
	public static final void doFaceIdentification(Context context, Map<String,Object> nvps, HResHandler handler){
		// One of only two methods that never set a marker and that send through post rather than a
		// get variant.
		HttpClient.getInstance().post(context, "FaceIdentificationService", "faceIdentification", null, nvps, handler);
	}
	
	/**
	 * 上传身份证照片
	 */
	public static final void doUploadIdCardPicture(Context context, Map<String,Object> nvps, HResHandler handler){
		// Same as the face identification call: post, no marker, and its own service group.
		HttpClient.getInstance().post(context, "UploadIdcardPictureService", "uploadIdCardPicture", null, nvps, handler);
	}
	
	/**********************************************
	 * 开票相关协议
	 **********************************************/
	
	/**
	 * 根据公司名称模糊查询企业信息
	 */
	public static final void doQueryCompanyByName(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("根据公司名称模糊查询企业信息");
		}
		// Invoice calls mostly go through kpGet; this fuzzy search uses findCmpsByName on
		// openKaipiaoApi.
		HttpClient.getInstance().kpGet(context, "openKaipiaoApi", "findCmpsByName", null, nvps, handler);
	}
	
	/**
	 * 根据公司id查询企业详情
	 */
	public static final void doQueryCompanyDetailById(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("根据公司id查询企业详情");
		}
		// Company detail by id from openKaipiaoApi; the FromTemp variant below uses invoiceApp.
		HttpClient.getInstance().kpGet(context, "openKaipiaoApi", "findCmpsByCompId", null, nvps, handler);
	}
	
	/**
	 * 根据公司id查询企业详情
	 */
	public static final void doQueryCompanyDetailByIdFromTemp(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("根据公司id查询企业详情--临时数据库");
		}
		// The temporary-database variant uses invoiceApp and a different operation, and its label
		// adds a note about the temporary database.
		HttpClient.getInstance().kpGet(context, "invoiceApp", "getTempCompByUuidAndCompId", null, nvps, handler);
	}
	
	/**
	 * 根据根据用户UUID获取用户公司列表
	 */
	public static final void doQueryMyKpCompanyList(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("根据根据用户UUID获取用户公司列表");
		}
		// Company list for the user from openKaipiaoApi; the FromTemp variant below reads from
		// invoiceApp.
		HttpClient.getInstance().kpGet(context, "openKaipiaoApi", "findCmpsByUUID", null, nvps, handler);
	}
	
	/**
	 * 根据根据用户UUID获取用户公司列表
	 */
	public static final void doQueryMyKpCompanyListFromTemp(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("根据根据用户UUID获取用户公司列表--临时数据库");
		}
		// Counterpart of doQueryMyKpCompanyList that reads the temporary database through
		// invoiceApp.
		HttpClient.getInstance().kpGet(context, "invoiceApp", "getTempCompListByUuid", null, nvps, handler);
	}
	
	/**
	 * 删除用户绑定的企业记录
	 */
	public static final void deleteMyBindCompany(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("删除用户绑定的公司信息");
		}
		// Removes a bound company record through openKaipiaoApi delMatchedComp.
		HttpClient.getInstance().kpGet(context, "openKaipiaoApi", "delMatchedComp", null, nvps, handler);
	}
	
	/**
	 * 删除用户绑定的企业记录
	 */
	public static final void deleteMyBindCompanyFromTemp(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("删除用户绑定的公司信息--临时数据库");
		}
		// Temporary-database counterpart of deleteMyBindCompany, using invoiceApp delTempCompById.
		HttpClient.getInstance().kpGet(context, "invoiceApp", "delTempCompById", null, nvps, handler);
	}
	
	/**
	 * 提交信息准备开票
	 */
	public static final void doKpMakeOut(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("提交信息准备开票");
		}
		// Submits invoice data through makeOut; the reservation variant in doAppointmentMakeOut
		// sends reserveMakeOut instead.
		HttpClient.getInstance().kpGet(context, "openKaipiaoApi", "makeOut", null, nvps, handler);
	}
	
	
	/**
	 * 新增企业信息
	 */
	public static final void addCompanyInfo(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("新增企业信息");
		}
		// Adds company information through openKaipiaoApi addCmp.
		HttpClient.getInstance().kpGet(context, "openKaipiaoApi", "addCmp", null, nvps, handler);
	}
	
	/**
	 * 生成公司名片的二维码
	 */
	public static final void doGetKPQrcode(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("生成公司名片的二维码");
		}
		// The company-card QR code goes through kpGet, unlike the MemberService QR code in
		// doGenerateQrcode.
		HttpClient.getInstance().kpGet(context, "openKaipiaoApi", "shareMyCompQr", null, nvps, handler);
	}
	
	/**
	 * 快速绑定企业信息
	 */
	public static final void quickBindMerchantInfo(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("扫名片快捷绑定企业信息");
		}
		// The label describes quick binding after scanning a business card; the operation is
		// swiftCmp on invoiceApp.
		HttpClient.getInstance().kpGet(context, "invoiceApp", "swiftCmp", null, nvps, handler);
	}
	
	/**
	 * 根据当前省市查询支持开票的商户分类
	 */
	public static final void doQuerySupportKPCompanyCategory(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("根据当前省市查询支持开票的商户分类");
		}
		// Although in the invoice section, this call uses get on ExternalAppService rather than
		// kpGet.
		HttpClient.getInstance().get(context, "ExternalAppService", "merchantClass", null, nvps, handler);
	}
	
	/**
	 * 根据当前分类查询支持开票的商户列表
	 */
	public static final void doQuerySupportKPCompanyList(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("根据当前分类查询支持开票的商户列表");
		}
		// Also a get call on ExternalAppService; the category from the previous call, if used,
		// must be passed in nvps.
		HttpClient.getInstance().get(context, "ExternalAppService", "merchantList", null, nvps, handler);
	}
	
	/**
	 * 提交加V企业的纠错材料信息
	 */
	public static final void doAdjustCompInfo(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("提交加V企业的纠错材料信息");
		}
		// Correction material for verified companies is sent to invoiceApp adjustCompInfo.
		HttpClient.getInstance().kpGet(context, "invoiceApp", "adjustCompInfo", null, nvps, handler);
	}
	
	/**
	 * 扫拓展商户二维码，获取商户uuid和名称
	 */
	public static final void queryMerchantInfo(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("扫示例拓展商户二维码，获取商户uuid和名称");
		}
		// The label wording differs slightly from the doc comment; the operation is
		// getMerchatInfoByQr.
		HttpClient.getInstance().kpGet(context, "invoiceApp", "getMerchatInfoByQr", null, nvps, handler);
	}
	
	/**
	 * 根据串码查询开票信息-实时开票或预约开票
	 */
	public static final void querySSYYKP(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("根据串码查询开票信息-实时开票或预约开票");
		}
		// Lookup by barcode for real-time or reserved invoicing uses get on ExternalAppService,
		// not kpGet.
		HttpClient.getInstance().get(context, "ExternalAppService", "getBarcode", null, nvps, handler);
	}
	
	/**
	 * 提交晒发票活动信息
	 */
	public static final void addActivityInvoice(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("提交晒发票活动信息");
		}
		// Invoice activity submissions go to invoiceApp addActivityInvoice.
		HttpClient.getInstance().kpGet(context, "invoiceApp", "addActivityInvoice", null, nvps, handler);
	}
	
	/**
	 * 获取钱包用户的开票历史记录
	 */
	public static final void queryKPRecords(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("获取钱包用户的开票历史记录");
		}
		// Paged history, per the operation name getPagedHistoryInvoiceLog; any page values are
		// taken from nvps.
		HttpClient.getInstance().kpGet(context, "invoiceApp", "getPagedHistoryInvoiceLog", null, nvps, handler);
	}		
	    	
	/**
	 * 根据公司名完全匹配搜索企业信息
	 */
	public static final void queyCmpByExactName(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("根据公司名完全匹配搜索企业信息");
		}
		// Exact-name match uses findCmpByName on invoiceApp, unlike the fuzzy findCmpsByName on
		// openKaipiaoApi.
		HttpClient.getInstance().kpGet(context, "invoiceApp", "findCmpByName", null, nvps, handler);
	}	
	
	/**
	 * 预约开票
	 */
	public static final void doAppointmentMakeOut(Context context, Map<String,Object> nvps, HResHandler handler){
		if (handler != null && handler instanceof MarkInterface) {
			((MarkInterface) handler).setMarker("预约开票");
		}
		// Reserved invoicing sends reserveMakeOut to invoiceApp, whereas doKpMakeOut sends makeOut
		// to openKaipiaoApi.
		HttpClient.getInstance().kpGet(context, "invoiceApp", "reserveMakeOut", null, nvps, handler);
	}
	
}
