/*
 * Runs a transfer from the current user's account to another user found by phone number or by a
 * uuid passed in the launching Intent. On start, three requests run in a chain: trade rule, then
 * pay risk info, then authentication query. Each success handler starts the next one, so payment
 * accounts, limits and authentication level load in that order, and a failure or cancel of any of
 * them closes the page. Typing an 11-digit number looks up the payee, and a real-name result
 * stores the payee's name and identifier and can enable the next button. Pressing next checks the
 * amount against the risk limits, picks a payment account and creates an order, and the order
 * response opens the PayUtil payment sheet.
 */
package com.evvinia.sdk.youlan.activity.trans;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.authentication.CheckAllLimitsActivity;
import com.evvinia.sdk.youlan.activity.authentication.MyAuthenticationRevisionActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.bean.AuthenticationQuery;
import com.evvinia.sdk.youlan.adapter.bean.SortModel;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.SP;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.PayRiskinfo;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.list.AccountsInfoVo;
import com.evvinia.sdk.youlan.pay.PayUtil;
import com.evvinia.sdk.youlan.util.CardFormat;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.evvinia.sdk.youlan.util.NameFormat;
import com.evvinia.sdk.youlan.util.PhoneNumFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 转账到个人账户
 */
public class TransToAccountActivity extends BaseActivity implements View.OnClickListener, IHttpHandler {
	private EditText etAccountNo; // 账户输入框
	private EditText etAccountAmount;
	private EditText etRemart; // 备注
	private TextView tv_remain_limit_value,tv_remain_num_value;
	private Button btnNextTep;
	private ImageView ivAccountNoList; // 联系人列表
	private TextView tvCheckName; // 校验姓名
	private InputMethodManager imm;
	/**
	 * Set only when next is pressed, from the normalized amount text; the same value is sent as
	 * DDJE and handed to PayUtil and the result page.
	 */
	private Long mTransAmount = 0L;//交易金额
	private LinearLayout ll_remain_num_info;
	
	private String mRemark = ""; // 备注
	private String mName = ""; // 姓名
	private String mPhoneNo = ""; // 电话号码
	private String mUuid = ""; // 用户唯一识别码
	private PayRiskinfo mPayRisk;//支付的风控信息
	
	/**
	 * Keyed by each entry's getId(); the LinkedHashMap keeps insertion order, which
	 * getEnableAccount uses as its priority order, and a repeated id replaces the value but keeps
	 * its first position.
	 */
	private Map<Long, AccountsInfoVo> mAccountInfos = new LinkedHashMap<Long, AccountsInfoVo>();	// 支付账户

	/**
	 * Null until a real-name lookup succeeds; createOrderInfo sends it as DFHY.
	 */
	private Long mAccountNo; 	//校验姓名之后,返回的交易对方标识	
	private boolean hasBankCard = false;	//是否有绑卡
	private String mOrderNo = "";		//订单编号
	/**
	 * Read from SP under "historyTransToAccount" in init and written under the same key after a
	 * successful payment; getEnableAccount tries this id first.
	 */
	private long mHistoryAccount = 0l;	//最后一次使用的支付方式
	private AccountsInfoVo mAccountInfo = null;	//已选择的支付账户
	
	/**
	 * onActivityResult treats results with this code as a picked contact carrying
	 * "contactPersonData".
	 */
	private final int REQUEST_CODE = 1002;
	
	@Override
	public void setLayout() {
		setContentView(R.layout.activity_trans_toaccount, 3);
	}

