/*
 * Shows the result screen for recharges, withdrawals and payments, driven by the string extras
 * "amount", "state", "type" and "value" on the launching intent. setLayout installs
 * activity_state. init looks views up with findViewById, so it relies on that layout already being
 * set. init then picks a title from type, shows the formatted amount and a success or failure
 * icon, and lets a per-type branch set the result text and the extra label. State "1" means
 * success; any other value, including a missing one, renders as failure. The only handled click,
 * on btn, closes the screen.
 */
package com.evvinia.sdk.youlan.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

//充值、提现等结果共用
public class StateActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * These fields are filled from the intent extras in init and stay null when the intent carries
	 * no extras bundle.
	 */
	private String amount = null;
	private String state = null;
	private String type = null;
	/**
	 * value is displayed only by the 10007, 10009 and 10008 branches, and only when
	 * StringUtil.isNull reports it as non-empty.
	 */
	private String value = null;// 不存在为null

	private ImageView ime_state_iv = null;
	private TextView ime_state_amount = null;
	private Button btn = null;
	private TextView ime_state_label_00 = null;

	private TextView tv_exce_result;// 结果文字
	private LinearLayout ll_phone_pay_hint;

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_state, 3);
	}

	@Override
	public void init() {
		// When getExtras returns null, every field stays null, so the title stays at its default,
		// the icon shows failure and no per-type branch runs.
		Bundle bud = getIntent().getExtras();
		if (bud != null) {
			amount = bud.getString("amount");
			state = bud.getString("state");
			type = bud.getString("type");// 10005-水电煤缴费完成，10006-流量充值完成
			value = bud.getString("value");
		}
		// The default title covers a null or unknown type. Type "10007" maps to the same text
		// explicitly.
		String title = "支付结果";
		if ("1".equals(type)) {
			title = "充值结果";
		} else if ("2".equals(type)) {
			title = "提现结果";
		}
		else if("10004".equals(type))//手机充值完成
		{
			title = "手机充值结果";
		}
		else if("10005".equals(type))//水电煤完成
		{
			title = "水电煤缴费";
		}
		else if("10006".equals(type))//流量充值完成
		{
			title = "流量充值结果";
		}
		else if("10007".equals(type))//支付结果
		{
			title = "支付结果";
		}
		else if("10009".equals(type))
		{
			title = "缴费成功";
		}
		else if("10008".equals(type))//健康卡充值完成
		{
			title = "健康卡充值结果";
		}
		else if("10011".equals(type))
		{
			title = "充值结果";
		}

		getTitlebarView().setTitle(title);

		tv_exce_result = (TextView) findViewById(R.id.tv_exce_result);
		ime_state_label_00 = (TextView) findViewById(R.id.ime_state_label_00);

		ime_state_iv = (ImageView) findViewById(R.id.ime_state_iv);
		btn = (Button) findViewById(R.id.btn);
		ll_phone_pay_hint = (LinearLayout) findViewById(R.id.ll_phone_pay_hint);
		btn.setOnClickListener(this);

		ime_state_amount = (TextView) findViewById(R.id.ime_state_amount);
		ime_state_amount.setText(MoneyFormat.formatMoney(amount));

		// Only the exact string "1" selects the success icon; null or any other state selects the
		// failure icon.
		ime_state_iv.setImageResource("1".equals(state) ? R.drawable.com_icon_succ : R.drawable.com_icon_failure);

		// Each branch sets the result text and decides whether ime_state_label_00 shows. A type
		// with a title but no branch here, such as "10011", or an unknown type, keeps the layout's
		// own text and label visibility.
		if ("1".equals(type)) {// 充值
			ime_state_label_00.setVisibility(View.GONE);

			if ("1".equals(state))
				tv_exce_result.setText("充值成功");
			else
				tv_exce_result.setText("充值失败");

		} else if ("2".equals(type)) {// 提现
			// For withdrawals the extra label is shown only on success and hidden on failure.
			if ("1".equals(state)) {
				tv_exce_result.setText("提现成功");
				ime_state_label_00.setVisibility(View.VISIBLE);
			}
			else
			{
				ime_state_label_00.setVisibility(View.GONE);
				tv_exce_result.setText("提现失败");
			}
				
		} else if ("10004".equals(type)) {// 手机充值完成
			ime_state_label_00.setVisibility(View.GONE);

			if ("1".equals(state))
				tv_exce_result.setText("支付成功");
			else
				tv_exce_result.setText("支付失败");

		}
		else if("10005".equals(type))//水电煤完成
		{
			ime_state_label_00.setVisibility(View.GONE);

			if ("1".equals(state))
				tv_exce_result.setText("支付成功");
			else
				tv_exce_result.setText("支付失败");
		}
		else if("10006".equals(type))//流量充值完成
		{
			ime_state_label_00.setVisibility(View.GONE);
			// Only this type reveals ll_phone_pay_hint; every other type leaves it as the layout
			// defines it.
			ll_phone_pay_hint.setVisibility(View.VISIBLE);

			if ("1".equals(state))
				tv_exce_result.setText("支付成功");
			else
				tv_exce_result.setText("支付失败");
		}
		else if("10007".equals(type))//支付完成
		{
			if ("1".equals(state))
				tv_exce_result.setText("支付成功");
			else
				tv_exce_result.setText("支付失败");

			// A non-empty value replaces the label text and makes the label visible; otherwise the
			// label is hidden. The 10009 and 10008 branches repeat this rule.
			if(StringUtil.isNull(value))
			{
				ime_state_label_00.setVisibility(View.GONE);
			}
			else
			{
				ime_state_label_00.setVisibility(View.VISIBLE);
				ime_state_label_00.setText(value);
			}
		}
		else if("10009".equals(type))
		{
			if ("1".equals(state))
				tv_exce_result.setText("支付成功");
			else
				tv_exce_result.setText("支付失败");

			if(StringUtil.isNull(value))
			{
				ime_state_label_00.setVisibility(View.GONE);
			}
			else
			{
				ime_state_label_00.setVisibility(View.VISIBLE);
				ime_state_label_00.setText(value);
			}
		}
		else if("10008".equals(type))//健康卡充值完成
		{
			if ("1".equals(state))
				tv_exce_result.setText("健康卡充值成功");
			else
				tv_exce_result.setText("健康卡充值失败");

			if(StringUtil.isNull(value))
			{
				ime_state_label_00.setVisibility(View.GONE);
			}
			else
			{
				ime_state_label_00.setVisibility(View.VISIBLE);
				ime_state_label_00.setText(value);
			}
		}

	}

	@Override
	@Instrumented
	public void onClick(View v) {
		// The click is reported to the analytics agent before it is handled.
		VdsAgent.onClick(this, v);
		if (v.getId() == R.id.btn) {
			finish();
		}
	}
}
