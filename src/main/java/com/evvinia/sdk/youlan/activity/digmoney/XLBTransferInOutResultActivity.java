/*
 * Shows the result screen after money is moved into or out of a wealth product. startActivity
 * packs the product name, order number, amount, order time and two later stage times into Intent
 * extras. init binds the views, sets up the title bar and reads those extras back, then initData
 * fills the labels and a three-stage timeline, with wording chosen by isTransferOut. Opening the
 * screen sends a local broadcast. Leaving it, by the right title-bar button or by back, sets
 * XLBMyFinanceActivity.refreshData, reopens that screen and finishes this one.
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

public class XLBTransferInOutResultActivity extends BaseActivity implements View.OnClickListener {

	private boolean isTransferOut = false;// 转出为true,转入为false
	private String mCPMC = "";// 产品名称
	private String mTLDD = "";// 通联订单
	private String mDDJE = "";// 订单金额
	private String mDDSJ = "";// 订单时间
	/**
	 * Times for the second and third stages; they are shown as passed unless they equal the order
	 * time text.
	 */
	private String time2 = "";
	private String time3 = "";
	private TextView tv_transfer_state;
	private TextView tv_fund_name;
	private TextView tv_transfer_amount;
	private TextView tv_transfer_amount_tag;
	private TextView tv_transfer_order;
	private TextView tv_transfer_time;
	private TextView tv_transfer_time_tag;
	private TextView tv_stage_01_text;
	private TextView tv_stage_01_time;
	private TextView tv_stage_02_text;
	private TextView tv_stage_02_time;
	private TextView tv_stage_03_text;
	private TextView tv_stage_03_time;

	private ImageView iv_transfer_icon;
	private RelativeLayout rl_transfer_subtime;
	private LinearLayout ll_result_flow;

	public void setLayout() {
		setContentView(R.layout.activity_xlb_transfer_inout_result, 3);
	}

	public void init() {

		// Local broadcast whose action is XLBHomeActivity's simple class name, so only in-process
		// receivers registered for that exact string get it; it goes out on every init, even when
		// the screen then closes for lack of extras.
		Intent intent = new Intent();
		intent.setAction(XLBHomeActivity.class.getSimpleName());
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		tv_transfer_state = (TextView) findViewById(R.id.tv_transfer_state);
		tv_fund_name = (TextView) findViewById(R.id.tv_fund_name);
		tv_transfer_amount = (TextView) findViewById(R.id.tv_transfer_amount);
		tv_transfer_amount_tag = (TextView) findViewById(R.id.tv_transfer_amount_tag);
		tv_transfer_order = (TextView) findViewById(R.id.tv_transfer_order);
		tv_transfer_time = (TextView) findViewById(R.id.tv_transfer_time);
		tv_transfer_time_tag = (TextView) findViewById(R.id.tv_result_time_tag);

		tv_stage_01_text = (TextView) findViewById(R.id.tv_stage_01_text);
		tv_stage_01_time = (TextView) findViewById(R.id.tv_stage_01_time);

		tv_stage_02_text = (TextView) findViewById(R.id.tv_stage_02_text);
		tv_stage_02_time = (TextView) findViewById(R.id.tv_stage_02_time);

		tv_stage_03_text = (TextView) findViewById(R.id.tv_stage_03_text);
		tv_stage_03_time = (TextView) findViewById(R.id.tv_stage_03_time);

		iv_transfer_icon = (ImageView) findViewById(R.id.iv_transfer_icon);
		rl_transfer_subtime = (RelativeLayout) findViewById(R.id.rl_transfer_paytime);
		ll_result_flow = (LinearLayout) findViewById(R.id.ll_result_flow);

		// With the left button hidden, the only ways out are the 完成 button and back, and both end
		// in onBackPressed.
		getTitlebarView().getLeftBtn().setVisibility(View.GONE);

		Button btnRight = getTitlebarView().getRightBtn();
		// The cast assumes the button sits in a RelativeLayout; full height with wrapped width
		// lets the text 完成 fit the bar.
		android.widget.RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) btnRight
				.getLayoutParams();
		layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
		layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		btnRight.setLayoutParams(layoutParams);
		btnRight.setText("完成");
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setOnClickListener(this);

		// Views and the title bar are already set up, but with no extras there is nothing to show,
		// so the screen closes before initData runs.
		if (getIntent().getExtras() == null) {
			finish();
			return;
		}

		// Keys must match the ones written in startActivity; a missing boolean falls back to a
		// transfer in.
		isTransferOut = getIntent().getBooleanExtra("isTransferOut", false);
		mCPMC = getIntent().getStringExtra("CPMC");// 产品名称
		mTLDD = getIntent().getStringExtra("TLDD");// 通联订单
		mDDJE = getIntent().getStringExtra("DDJE");// 订单金额
		mDDSJ = getIntent().getStringExtra("DDSJ");// 订单时间
		time2 = getIntent().getStringExtra("time2");
		time3 = getIntent().getStringExtra("time3");

		initData();
	}

	/**
	 * 初始化界面数据
	 */
	private void initData() {

		if (isTransferOut) {// 转出
			getTitlebarView().setTitle("赎回");

			tv_transfer_state.setText("赎回提交成功");
			tv_stage_01_text.setText("转出提交成功");
			tv_transfer_amount_tag.setText("赎回金额");

			// 第二阶段：转出确认
			tv_stage_02_text.setText("转出确认");
			// 第三阶段：资金到账
			tv_stage_03_text.setText("资金到账");

			// 订单时间不需要显示
			rl_transfer_subtime.setVisibility(View.GONE);
			// Stage times set in either branch are replaced by the assignments at the end of
			// initData, so those decide what is shown.
			tv_stage_01_time.setText(mDDSJ);
			tv_stage_02_time.setText(time2);
			tv_stage_03_time.setText(time3);

		} else {// 转入
			getTitlebarView().setTitle("转入");

			tv_transfer_state.setText("转入提交成功");
			tv_stage_01_text.setText("转入成功");
			tv_transfer_amount_tag.setText("转入金额");
			// 第一阶段：转入成功
			tv_stage_01_time.setText(DateFormat.defulatFromatDateSTS(DateFormat.DATE_TIME_FORMAT_MODE_USER, mDDSJ));

			// 第二阶段：开始计算收益
			tv_stage_02_text.setText("开始计算收益");
			tv_stage_02_time.setText(time2);

			// 第三阶段：收益到账
			tv_stage_03_text.setText("收益到账");
			tv_stage_03_time.setText(time3);

			// 订单时间需要显示
			rl_transfer_subtime.setVisibility(View.VISIBLE);
		}

		// Fields after the branch are the same for both directions.
		tv_fund_name.setText(mCPMC);
		tv_transfer_amount.setText(MoneyFormat.formatMoney(mDDJE) + "元");
		tv_transfer_order.setText(mTLDD);// 订单号
		// The order time arrives in the PC date-time format and is converted to the user date-time
		// format.
		tv_transfer_time.setText(DateFormat.fromatDateSTS(DateFormat.DATE_TIME_FORMAT_MODE_PC,
				DateFormat.DATE_TIME_FORMAT_MODE_USER, mDDSJ));// 订单提交时间

		// Only the first stage is coloured, marking it as the step already done.
		tv_stage_01_text.setTextColor(getResources().getColor(R.color.pay_combination));
		// Stage one shows the order time converted to the date-only user format.
		tv_stage_01_time.setText(DateFormat.fromatDateSTS(DateFormat.DATE_TIME_FORMAT_MODE_PC,
				DateFormat.DATE_FORMAT_MODE_USER, mDDSJ));

		// A stage time is converted to a date only when its text equals the order time; otherwise
		// it is shown exactly as passed. For example, if time2 equals DDSJ, stage two shows the
		// same date as stage one.
		tv_stage_02_time.setText(mDDSJ.equals(time2) ? DateFormat.fromatDateSTS(DateFormat.DATE_TIME_FORMAT_MODE_PC,
				DateFormat.DATE_FORMAT_MODE_USER, time2) : time2);

		tv_stage_03_time.setText(mDDSJ.equals(time3) ? DateFormat.fromatDateSTS(DateFormat.DATE_TIME_FORMAT_MODE_PC,
				DateFormat.DATE_FORMAT_MODE_USER, time3) : time3);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		// Reports the click to the VdsAgent instrumentation before handling it like back.
		VdsAgent.onClick(this, v);
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// The static flag is set before the finance screen starts, so it is already true when that
		// screen runs.
		XLBMyFinanceActivity.refreshData = true;
		XLBMyFinanceActivity.startActivity(mActivity);
		finish();
	}

	/**
	 * Pass DDSJ in the PC date-time format, because initData converts it from that format.
	 */
	public static void startActivity(Activity context, boolean isTransferOut, String CPMC, String TLDD, String DDJE,
			String DDSJ, String time2, String time3) {

		Intent intent = new Intent(context, XLBTransferInOutResultActivity.class);
		intent.putExtra("isTransferOut", isTransferOut);
		intent.putExtra("CPMC", CPMC);
		intent.putExtra("TLDD", TLDD);
		intent.putExtra("DDJE", DDJE);
		intent.putExtra("DDSJ", DDSJ);
		intent.putExtra("time2", time2);
		intent.putExtra("time3", time3);

		context.startActivity(intent);
	}

}