	/**
	 * Binds the views and loads the history account, then starts the request chain; when a uuid
	 * arrives in the extras, it also starts a payee lookup by uuid.
	 */
	@Override
	public void init() {
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		getTitlebarView().setTitle(R.string.trans_toaccount_title);
		etAccountNo = (EditText) findViewById(R.id.et_account_no);			// 电话号码
		etAccountAmount = (EditText) findViewById(R.id.et_account_amount);	//转账金额
		//分别使用InputFilter对EditText进行过滤
		etAccountAmount.setFilters(new InputFilter[] { MoneyFormat.getInputFilter(2) });
		etRemart = (EditText) findViewById(R.id.et_remart);					// 备注
		ivAccountNoList = (ImageView) findViewById(R.id.iv_account_no_list);
		tvCheckName = (TextView) findViewById(R.id.tv_check_name);			//账户姓名
		btnNextTep = (Button) findViewById(R.id.btn_next_tep);
		btnNextTep.setOnClickListener(this);
		ivAccountNoList.setOnClickListener(this);
		etAccountNo.addTextChangedListener(accountInputListener);
		etAccountAmount.addTextChangedListener(moneyInputListener);
		tv_remain_limit_value = (TextView) findViewById(R.id.tv_remain_limit_value);
		tv_remain_num_value = (TextView) findViewById(R.id.tv_remain_num_value);
		ll_remain_num_info = (LinearLayout) findViewById(R.id.ll_remain_num_info);
		// Loaded before any request so that getEnableAccount can use it later.
		mHistoryAccount = SP.getLongValueFromSP("historyTransToAccount");
		
		// Starts the chain; getPayRiskinfo and getAuthenticationQuery are only called from the
		// success branches in onActionCompleted.
		getTradeRule();
        //联系人点过来的
        if(getIntent() != null && getIntent().getExtras() != null) {
        	mPhoneNo = getIntent().getExtras().getString("phoneNum");
        	mUuid = getIntent().getExtras().getString("uuid");
        	etAccountNo.setText(mPhoneNo == null ? "" : mPhoneNo);   
        }
        
    	// With a uuid, the number field is locked and the contact list hidden, because the payee
    	// is fixed; the real phone is filled in from the lookup response.
    	if(!StringUtil.isNull(mUuid)){
        	etAccountNo.setEnabled(false);
        	ivAccountNoList.setVisibility(View.GONE);
        	getUserInfo(null, mUuid);
    	}

	}
	
	
	/**
	 * 获取费率，判断支付方式
	 */
	private void getTradeRule(){
		// The action name given to HResHandlers is the key that onActionCompleted, onActionFailed
		// and onActionCancel switch on, so it must match those strings exactly.
		JSONObject params = new JSONObject();
		params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		params.put("YWLX", "30");
		params.put("DDLX", "3");
		params.put("SHBH", YouLanHomeActivity.mAccountInfo.merchantNo);
		HttpReqs.doGetTradeRule(mActivity, params, new HResHandlers(this, "getTradeRule"));
	}
	/**
	 * 获取账户支付的风险信息
	 */
	private void getPayRiskinfo(){
		JSONObject params = new JSONObject();
		params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		params.put("YWLX", "30");
		params.put("YWZL", "");
		params.put("ZFFS", "2000101");
		params.put("DDLX", "3");
		HttpReqs.doGetPayRiskinfo(mActivity, params, new HResHandlers(this, "getPayRiskinfo"));
	}
	
	/**
	 * Null until the authenticationQuery response arrives; getEnableAccount reads it when it
	 * checks balance accounts.
	 */
	private AuthenticationQuery auth = null;
	
	private void getAuthenticationQuery() {
		JSONObject params = new JSONObject();
		params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		HttpReqs.doAuthenticationQuery(mActivity, params, new HResHandlers(this, "authenticationQuery"));
	}

	/**
	 * 交易对手资料获取
	 */
	private void getUserInfo(String phoneNo, String uuid){
		// A non-empty uuid takes precedence: HYID is sent and phoneNo is ignored; otherwise SJHM
		// carries the phone number.
		JSONObject params = new JSONObject();
		if(!StringUtil.isNull(uuid)){
			params.put("HYID", uuid);
		}else{
			params.put("SJHM", phoneNo);
		}
		HttpReqs.doGetTransUserInfo(mActivity, params, new HResHandlers(this, "getUserInfo"));
	}
	
	/**
	 * 生成订单
	 */
	private void createOrderInfo(){
		// Uses mAccountNo from the last successful lookup and mRemark and mTransAmount captured by
		// onClick just before this call.
		JSONObject params = new JSONObject();
		params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		params.put("YWLX", "30");
		params.put("DDLX", "3");
		params.put("DDJE", mTransAmount);	
		params.put("DFHY", mAccountNo);
		params.put("JYBZ", mRemark);
		HttpReqs.doCreateOrder(mActivity, params, new HResHandlers(this, "createOrder"));
	}
	
