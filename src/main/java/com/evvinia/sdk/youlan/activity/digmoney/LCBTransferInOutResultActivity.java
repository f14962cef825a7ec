/*
 * Shows the result screen after a transfer in or out. init first sends a local broadcast whose
 * action is LCBFinanceInfoActivity's simple name. It then binds the views, turns the title bar's
 * right button into a "完成" button and reads the extras that the static startActivity puts.
 * initData uses those extras to pick the icon, state text, labels and which progress rows show,
 * from the status and the transfer direction. Leaving by button or back opens XLBMyFinanceActivity
 * with refreshData set, unless isBackToDJS is true, in which case the screen only finishes.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 转入转出结果
 */
public class LCBTransferInOutResultActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView iv_transfer_icon;
	private TextView tv_transfer_state;
	private TextView tv_fund_name;
	private TextView tv_transfer_amount;
	private TextView tv_transfer_order;
	private TextView tv_transfer_time;
	private TextView tv_stage_01_text;
	private TextView tv_stage_01_time;
	private TextView tv_stage_02_text;
	private TextView tv_stage_02_time;
	private TextView tv_stage_03_text;
	private TextView tv_stage_03_time;

	private RelativeLayout rl_transfer_subtime;// 转入提交时间布局
	private TextView tv_subtime_tag;// 申请或提交时间
	private LinearLayout ll_result_flow;// 转入流程

	/**
	 * Status codes compared case-insensitively in initData; any value other than F or P, such as
	 * "S" or an unknown code, takes the success branch.
	 */
	private static String SUCC = "S";
	private static String PROC = "P";
	private static String FAIL = "F";

	/**
	 * Static, so it is shared by every instance; onClick resets it to false after reading true, so
	 * a true value affects only one click.
	 */
	public static boolean isBackToDJS = false;
	/**
	 * Read with defaults in init: isApplyFund is true when the extra is absent, isFast is false.
	 */
	private boolean isApplyFund;
	private boolean isFast;
	/**
	 * These "" starting values are replaced in init by getStringExtra, which returns null for any
	 * key the intent lacks.
	 */
	private String mCPMC = "";
	private String mTLDD = "";
	private String mSLJE = "";
	private String mSLSJ = "";
	private String time2 = "";
	private String time3 = "";
	private String mStatus = "";

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_lcb_transfer_inout_result, 3);
	}

	@Override
	public void init() {

		// 发送转入转出结果的广播
		Intent intent = new Intent();
		// Sent before the extras are checked, so receivers registered for this action are notified
		// even when the screen then finishes for missing extras.
		intent.setAction(LCBFinanceInfoActivity.class.getSimpleName());
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

		tv_transfer_state = (TextView) findViewById(R.id.tv_transfer_state);
		tv_fund_name = (TextView) findViewById(R.id.tv_fund_name);
		tv_transfer_amount = (TextView) findViewById(R.id.tv_transfer_amount);
		tv_transfer_order = (TextView) findViewById(R.id.tv_transfer_order);
		tv_transfer_time = (TextView) findViewById(R.id.tv_transfer_time);

		tv_stage_01_text = (TextView) findViewById(R.id.tv_stage_01_text);
		tv_stage_01_time = (TextView) findViewById(R.id.tv_stage_01_time);

		tv_stage_02_text = (TextView) findViewById(R.id.tv_stage_02_text);
		tv_stage_02_time = (TextView) findViewById(R.id.tv_stage_02_time);

		tv_stage_03_text = (TextView) findViewById(R.id.tv_stage_03_text);
		tv_stage_03_time = (TextView) findViewById(R.id.tv_stage_03_time);

		iv_transfer_icon = (ImageView) findViewById(R.id.iv_transfer_icon);

		tv_subtime_tag = (TextView) findViewById(R.id.tv_subtime_tag);
		rl_transfer_subtime = (RelativeLayout) findViewById(R.id.rl_transfer_subtime);
		ll_result_flow = (LinearLayout) findViewById(R.id.ll_result_flow);

		// With the left button hidden, the screen can be left only through the right button or the
		// system back key.
		getTitlebarView().getLeftBtn().setVisibility(View.GONE);

		Button btnRight = getTitlebarView().getRightBtn();
		// The cast assumes the button sits in a RelativeLayout; full height with wrapped width
		// lets the button fit its text.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnRight
				.getLayoutParams();
		layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
		layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		btnRight.setLayoutParams(layoutParams);
		btnRight.setText("完成");
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setOnClickListener(this);

		// Without extras initData is never called, so the views keep their layout defaults until
		// finish takes effect.
		if (getIntent().getExtras() == null) {
			showShortToast("查询信息有误！");
			finish();
		} else {
			isApplyFund = getIntent().getBooleanExtra("isApplyFund", true);
			isFast = getIntent().getBooleanExtra("isFast", false);
			mCPMC = getIntent().getStringExtra("CPMC");
			mTLDD = getIntent().getStringExtra("TLDD");
			mSLJE = getIntent().getStringExtra("SLJE");
			mSLSJ = getIntent().getStringExtra("SLSJ");
			time2 = getIntent().getStringExtra("time2");
			time3 = getIntent().getStringExtra("time3");
			mStatus = getIntent().getStringExtra("status");
			initData();
		}
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		// 统计代码
		VdsAgent.onClick(this, v);
		// When isBackToDJS is true, the screen finishes without opening the finance screen that
		// onBackPressed starts.
		if (isBackToDJS) {
			isBackToDJS = false;
			finish();
		} else {
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		// The static flag is set before the start call so the opened screen can see it and reload;
		// finish then removes this result from the back stack.
		XLBMyFinanceActivity.refreshData = true;
		XLBMyFinanceActivity.startActivity(mActivity);
		finish();
	}

	@SuppressWarnings("deprecation")
	private void initData() {

		// 失败 隐藏流程进度
		if (mStatus.equalsIgnoreCase(FAIL)) {
			iv_transfer_icon.setImageResource(R.drawable.hlc_icon_fail);
			tv_transfer_state.setText(isApplyFund ? "转入提交失败" : "转出提交失败");

			rl_transfer_subtime.setVisibility(View.GONE);
			ll_result_flow.setVisibility(View.GONE);
		} else if (mStatus.equalsIgnoreCase(PROC)) {
			iv_transfer_icon.setImageResource(R.drawable.hlc_icon_zrpending);
			tv_transfer_state.setText("交易已受理，银行处理中");

			rl_transfer_subtime.setVisibility(View.GONE);
			ll_result_flow.setVisibility(View.GONE);
		} else {
			iv_transfer_icon.setImageResource(R.drawable.hlc_icon_succ);
			tv_transfer_state.setText(isApplyFund ? "转入提交成功" : "转出提交成功");

			rl_transfer_subtime.setVisibility(View.VISIBLE);
			ll_result_flow.setVisibility(View.VISIBLE);
		}

		// Runs after the status block, so for a transfer out with isFast the flow stays hidden
		// even on success.
		if (isApplyFund) {
			getTitlebarView().setTitle("转入结果");
			tv_stage_01_text.setText("转入成功");
			tv_stage_02_text.setText("开始计算收益");
			tv_stage_03_text.setText("收益到账");

			tv_subtime_tag.setText("转入提交时间");
		} else {
			getTitlebarView().setTitle("转出结果");
			tv_stage_01_text.setText("转出提交成功");
			tv_stage_02_text.setText("转出确认");
			tv_stage_03_text.setText("资金到账");

			tv_subtime_tag.setText("转出提交时间");
			if (isFast) {
				ll_result_flow.setVisibility(View.GONE);
			}
		}

		// The product name is fixed here; the CPMC extra read in init is not shown.
		tv_fund_name.setText("理财宝");// 产品名称
		tv_transfer_amount.setText(MoneyFormat.formatMoney(mSLJE) + "元");// 交易金额
		tv_transfer_order.setText(mTLDD);// 交易单号
		// Converts SLSJ from the PC date-time mode to the user mode.
		tv_transfer_time.setText(DateFormat.fromatDateSTS(
				DateFormat.DATE_TIME_FORMAT_MODE_PC,
				DateFormat.DATE_TIME_FORMAT_MODE_USER, mSLSJ));// 交易请求时间

		tv_stage_01_text.setTextColor(getResources().getColor(
				R.color.pay_combination));
		// 受理时间的时分秒
		tv_stage_01_time.setText("今天"
				+ DateFormat.fromatDateSTS(
						DateFormat.DATE_TIME_FORMAT_MODE_PC,
						"HH:mm:ss", mSLSJ));
		tv_stage_01_time.setTextColor(getResources().getColor(
				R.color.pay_combination));

		// time2 and time3 are shown exactly as passed in, without date formatting.
		tv_stage_02_time.setText(time2);// 第二个流程时间
		tv_stage_03_time.setText(time3);// 第三个流程时间

	}

	/**
	 * @param isApplyFund 转入或者转出
	 * @param time2 转入流程时间2
	 * @param time3 转入流程时间3
	 * @param status S 成功 P 处理中 F 失败
	 */
	public static void startActivity(Activity context, boolean isApplyFund,
			boolean isFast, String CPMC, String TLDD, String SLJE, String SLSJ,
			String time2, String time3, String status) {
		// The extra keys here must match those read in init; a renamed key would fall back to the
		// default or null there.
		Intent intent = new Intent(context, LCBTransferInOutResultActivity.class);
		intent.putExtra("isApplyFund", isApplyFund);
		intent.putExtra("isFast", isFast);
		intent.putExtra("CPMC", CPMC);
		intent.putExtra("TLDD", TLDD);
		intent.putExtra("SLJE", SLJE);
		intent.putExtra("SLSJ", SLSJ);
		intent.putExtra("time2", time2);
		intent.putExtra("time3", time3);
		intent.putExtra("status", status);
		context.startActivity(intent);
	}

}
