/*
 * Confirms that a scheduled transfer-in or scheduled redemption was set up, showing when the first
 * two transfers happen and that later ones follow on the chosen day of each month. init reads the
 * day, mode flag, product JSON string and asset object from the Intent built by startActivity,
 * fills the texts, then sends a local broadcast whose action is XLBHomeActivity's simple class
 * name. The right title-bar button opens XLBRegularInOutRecordActivity with the same mode, product
 * string and asset, then closes this screen.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.bean.PersonalAssetsVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONException;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class XLBRegularInOutResultActivity extends BaseActivity implements View.OnClickListener {

	private TextView tv_transfer_state, tv_stage_01_text, tv_stage_02_text, tv_stage_03_text;
	private ImageView iv_transfer_icon;
	private String mDSRQ = "";// 定时日期
	private boolean isRegularOut = false;// 定时赎回：true

	private PersonalAssetsVo mAsset;// 零钱包资产账户对象
	private String XLB_PRO;
	private JSONObject mProduct;

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_xlb_transfer_in_regular_result, 3);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void init() {
		// The back button is hidden, so the right button is the way out of this screen.
		getTitlebarView().getLeftBtn().setVisibility(View.GONE);
		Button btnRight = getTitlebarView().getRightBtn();
		// The right button is resized to wrap its text and fill the title bar's height.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnRight.getLayoutParams();
		layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
		layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		btnRight.setLayoutParams(layoutParams);
		btnRight.setText("完成");
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setOnClickListener(this);

		tv_transfer_state = (TextView) findViewById(R.id.tv_transfer_state);
		tv_stage_01_text = (TextView) findViewById(R.id.tv_stage_01_text);
		tv_stage_02_text = (TextView) findViewById(R.id.tv_stage_02_text);
		tv_stage_03_text = (TextView) findViewById(R.id.tv_stage_03_text);
		iv_transfer_icon = (ImageView) findViewById(R.id.iv_transfer_icon);

		if (getIntent().getExtras() == null) {
			finish();
		}
		mDSRQ = getIntent().getStringExtra("DSRQ");
		isRegularOut = getIntent().getBooleanExtra("isRegularOut", false);
		XLB_PRO = getIntent().getStringExtra("XLB_PRO");
		mAsset = (PersonalAssetsVo) getIntent().getSerializableExtra("XLB_Asset");
		// XLB_PRO must be valid JSON; if parsing fails, init returns here, so the mode texts are
		// not filled and no broadcast is sent.
		try {
			mProduct = new JSONObject(XLB_PRO);
		} catch (JSONException e) {
			return;
		}
		if (isRegularOut) {
			getTitlebarView().setTitle("定时赎回");
			tv_transfer_state.setText("定时赎回设置成功!");
			// DSRQ is parsed as the day of month, and the two month numbers come from DateFormat's
			// first and second transfer month helpers for that day.
			tv_stage_01_text
					.setText("第一笔资金将在" + DateFormat.getFirstTransMonth(Integer.parseInt(mDSRQ)) + "月" + mDSRQ + "日赎回到银行卡");
			tv_stage_02_text.setText(
					"第二笔资金将在" + DateFormat.getSecondTransMonth(Integer.parseInt(mDSRQ)) + "月" + mDSRQ + "日赎回到银行卡");
			tv_stage_03_text.setText("后续将在每月" + mDSRQ + "日自动赎回");
		} else {
			getTitlebarView().setTitle("定时转入");
			tv_transfer_state.setText("定时转入设置成功!");
			tv_stage_01_text.setText("第一笔资金将在" + DateFormat.getFirstTransMonth(Integer.parseInt(mDSRQ)) + "月" + mDSRQ + "日转入");
			tv_stage_02_text.setText("第二笔资金将在" + DateFormat.getSecondTransMonth(Integer.parseInt(mDSRQ)) + "月" + mDSRQ + "日转入");
			tv_stage_03_text.setText("后续将在每月" + mDSRQ + "日自动转入,享受收益");
		}
		// A local broadcast only reaches receivers in this app that are registered for the action
		// named after XLBHomeActivity.
		Intent intent = new Intent();
		intent.setAction(XLBHomeActivity.class.getSimpleName());
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// Passes on the mode, product string and asset so the record list opens for the same plan.
		XLBRegularInOutRecordActivity.startActivity(mActivity, isRegularOut, XLB_PRO, mAsset);
		finish();// 关闭交易完成界面
	}

	/**
	 * 打开定时转入/赎回设置结果页
	 * 
	 * @param context
	 * @param dsrq
	 * @param isRegularOut
	 * @param XLB_PRO
	 * @param asset
	 */
	public static void startActivity(Activity context, String dsrq, boolean isRegularOut, String XLB_PRO, PersonalAssetsVo asset) {
		// These extra keys must match the ones read in init.
		Intent intent = new Intent(context, XLBRegularInOutResultActivity.class);
		intent.putExtra("DSRQ", dsrq);
		intent.putExtra("isRegularOut", isRegularOut);
		intent.putExtra("XLB_PRO", XLB_PRO);
		intent.putExtra("XLB_Asset", asset);
		context.startActivity(intent);
	}

}