	/**
	 * 调用选择支付
	 */
	private void startPay(){
		// The amount goes under YEJE for a balance account, or under YHJE together with the card
		// number and contract for any other type; payHint is the label, plus the formatted card
		// number for cards.
		JSONObject payInfo = new JSONObject();
		String payHint;
		if(mAccountInfo.getaType() == 1){ //余额
			payInfo.put("YEJE", mTransAmount);
			payHint = mAccountInfo.getLable();
		}else{
			payInfo.put("YHKH", mAccountInfo.getAccountNo());
			payInfo.put("TLXY", mAccountInfo.getContractNo());
			payInfo.put("YHJE", mTransAmount);
			payHint = mAccountInfo.getLable() + " (" + CardFormat.cardFormatTail4(mAccountInfo.getAccountNo()) + ")";
		}

		PayUtil payutil = new PayUtil(this);
		payutil.setPayListener(payListener);
		payutil.setChangePayType(changePayListener);
		payutil.showPayUtil(mOrderNo, mTransAmount, 0l, "", payInfo, payHint);
	}
	
	@Override
	public void onStartReq() {
		showLoadingDialog();
	}

	@Override
	public void onFinishReq() {
		dismissLoadingDialog();
	}

	/**
	 * Dispatches each response by action name; the getTradeRule, getPayRiskinfo and
	 * authenticationQuery branches each end by issuing the next request of the chain.
	 */
	@Override
	public void onActionCompleted(JSONObject reVals, String actionName) {

		if("getUserInfo".equals(actionName)){ //交易对手资料获取
			// The hint text set here is also what isEnableBtn and onClick treat as "not verified",
			// so the button stays disabled and the next click repeats the lookup.
			if(StringUtil.isNull(reVals.optString("SFSM"))){  // 无法判断是否实名制的返回值为空
				tvCheckName.setText(getResources().getString(R.string.trans_account_check_hint));
			}else{
				// Only an SFSM of "0" counts as not real-name; any other non-empty value is
				// accepted.
				boolean isIdentityChecked = "0".equals(reVals.optString("SFSM")) ? false : true;	//是否实名制
				// In the uuid flow the phone comes from SHJ and is shown formatted; if that text
				// contains '*', accountInputListener won't look it up again and onClick keeps
				// mPhoneNo as the unformatted value.
				if(!StringUtil.isNull(mUuid)){
	        		mPhoneNo = reVals.optString("SHJ");
	        		etAccountNo.setText(PhoneNumFormat.phoneNumFormatMid(mPhoneNo));
				}
				if(isIdentityChecked){
					mName = reVals.optString("MC"); //姓名
					tvCheckName.setText(NameFormat.formatName(reVals.optString("MC")));
					tvCheckName.clearFocus();
					etAccountAmount.requestFocus();
					mAccountNo = reVals.optLong("YHBH"); //代付户标识，转账时使用
					// Clears the flag left by an earlier failed lookup, so isEnableBtn can enable
					// the button again.
					isReqError = false;
					isEnableBtn();
				}else{
					mName = "";
					tvCheckName.setText(getResources().getString(R.string.trans_account_check_hint));
				}
			}
		}else if("createOrder".equals(actionName)){	//创建订单
			// startPay relies on mAccountInfo, which onClick chose before the order was created.
			mOrderNo = reVals.optString("DDBH");		//订单编号
			startPay();		//调起支付中心
		}else if("getTradeRule".equals(actionName)){	//获取交易规则
			JSONObject ZHXX = reVals.optJSONObject("ZHXX");
			// Without ZHXX the chain stops here, so the risk info and authentication level are
			// never loaded.
			if(StringUtil.isNull(ZHXX)){
				showShortToast("返回账户信息为空");
				return;
			}
			JSONArray bankcard = ZHXX.optJSONArray("BANKCARD");
			if(bankcard != null && bankcard.length() > 0){
				hasBankCard = true;	//有绑卡
				for(int i = 0; i < bankcard.length(); i++){
					JSONObject temp = bankcard.optJSONObject(i);
					AccountsInfoVo bankAccount = new AccountsInfoVo(0, temp.optString("YHMC"));
					bankAccount.setBankcard(temp);
					mAccountInfos.put(bankAccount.getId(), bankAccount); 
				}
			}
			JSONObject cash = ZHXX.optJSONObject("CASH");
			// The cash entry is added after all the cards, so it is always last in the iteration
			// order used by getEnableAccount.
			AccountsInfoVo cashAccount = new AccountsInfoVo(0, getResources().getString(R.string.aip_cash_hint));
			cashAccount.setCash(cash); 
			mAccountInfos.put(cashAccount.getId(), cashAccount);
			getPayRiskinfo();
		}else if("getPayRiskinfo".equals(actionName)){
			mPayRisk = new PayRiskinfo(reVals);
			// A value of -1 from PayRiskinfo means no limit; the same convention holds for the
			// remaining count and the remaining money checked in onClick.
			if(mPayRisk.getPerLimitMoney() == -1){ //不限额
				etAccountAmount.setHint("单笔无限额");
			}else{
				String amoutnHint = getResources().getString(R.string.trans_card_amount_noband_hint);
				etAccountAmount.setHint(String.format(amoutnHint, MoneyFormat.formatMoney("" + mPayRisk.getPerLimitMoney())));
			}
			// A remaining count of -1 hides the count row, while the remaining money is shown in
			// both cases.
			if (mPayRisk.getRemainNum() == -1) {
				ll_remain_num_info.setVisibility(View.GONE);
				tv_remain_limit_value.setText(MoneyFormat.formatMoney(""+ mPayRisk.getRemainMoney()));
			} else {
				ll_remain_num_info.setVisibility(View.VISIBLE);
				tv_remain_limit_value.setText(MoneyFormat.formatMoney(""+ mPayRisk.getRemainMoney()));
				tv_remain_num_value.setText(mPayRisk.getRemainNum() + "");
			}
			getAuthenticationQuery();
		} else if ("authenticationQuery".equals(actionName)) {
			auth = new AuthenticationQuery(reVals);
			// The dialog's right button opens the authentication page and its left button closes
			// this page, so a user with no card and a level below 3 can't stay here.
			if (!hasBankCard && auth.getAccountCheckNumber() < 3) { // 没有绑定银行卡且认证等级不足
				showAlertDialog();
			}
		} else if("checkMyAuthenLimits".equals(actionName)) {
			// The whole limits response is passed on as a string under "allLevelInfo".
			Bundle bundle = new Bundle();
			bundle.putString("allLevelInfo", reVals.toString());
			toActivity(CheckAllLimitsActivity.class, bundle, false);
		}
	}

