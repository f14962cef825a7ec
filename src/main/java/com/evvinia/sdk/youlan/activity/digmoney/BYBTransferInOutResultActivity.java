/*
 * Displays the outcome of a transfer into or out of a fund, built from the intent extras that
 * startActivity writes. init sends a local broadcast, binds the views and turns the titlebar's
 * right button into a "完成" button, then reads the extras and hands off to initData. initData makes
 * two independent choices: the status picks the icon, the headline and which sections show, and
 * isApplyFund picks the title and every label. Leaving through the right button or the back key
 * normally reopens XLBMyFinanceActivity with its static refreshData flag set, unless the static
 * isBackToDJS flag was raised, in which case the page only closes.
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
 * 百赢宝转入转出结果
 * 
 */
public class BYBTransferInOutResultActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * initData compares the status case-insensitively against FAIL and PROC only, so any other
	 * value, including an unknown one, is shown as success.
	 */
	private static String SUCC = "S"; // 成功
	private static String PROC = "P"; // 处理中
	private static String FAIL = "F"; // 失败

	private ImageView iv_transfer_icon;
	private TextView tv_transfer_state;
	private TextView tv_byb_amount_tag;
	private TextView tv_fund_name;
	private TextView tv_transfer_amount;
	private TextView tv_transfer_order;
	private TextView tv_transfer_time;
	private RelativeLayout rl_transfer_subtime;
	private TextView tv_sub_time_tag;

	private LinearLayout ll_result_flow;
	private TextView tv_stage_01_text;
	private TextView tv_stage_01_time;
	private TextView tv_stage_02_text;
	private TextView tv_stage_02_time;
	private TextView tv_stage_03_text;
	private TextView tv_stage_03_time;

	private String mCPMC = ""; // 产品名称
	private String mTLDD = ""; // 申请订单
	private String mSLJE = ""; // 申请金额
	/**
	 * Shown twice: as a full date-time in the submit-time row and as a time of day on stage one.
	 */
	private String mSLSJ = ""; // 申请时间(处理中或失败不返回)
	/**
	 * time2 and time3 go straight into the stage two and three time views with no date formatting.
	 */
	private String time2 = ""; // 预计份额确认时间YYYYMMDD
	private String time3 = ""; // 预计2次确认时间(赎回zfsj, 申购yjfesj);申购：这里显示预计份额确认时间yjfesj；赎回：这里显示实际资金到账时间zfsj
	private String mStatus = ""; // 返回结果状态 S 成功   P 处理中   F  失败
	/**
	 * Read from the extra "isApplyFund" with a default of true, so a caller that omits it gets the
	 * transfer-in wording.
	 */
	private boolean isApplyFund; // 申购
	/**
	 * Static, so it is shared across instances and outlives this page; onClick clears it after use
	 * so the next result page takes the normal exit.
	 */
	public static boolean isBackToDJS = false;

	@Override
	public void setLayout() {

		setContentView(R.layout.activity_byb_transfer_inout_result, 3);
	}

	// 界面初始化
	@Override
	public void init() {
		// The action is the simple class name of LCBFinanceInfoActivity, so only receivers
		// registered locally for that exact string get it; it is sent on every init, before the
		// extras are checked.
		Intent intent = new Intent();
		intent.setAction(LCBFinanceInfoActivity.class.getSimpleName());
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

		tv_transfer_state = (TextView) findViewById(R.id.tv_transfer_state);
		tv_byb_amount_tag = (TextView) findViewById(R.id.tv_byb_amount_tag);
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

		tv_sub_time_tag = (TextView) findViewById(R.id.tv_sub_time_tag);

		iv_transfer_icon = (ImageView) findViewById(R.id.iv_transfer_icon);
		rl_transfer_subtime = (RelativeLayout) findViewById(R.id.rl_transfer_subtime);

		ll_result_flow = (LinearLayout) findViewById(R.id.ll_result_flow);

		// With the left button hidden, the only ways out are the right button and the back key,
		// and both go through onClick or onBackPressed.
		getTitlebarView().getLeftBtn().setVisibility(View.GONE);
		Button right = getTitlebarView().getRightBtn();

		// The cast assumes the right button's parent is a RelativeLayout; the button fills the
		// bar's height and wraps its width so the text fits.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) right.getLayoutParams();
		layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
		layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		right.setLayoutParams(layoutParams);

		right.setText("完成");
		right.setVisibility(View.VISIBLE);
		right.setOnClickListener(this);

		// With no extras the page shows a toast and closes, and initData never runs, so the views
		// keep their layout defaults.
		if (getIntent().getExtras() == null) {
			showShortToast("查询信息有误！");
			finish();
		} else {
			isApplyFund = getIntent().getBooleanExtra("isApplyFund", true);//默认为申购
			mCPMC = getIntent().getStringExtra("CPMC"); // 产品名称 希财宝\短期理财
			mTLDD = getIntent().getStringExtra("TLDD"); // 申请订单
			mSLJE = getIntent().getStringExtra("SLJE"); // 申请金额
			mSLSJ = getIntent().getStringExtra("SLSJ"); // 申请时间
			time2 = getIntent().getStringExtra("time2");
			time3 = getIntent().getStringExtra("time3");
			mStatus = getIntent().getStringExtra("status"); //决定图片和标题

			// Must run after every findViewById above, because initData writes to those views.
			initData();
		}
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// When the flag is set, the page finishes without going through onBackPressed, so
		// XLBMyFinanceActivity is neither flagged nor started.
		if (isBackToDJS) {
			isBackToDJS = false;
			finish();
		} else {
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the default back behaviour is replaced: the flag
		// is set first, the finance page is started, and this page is finished so it leaves the
		// back stack.
		XLBMyFinanceActivity.refreshData = true;
		XLBMyFinanceActivity.startActivity(mActivity);
		finish();
	}

	/**
	 * Example: status "p" with isApplyFund false gives the pending icon and the "交易受理成功,等待份额确认"
	 * headline, hides the submit-time row, shows the flow, and uses the 转出 title and stage labels.
	 */
	private void initData() {

		// 显示界面
		/* 赎回与申购流程有差异
		 * 赎回会有三个节点上的文字描述不一样
		 * */
		if(mStatus.equalsIgnoreCase(FAIL)) { // 失败
			iv_transfer_icon.setImageResource(R.drawable.hlc_icon_fail);
			tv_transfer_state.setText(isApplyFund ? "转入提交失败" : "转出提交失败");
			rl_transfer_subtime.setVisibility(View.GONE);
			ll_result_flow.setVisibility(View.GONE);
		} else if(mStatus.equalsIgnoreCase(PROC)) { // 处理中
			iv_transfer_icon.setImageResource(R.drawable.hlc_icon_zrpending);
			tv_transfer_state.setText("交易受理成功,等待份额确认");
			rl_transfer_subtime.setVisibility(View.GONE);
			ll_result_flow.setVisibility(View.VISIBLE);
		} else { // 成功
			iv_transfer_icon.setImageResource(R.drawable.hlc_icon_succ);
			tv_transfer_state.setText(isApplyFund ? "转入提交成功" : "转出提交成功");
			rl_transfer_subtime.setVisibility(View.VISIBLE);
			ll_result_flow.setVisibility(View.VISIBLE);
		}
		
		if(isApplyFund) { // 申购
			getTitlebarView().setTitle("转入结果");
			
			tv_stage_01_text.setText("受理成功");
			tv_stage_02_text.setText("开始计算收益");
			tv_stage_03_text.setText("收益到账");
			tv_byb_amount_tag.setText("转入金额");
			tv_sub_time_tag.setText("转入提交时间");
		} else { // 赎回
			getTitlebarView().setTitle("转出结果");
			
			tv_stage_01_text.setText("转出提交成功");
			tv_stage_02_text.setText("转出确认");
			tv_stage_03_text.setText("资金到账");
			tv_byb_amount_tag.setText("转出金额");
			tv_sub_time_tag.setText("转出提交时间");
		}
		
		tv_fund_name.setText(mCPMC);
		// The raw amount string goes through MoneyFormat, and "元" is appended afterwards.
		tv_transfer_amount.setText(MoneyFormat.formatMoney(mSLJE) + "元");
		tv_transfer_order.setText(mTLDD);
		// Converts mSLSJ from the PC date-time pattern into the user-facing date-time pattern.
		tv_transfer_time.setText(DateFormat.fromatDateSTS(DateFormat.DATE_TIME_FORMAT_MODE_PC, DateFormat.DATE_TIME_FORMAT_MODE_USER, mSLSJ));

		// Only stage one is recoloured, to mark it as reached; the text and time of stages two and
		// three keep their layout colours.
		tv_stage_01_text.setTextColor(getResources().getColor(R.color.pay_combination));
		// "今天" is prefixed to the time of day taken from mSLSJ, so stage one always reads as
		// today.
		tv_stage_01_time.setText("今天"	+ DateFormat.fromatDateSTS(DateFormat.DATE_TIME_FORMAT_MODE_PC, "HH:mm:ss", mSLSJ));
		tv_stage_01_time.setTextColor(getResources().getColor(R.color.pay_combination));
		tv_stage_02_time.setText(time2);
		tv_stage_03_time.setText(time3);

	}

	/**
	 * @param context
	 * @param isForIn 是否申购
	 * @param cpmc	产品名称 希财宝\短期理财
	 * @param tldd	申请订单
	 * @param slje	申请金额
	 * @param slsj	申请时间(处理中或失败不返回)
	 * @param time2	预计份额确认时间YYYYMMDD
	 * @param time3 预计2次确认时间(赎回zfsj, 申购yjfesj);申购：这里显示预计份额确认时间yjfesj；赎回：这里显示实际资金到账时间zfsj
	 * @param status	返回结果状态
	 */
	public static void startActivity(Activity context, boolean isForIn, String cpmc, String tldd, String slje, String slsj, String time2, String time3, String status) {
		// These keys must match the ones init reads; note that isForIn is stored under
		// "isApplyFund".
		Intent intent = new Intent(context, BYBTransferInOutResultActivity.class);
		intent.putExtra("isApplyFund", isForIn);
		intent.putExtra("CPMC", cpmc);
		intent.putExtra("TLDD", tldd);
		intent.putExtra("SLJE", slje);
		intent.putExtra("SLSJ", slsj);
		intent.putExtra("time2", time2);
		intent.putExtra("time3", time3);
		intent.putExtra("status", status);
		context.startActivity(intent);
	}

}
