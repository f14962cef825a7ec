/*
 * Shows the details of a single purchase record. The record's order key arrives as the "ZFDD"
 * intent extra, which the static startActivity helper sets. init reads that key, binds the text
 * views and sends one detail query carrying the user id and the key. The request callbacks show a
 * loading dialog while the query runs. When the reply arrives, onActionCompleted formats its
 * fields into the views, and getState turns the status code into a tag label.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.MoneyFormat;

public class DJSPurchaseResultDetailActivity extends BaseActivity implements IHttpHandler {
	@SuppressWarnings("unused")
	private static final String	TAG	= DJSPurchaseResultDetailActivity.class.getSimpleName();

	private TextView			tv_purchased_name;		// 申购产品名称
	private TextView			tv_invested_amount;		// 在投金额
	private TextView			tv_estimated_amount;	// 预估收益
	private TextView			tv_estimated_syl;		// 产品年收益
	private TextView			tv_invennue_start;		// 产品成立日期
	private TextView			tv_invennue_end;		// 产品结束日期
	private TextView			tv_invennue_pay;		// 支付方式
	private TextView			tv_capital_return;		// 本金返还
	private TextView			tv_invennue_method;		// 还款方式
	private TextView			tv_capital_target;		// 本金去向
	private TextView			tv_purchase_tag;		// 已受理、投资中、申购失败

	/**
	 * Order key read from the "ZFDD" extra in init and sent unchanged as the ZFDD query parameter.
	 */
	private String				mZFDD;

	@Override
	public void setLayout() {
		this.setContentView(R.layout.activity_djs_purchase_result_detail, 3);
	}

	@Override
	public void init() {
		this.getTitlebarView().setTitle("定期理财");
		// Views are bound and the query is sent only when the intent has extras, so without extras
		// the screen keeps just its title.
		if (this.getIntent().getExtras() != null) {
			this.mZFDD = this.getIntent().getStringExtra("ZFDD");

			this.tv_purchased_name = (TextView) this.findViewById(R.id.tv_purchased_name);
			this.tv_invested_amount = (TextView) this.findViewById(R.id.tv_invested_amount);
			this.tv_estimated_amount = (TextView) this.findViewById(R.id.tv_estimated_amount);
			this.tv_estimated_syl = (TextView) this.findViewById(R.id.tv_estimated_syl);
			this.tv_invennue_start = (TextView) this.findViewById(R.id.tv_invennue_start);
			this.tv_invennue_end = (TextView) this.findViewById(R.id.tv_invennue_end);
			this.tv_invennue_pay = (TextView) this.findViewById(R.id.tv_invennue_pay);
			this.tv_capital_return = (TextView) this.findViewById(R.id.tv_capital_return);
			this.tv_invennue_method = (TextView) this.findViewById(R.id.tv_invennue_method);
			this.tv_capital_target = (TextView) this.findViewById(R.id.tv_capital_target);
			this.tv_purchase_tag = (TextView) this.findViewById(R.id.tv_purchase_tag);

			// The query goes out last because its reply writes straight into the views bound
			// above.
			this.doQueryDJSRecordDetail();
		}
	}

	/**
	 * 投资记录详情
	 */
	private void doQueryDJSRecordDetail() {
		JSONObject params = new JSONObject();
		params.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
		params.put("ZFDD", this.mZFDD);
		// onActionCompleted never reads the action name given here, so any successful reply fills
		// this screen.
		HttpReqs.doQueryDJSRecordDetail(mActivity, params, new HResHandlers(this,
				"doQueryDJSProductDetail"));
	}

	@Override
	public void onStartReq() {
		this.showLoadingDialog();
	}

	@Override
	public void onFinishReq() {
		this.dismissLoadingDialog();
	}

	@Override
	public void onActionCompleted(JSONObject reVal, String actionName) {
		String CPMC = reVal.optString("CPMC");
		String CPLX = reVal.optString("CPLX");
		String GMJE = reVal.optString("GMJE");
		String GMRQ = reVal.optString("GMRQ");
		String DQZT = reVal.optString("DQZT");
		String DQRQ = reVal.optString("DQRQ");
		String TLDD = reVal.optString("TLDD");
		String DJSDD = reVal.optString("DJSDD");
		String YJSY = reVal.optString("YJSY");
		String HKFS = reVal.optString("HKFS");
		String CPLL = reVal.optString("CPLL");
		String ZFKH = reVal.optString("ZFKH");
		String ZFKZ = reVal.optString("ZFKZ");
		String ZFYHMC = reVal.optString("ZFYHMC");
		String SKKH = reVal.optString("SKKH");
		String SKKZ = reVal.optString("SKKZ");
		String SKYHMC = reVal.optString("SKYHMC");
		String HKRQ = reVal.optString("HKRQ");
		this.tv_invested_amount.setText(MoneyFormat.formatMoney(GMJE));
		this.tv_estimated_amount.setText(MoneyFormat.formatMoney(YJSY));
		// getState returns an empty string for status "4" and for any unknown code. That hides the
		// tag with INVISIBLE, so it keeps its place in the layout.
		if (this.getState(DQZT).equals("")) {
			this.tv_purchase_tag.setVisibility(View.INVISIBLE);
		} else {
			this.tv_purchase_tag.setVisibility(View.VISIBLE);
			this.tv_purchase_tag.setText(this.getState(DQZT));
		}
		// CPLL holds a percent figure and is divided by 100 before getPercent, so "4.5" becomes
		// 0.045.
		double rate = Double.parseDouble(CPLL);
		this.tv_estimated_syl.setText(MoneyFormat.getPercent(rate / 100));
		// Both dates arrive in PC format and are shown in user format.
		this.tv_invennue_start.setText(DateFormat.fromatDateSTS(DateFormat.DATE_FORMAT_MODE_PC,
				DateFormat.DATE_FORMAT_MODE_USER, GMRQ));
		this.tv_invennue_end.setText(DateFormat.fromatDateSTS(DateFormat.DATE_FORMAT_MODE_PC,
				DateFormat.DATE_FORMAT_MODE_USER, DQRQ));
		// A card number of four or more characters is shown as the bank name, its last four digits
		// in brackets and the card type. For example, name "X" with number "6222001234567890" and
		// ZFKZ "01" gives "X(7890)储蓄卡". Any ZFKZ other than "01" gives 信用卡, and a shorter number
		// shows 理财宝 instead.
		if (ZFKH.length() >= 4) {
			this.tv_invennue_pay.setText(ZFYHMC
					+ "("
					+ ZFKH.substring(ZFKH.length() - 4)
					+ ")"
					+ (("01".equals(ZFKZ)) ? "储蓄卡" : "信用卡"));
		} else {
			this.tv_invennue_pay.setText("理财宝");
		}
		// The capital-return line shows the HKRQ date, not an amount.
		this.tv_capital_return.setText(DateFormat.fromatDateSTS(DateFormat.DATE_FORMAT_MODE_PC,
				DateFormat.DATE_FORMAT_MODE_USER, HKRQ));
		this.tv_invennue_method.setText(HKFS);
		this.tv_purchased_name.setText(CPMC);
		// The receiving card follows the same rule as the paying card, using SKKH, SKKZ and
		// SKYHMC.
		if (SKKH.length() >= 4) {
			this.tv_capital_target.setText(SKYHMC
					+ "("
					+ SKKH.substring(SKKH.length() - 4)
					+ ")"
					+ (("01".equals(SKKZ)) ? "储蓄卡" : "信用卡"));
		} else {
			this.tv_capital_target.setText("理财宝");
		}
	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		// A failed query shows the reply's "message" text in a dialog and leaves the views
		// unfilled.
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
	}

	@Override
	public void onActionCancel(String actionName) {
		this.showShortToast(R.string.cancel);
	}

	/**
	 * 得到状态
	 */
	private String getState(String DQZT) {
		// Maps "1" to 已受理, "2" to 投资中 and "3" to 申购失败. Every other value becomes an empty string.
		return "1".equals(DQZT) ? "已受理" : "2".equals(DQZT) ? "投资中"
				: "3".equals(DQZT) ? "申购失败" : "4".equals(DQZT) ? "" : "";
	}

	/**
	 * 跳转定期理财投资结果页
	 */
	public static void startActivity(Activity context, String ZFDD) {
		// Entry point for this screen: it puts the order key under "ZFDD", the extra that init
		// reads.
		Intent intent = new Intent(context, DJSPurchaseResultDetailActivity.class);
		intent.putExtra("ZFDD", ZFDD);
		context.startActivity(intent);
	}
}