	private void showAlertDialog() {
		String title = getResources().getString(R.string.transfer_authen_toast_title);
		CustomDialog dialog = new CustomDialog(mActivity);
		dialog.doubleBtnDialog("", "", title, "取消", "去认证", 
				new CustomDialog.DoubleBtnListener() {
					@Override
					public void onRightBtnListener() { // 去认证
						toActivity(MyAuthenticationRevisionActivity.class, true);
					}
					@Override
					public void onLeftBtnListener() {
						finish(); // 关闭当前页面
					}
				});
	}
	
	/**
	 * Set by a failed lookup and cleared by a successful real-name lookup; while it is true,
	 * isEnableBtn always disables the button.
	 */
	private boolean isReqError = false;
	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {

		// The error message lands in the name field, which is then neither empty nor the hint, so
		// isReqError is what keeps the button disabled.
		if ("getUserInfo".equals(actionName)){
			tvCheckName.setText(errorVal.optString("message"));
			isReqError = true;
			isEnableBtn();	//检查按钮是否可用
		} else if ("getTradeRule".equals(actionName)
				|| "getPayRiskinfo".equals(actionName)
				|| "authenticationQuery".equals(actionName)) {
			// A failure anywhere in the startup chain leaves the page without the data it needs,
			// so confirming the dialog closes the page.
			CustomDialog dialog = new CustomDialog(mActivity);
			dialog.onlyBtnListener("", "", errorVal.optString("message"), "确认",
					new CustomDialog.OnlyBtnListener() {
						@Override
						public void onOkListener() {
							finish();
						}
					});

		} else {
			// Any other action, such as createOrder or checkMyAuthenLimits, only shows the
			// message, and the page stays open.
			CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
		}
	}

