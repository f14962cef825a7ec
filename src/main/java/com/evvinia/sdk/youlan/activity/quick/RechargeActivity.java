/*
 * Takes a recharge amount, checks that its formatted form parses as a positive long, then asks the
 * server for the trade rule for this account and merchant. The reply decides the next screen. If
 * at least one bank card is listed under ZHXX, the amount goes on to CardModeActivity; otherwise
 * the user is sent to AddCardActivity with this class's name as the return target. Loading dialogs
 * wrap the request through the IHttpHandler callbacks.
 */
package com.evvinia.sdk.youlan.activity.quick;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.AddCardActivity;
import com.evvinia.sdk.youlan.activity.account.CardModeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.common.CustomKeybord;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * <p>
 * 充值
 * </p>
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener,
		IHttpHandler {

	private TextView recharge_tv_account = null;
	private EditText recharge_ed_account = null;
	private Button recharge_btn = null;

	/**
	 * Passed to MoneyFormat.getInputFilter as the number of decimal places allowed in the amount
	 * field.
	 */
	private static final int DECIMAL_DIGITS = 2;

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_recharge, 3);
	}

	@Override
	public void init() {
		getTitlebarView().setTitle(R.string.main_page_0004);

		recharge_tv_account = (TextView) findViewById(R.id.recharge_tv_account);
		// 充值到账户
		recharge_tv_account.setText("充值到账户:" + IMEUtil.formatPhone(YouLanHomeActivity.mAccountInfo.phoneNum));

		recharge_ed_account = (EditText) findViewById(R.id.recharge_ed_account);
		recharge_ed_account.setFilters(new InputFilter[] { MoneyFormat.getInputFilter(DECIMAL_DIGITS) });

		recharge_btn = (Button) findViewById(R.id.recharge_btn);
		recharge_btn.setOnClickListener(this);

		CustomKeybord.showInput(mActivity, recharge_ed_account);
	}

	/**
	 * 获取限额
	 */
	private void doGetTradeRule() {

		// Only the account and merchant numbers vary between calls; YWLX and DDLX are sent as
		// fixed codes.
		JSONObject params = new JSONObject();
		params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		params.put("YWLX", "10");
		params.put("DDLX", "1");
		params.put("SHBH", YouLanHomeActivity.mAccountInfo.merchantNo);

		HttpReqs.doGetTradeRule(mActivity, params, new HResHandlers(this,
				"getTradeRule"));
	}

	/**
	 * 充值金额
	 */
	private Long mAmount;

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		if (view.getId() == R.id.recharge_btn) {
			String amount = recharge_ed_account.getText().toString();
			if (StringUtil.isNull(amount)) {
				showShortToast(getString(R.string.recharge_hint));
			} else {
				// The field is rewritten in display form, while the value parsed below comes from
				// formatMoneyStr applied to the original text.
				recharge_ed_account.setText(MoneyFormat
						.formatInputMoney(amount));

				String s = MoneyFormat.formatMoneyStr(amount);
				try {
					// If parsing fails, the assignment never happens, so mAmount keeps any earlier
					// value and the method stops with an error toast.
					mAmount = Long.parseLong(s);
				} catch (Exception e) {
					showShortToast("请输入正确的充值金额");
					return;
				}
				// Zero and negative values stop here, so doGetTradeRule only runs with a positive
				// mAmount, which onActionCompleted later places in the bundle.
				if (mAmount <= 0) {
					showShortToast("充值金额不能小于0.00元");
					return;
				}

				doGetTradeRule();
			}
		}
	}

	@Override
	public void onActionCompleted(JSONObject reVal, String actionName) {
		if ("getTradeRule".equals(actionName)) {
			// A missing ZHXX, or a BANKCARD array that is absent or empty, leads to
			// AddCardActivity; only a non-empty card list leads to CardModeActivity.
			JSONObject ZHXX = reVal.optJSONObject("ZHXX");
			if (!StringUtil.isNull(ZHXX)
					&& (ZHXX.optJSONArray("BANKCARD") != null && ZHXX
							.optJSONArray("BANKCARD").length() > 0)) {
				Bundle bundle = new Bundle();
				bundle.putLong("amount", mAmount);
				bundle.putString("type", "1");
				toActivity(CardModeActivity.class, bundle, false);
			} else {
				Bundle bundle = new Bundle();
				// The simple class name "RechargeActivity" is passed under the toBackActivity key.
				bundle.putString("toBackActivity",
						RechargeActivity.class.getSimpleName());
				toActivity(AddCardActivity.class, bundle, false);
			}
		}
	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
	}

	@Override
	public void onActionCancel(String actionName) {
		showShortToast(getString(R.string.cancel));
	}

	@Override
	public void onStartReq() {
		showLoadingDialog();

	}

	@Override
	public void onFinishReq() {
		dismissLoadingDialog();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Static entry point that needs only a Context; the intent carries no extras.
	 */
	public static void startActivity(Context context) {
		Intent intent = new Intent(context, RechargeActivity.class);
		context.startActivity(intent);

	}
}