	@Override
	public void onActionCancel(String actionName) {
		if ("getUserInfo".equals(actionName)) {
			// An empty name field keeps the button disabled and makes the next click redo the
			// lookup.
			tvCheckName.setText("");
		} else if ("getTradeRule".equals(actionName)
				|| "getPayRiskinfo".equals(actionName)
				|| "authenticationQuery".equals(actionName)) {
			// A cancelled trade rule, risk info or authentication request leaves the page without the data it needs, so the page closes.
			finish();
		}
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		int viewId = v.getId();
		if (viewId == R.id.btn_next_tep) {
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			// A daily count limit of exactly 0 blocks the transfer before any other check;
			// getDayLimitNum is compared with equals, as a boxed Long.
			if(mPayRisk != null && mPayRisk.getDayLimitNum().equals(0L)){
				showShortToast(R.string.risk_limit_num);
				return;
			}
			
			String accountNo = etAccountNo.getText().toString();
			if(StringUtil.isNull(accountNo)){
				showShortToast(R.string.trans_please_input_accountno);
				return;
			}
			// A formatted number containing '*' is not copied, so mPhoneNo keeps the real number
			// from the lookup.
			if(!accountNo.contains("*")){
				mPhoneNo = accountNo;
			}
			
			// If the payee is not yet verified, the click only starts a lookup, and the user has
			// to press next again afterwards.
			if(StringUtil.isNull(tvCheckName.getText()) || getResources().getString(R.string.trans_account_check_hint).equals(tvCheckName.getText().toString())){
				getUserInfo(accountNo, mUuid);
				return;
			}
			
			// The normalized amount is written back into the field, then converted by
			// formatMoneyStr and parsed as a long.
			etAccountAmount.setText(MoneyFormat.formatInputMoney(etAccountAmount.getText().toString()));
			mTransAmount = Long.parseLong(MoneyFormat.formatMoneyStr(etAccountAmount.getText().toString()));  //转换为分
			if(mTransAmount <= 0){
				showShortToast(R.string.trans_please_input_amount);
				return;
			}
			// When remaining money is limited, the amount must not exceed it, or the smaller of it
			// and the per-transaction limit if that is also set. For example, with a remaining
			// limit of 50000, a per-transaction limit of 20000 and an amount of 30000, the minimum
			// is 20000, so this dialog appears.
			if (mPayRisk.getRemainMoney() != -1
					&& (mPayRisk.getPerLimitMoney() == -1
							? mTransAmount > mPayRisk.getRemainMoney()
							: mTransAmount > Math.min(mPayRisk.getRemainMoney(),
							mPayRisk.getPerLimitMoney()))) {
				CustomDialog dialog = new CustomDialog(mActivity);
				dialog.doubleBtnDialog("", "", "转账金额超过当前认证等级的累积限额",
						"确定", "查看我的限额",
						new CustomDialog.DoubleBtnListener() {
						
							@Override
							public void onRightBtnListener() {
								getPayRiskLimits();
							}
							
							@Override
							public void onLeftBtnListener() {
								
							}
						});
				return;
			}
			// This check is reached on its own when the remaining money is -1: with a
			// per-transaction limit of 20000 and an amount of 30000, this toast is shown instead
			// of the dialog.
			if(mPayRisk.getPerLimitMoney() != -1 && mTransAmount > mPayRisk.getPerLimitMoney()){
				showShortToast(R.string.risk_limit_money);
				return ;
			}
	
			mRemark = etRemart.getText().toString();
			

			// The order is created only when some account qualifies, so no order exists for a
			// transfer that has nothing to pay from.
			mAccountInfo = getEnableAccount();
			if(mAccountInfo == null){
				showShortToast(R.string.trans_please_not_enable_account);
			}else{
				createOrderInfo();		//创建订单
			}
			
		}else if(viewId == R.id.iv_account_no_list){
		}

	}

	/**
	 * 转账--查看我的额度
	 */
	private void getPayRiskLimits() {
		JSONObject params = new JSONObject();
		params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		HttpReqs.doGetPayRiskLimits(mActivity, params, new HResHandlers(this, "checkMyAuthenLimits"));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == RESULT_OK && data != null){
			if(requestCode == REQUEST_CODE){
				SortModel personInfo = (SortModel)data.getSerializableExtra("contactPersonData");  
				if(personInfo != null){
					// The number is normalized before it is set, and the text change then triggers
					// accountInputListener, which may start a lookup.
					mPhoneNo = PhoneNumFormat.phoneNumFormat11(personInfo.getPhone());
					etAccountNo.setText(mPhoneNo);
				}
			}else if (requestCode == 10004) {
				mAccountInfo = (AccountsInfoVo) data.getSerializableExtra("accountInfo");
				startPay();
			}
		}
	}


	
	/**
	 * 选择默认支付方式
	 * 默认为历史支付方式，若历史支付方式不可用，则依次选择优先级高的
	 */
	private AccountsInfoVo getEnableAccount(){
		// The history account wins if it is available and is either type 4, or type 1 with
		// isExits, a balance of at least mTransAmount and an authentication level of 3 or more.
		// Otherwise the map is scanned in insertion order under the same rules, and any other type
		// never qualifies. For example, a type 1 history account with a balance of 1000 is skipped
		// for a transfer of 5000, and the scan runs.
		AccountsInfoVo temp = mAccountInfos.get(mHistoryAccount);
		if(temp != null && temp.isAvailableState()){
			if(temp.getaType() == 1 && temp.isExits()
					&& temp.getAmount() >= (mTransAmount) && auth.getAccountCheckNumber() >= 3){
				return temp;
			}else
			if(temp.getaType() == 4){
				return temp;
			}
		}else{
			temp = null;
		}
		
		Iterator<Map.Entry<Long, AccountsInfoVo>> iterator = mAccountInfos.entrySet().iterator();
		while(iterator.hasNext()){
			Map.Entry<Long, AccountsInfoVo> entry = iterator.next();
			temp = entry.getValue();
			if(!temp.isAvailableState()){
				continue;
			}
			if(temp.getaType() == 1 && temp.isExits()
					&& temp.getAmount() >= (mTransAmount) && auth.getAccountCheckNumber() >= 3){
				return temp;
			}
			if(temp.getaType() == 4){
				return temp;
			}
		}
		return null;
	}

	/**
	 * On success this marks the home account info for refresh, saves the account id as the history
	 * for next time, records the amount on the account, opens the result page and closes this
	 * page.
	 */
	private PayUtil.PayListener payListener = new PayUtil.PayListener() {
		
		@Override
		public void onPaySuccess(String orderNo, String orderAmount) {
			//保存最后一次支付成功的账户
			YouLanHomeActivity.mAccountInfo.isRefresh = true;
			SP.setLongDataIntoSP("historyTransToAccount", mAccountInfo.getId());
			mAccountInfo.setSelectAmount(mTransAmount);
			TransAccountResultActivity.startResultActivity(mActivity, 1, mTransAmount, 0l,
					mName, "", mPhoneNo, "即时到账");
			finish();
		}
		
		@Override
		public void onPayFail(String orderNo, String message) {
			CustomDialog dialog = new CustomDialog(mActivity);
			// The page stays open with the same order, so the user can retry or change the account
			// from the sheet.
			dialog.onlyBtnListener("", null, message,"返回", null);
		}
	};
	private PayUtil.ChangePayType changePayListener = new PayUtil.ChangePayType() {
		
		@Override
		public void onChangeAccount() {
			// Passes business type "30" and the current account id to the selection screen.
			SelectPayAccountActivity.startActivityForResult(mActivity, "30", "", mAccountInfo.getId());
		}
	};

	
	private TextWatcher accountInputListener = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// A lookup starts on every change that leaves exactly 11 characters without '*';
			// emptying the field clears the name, which keeps the button disabled.
			if(s != null && s.length() == 11 && !s.toString().contains("*")){
				mPhoneNo = s.toString();
				getUserInfo(mPhoneNo, mUuid);
			}else if(s.length() == 0){
				tvCheckName.setText("");
			}else{
				isEnableBtn();	//检查按钮是否可用
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	
	/**
	 * 输入金额变化时刷新按钮状态
	 */
	private TextWatcher moneyInputListener = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			isEnableBtn();
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	
	/**
	 * The button is enabled only when there was no lookup error, the number has at least 11
	 * characters, an amount is entered and the name field holds a verified name rather than the
	 * hint; the checks run in that order, each one disabling the button and returning when it
	 * fails.
	 */
	private void isEnableBtn(){
		if(isReqError){
			btnNextTep.setEnabled(false);
			return;
		}
		if(StringUtil.isNull(etAccountNo.getText()) || etAccountNo.getText().toString().length() < 11)
		{
			btnNextTep.setEnabled(false);
			return;
		}
		if(StringUtil.isNull(etAccountAmount.getText()))
		{
			btnNextTep.setEnabled(false);
			return;
		}
		if(StringUtil.isNull(tvCheckName.getText()) || getResources().getString(R.string.trans_account_check_hint).equals(tvCheckName.getText())){
			btnNextTep.setEnabled(false);
			return;
		}
		
		btnNextTep.setEnabled(true);
	}

	
}
