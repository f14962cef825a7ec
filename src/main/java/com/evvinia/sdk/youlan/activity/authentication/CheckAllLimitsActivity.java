/*
 * Shows the transaction limits that apply at each of four real-name verification levels. The
 * screen is filled from a JSON string passed in the launching intent. init binds the per-level
 * views, initData hands each level's limit array to setLinearLayout to fill that level's text
 * views, and hideLimitsInfo then collapses the levels below the user's current safety level.
 * Tapping a level header toggles its detail block. The IHttpHandler callbacks show a loading
 * dialog, forward a successful response to CheckLimitsDetailActivity and report failures in a
 * dialog.
 */
package com.evvinia.sdk.youlan.activity.authentication;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.activity.digmoney.HLCSupportCardListActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONException;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.PayLimitsInfo;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Collections;
import java.util.LinkedList;

/**
 * 查看全部等级限额
 * 
 * @ClassName: CheckAllLimitsActivity
 */
public class CheckAllLimitsActivity extends BaseActivity implements View.OnClickListener, IHttpHandler {

	/**
	 * Outer container for each level's section; Senior wraps section IV and Medium wraps section
	 * III, so the names do not follow the I–IV order.
	 */
	private LinearLayout llRealNameNone, llRealNameQuick, llRealNameSenior, llRealNameMedium;
	/**
	 * Limit blocks inside each section; hideLimitsInfo sets the blocks of levels below the current
	 * one to GONE.
	 */
	private LinearLayout ll_limits_level_I, ll_limits_level_II, ll_limits_level_III, ll_limits_level_IV;
	private ImageView iv_level_I, iv_level_II, iv_level_III, iv_level_IV;
	private TextView tv_details_I, tv_details_II, tv_details_III, tv_details_IV;

	/**
	 * Shared by all four levels: setLinearLayout points these at the views of whichever level it
	 * is filling, so they hold only the last level filled.
	 */
	private TextView tvChargeDetail, tvWithdrawDetail, tvTransferDetail01, tvTransferDetail02, tvConsumeDetail;
	private RelativeLayout rl_level_I, rl_level_II, rl_level_III, rl_level_IV;

	private Long mCurrentLevel = 0L;
	private LinkedList<Long> perLimitList = new LinkedList<>();//存放当前账户余额单笔限额的集合
	private LinkedList<Long> dayLimitList = new LinkedList<>();//存放当前账户余额单日限额的集合

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_my_authentication_alllimits, 3);
	}

	@Override
	public void init() {
		getTitlebarView().setTitle(R.string.all_limits_title);

		llRealNameNone = (LinearLayout) findViewById(R.id.ll_real_name_I);
		llRealNameQuick = (LinearLayout) findViewById(R.id.ll_real_name_II);
		llRealNameSenior = (LinearLayout) findViewById(R.id.ll_real_name_IV);
		llRealNameMedium = (LinearLayout) findViewById(R.id.ll_real_name_III);

		ll_limits_level_I = (LinearLayout) llRealNameNone.findViewById(R.id.ll_limits_info_I);
		iv_level_I = (ImageView) llRealNameNone.findViewById(R.id.iv_level_I);
		tv_details_I = (TextView) llRealNameNone.findViewById(R.id.tv_details_I);
		ll_limits_level_II = (LinearLayout) llRealNameQuick.findViewById(R.id.ll_limits_info_II);
		iv_level_II = (ImageView) llRealNameQuick.findViewById(R.id.iv_level_II);
		tv_details_II = (TextView) llRealNameQuick.findViewById(R.id.tv_details_II);
		ll_limits_level_III = (LinearLayout) llRealNameMedium.findViewById(R.id.ll_limits_info_III);
		iv_level_III = (ImageView) llRealNameMedium.findViewById(R.id.iv_level_III);
		tv_details_III = (TextView) llRealNameMedium.findViewById(R.id.tv_details_III);
		ll_limits_level_IV = (LinearLayout) llRealNameSenior.findViewById(R.id.ll_limits_info_IV);
		iv_level_IV = (ImageView) llRealNameSenior.findViewById(R.id.iv_level_IV);
		tv_details_IV = (TextView) llRealNameSenior.findViewById(R.id.tv_details_IV);

		rl_level_I = (RelativeLayout) findViewById(R.id.rl_level_I);
		rl_level_I.setOnClickListener(this);
		rl_level_II = (RelativeLayout) findViewById(R.id.rl_level_II);
		rl_level_II.setOnClickListener(this);
		rl_level_III = (RelativeLayout) llRealNameMedium.findViewById(R.id.rl_level_III);
		rl_level_III.setOnClickListener(this);
		rl_level_IV = (RelativeLayout) llRealNameSenior.findViewById(R.id.rl_level_IV);
		rl_level_IV.setOnClickListener(this);
		if (getIntent() == null) {
			showShortToast("请求数据为空");
			this.finish();
		}

		JSONObject reVal;
		try {
			// The limits arrive as a JSON string under the extra "allLevelInfo"; if parsing fails,
			// a toast is shown and init returns before any data is bound or any level is hidden.
			reVal = new JSONObject(getIntent().getExtras().getString("allLevelInfo"));
		} catch (JSONException e) {
			showShortToast(e.getMessage());
			return;
		}
		initData(reVal);
		// 隐藏当前等级小于该等级的信息
		mCurrentLevel = YouLanHomeActivity.mAccountInfo.safetyLevel;
		hideLimitsInfo(mCurrentLevel);

	}

	/**
	 * hide levels low than current level
	 * 
	 * @param level
	 */
	private void hideLimitsInfo(Long level) {
		switch (Integer.valueOf(level + "")) {
			case 1:
				iv_level_I.setVisibility(View.VISIBLE);
				break;
			case 2:
				ll_limits_level_I.setVisibility(View.GONE);
				iv_level_II.setVisibility(View.VISIBLE);
				break;
			case 3:
				ll_limits_level_I.setVisibility(View.GONE);
				ll_limits_level_II.setVisibility(View.GONE);
				iv_level_III.setVisibility(View.VISIBLE);
				break;
			case 4:
				ll_limits_level_I.setVisibility(View.GONE);
				ll_limits_level_II.setVisibility(View.GONE);
				ll_limits_level_III.setVisibility(View.GONE);
				iv_level_IV.setVisibility(View.VISIBLE);
				break;

		}
	}

	/**
	 * 显示全部限额返回数据
	 * 
	 * @param reVals
	 */
	private void initData(JSONObject reVals) {
		// A null object shows a toast and finishes. Otherwise the four arrays are read in a fixed
		// order, and the number passed with each one picks the section it fills.
		if (StringUtil.isNull(reVals)) {
			showShortToast("限额信息为空");
			finish();
		} else {
			setLinearLayout(reVals.optJSONArray("YIJEDLB"), 1);
			setLinearLayout(reVals.optJSONArray("ERJEDLB"), 2);
			setLinearLayout(reVals.optJSONArray("SAJEDLB"), 3);
			setLinearLayout(reVals.optJSONArray("SIJEDLB"), 4);
		}
	}

	/**
	 * 设置各等级用户不同交易限额
	 * 
	 * @param cashLevel
	 * @param safetyLevel 实名交易等级
	 */
	private void setLinearLayout(JSONArray cashLevel, int safetyLevel) {
		// A null or empty array leaves that level's text views with their layout defaults.
		if (!StringUtil.isNull(cashLevel)) {
			if (cashLevel.length() > 0) {
				switch (safetyLevel) {
					case 1:
						tvChargeDetail = (TextView) llRealNameNone.findViewById(R.id.tv_limits_charge_detail_I);
						tvWithdrawDetail = (TextView) llRealNameNone.findViewById(R.id.tv_limits_withdraw_detail_I);
						tvTransferDetail01 = (TextView) llRealNameNone.findViewById(R.id.tv_limits_transfer_detail_01_I);
						tvTransferDetail02 = (TextView) llRealNameNone.findViewById(R.id.tv_limits_transfer_detail_02_I);
						tvConsumeDetail = (TextView) llRealNameNone.findViewById(R.id.tv_limits_consume_detail_I);
						break;
					case 2:
						tvChargeDetail = (TextView) llRealNameQuick.findViewById(R.id.tv_limits_charge_detail_II);
						tvWithdrawDetail = (TextView) llRealNameQuick.findViewById(R.id.tv_limits_withdraw_detail_II);
						tvTransferDetail01 = (TextView) llRealNameQuick.findViewById(R.id.tv_limits_transfer_detail_01_II);
						tvTransferDetail02 = (TextView) llRealNameQuick.findViewById(R.id.tv_limits_transfer_detail_02_II);
						tvConsumeDetail = (TextView) llRealNameQuick.findViewById(R.id.tv_limits_consume_detail_II);
						break;
					case 3:
						tvChargeDetail = (TextView) llRealNameMedium.findViewById(R.id.tv_limits_charge_detail_III);
						tvWithdrawDetail = (TextView) llRealNameMedium.findViewById(R.id.tv_limits_withdraw_detail_III);
						tvTransferDetail01 = (TextView) llRealNameMedium.findViewById(R.id.tv_limits_transfer_detail_01_III);
						tvTransferDetail02 = (TextView) llRealNameMedium.findViewById(R.id.tv_limits_transfer_detail_02_III);
						tvConsumeDetail = (TextView) llRealNameMedium.findViewById(R.id.tv_limits_consume_detail_III);
						break;
					case 4:
						tvChargeDetail = (TextView) llRealNameSenior.findViewById(R.id.tv_limits_charge_detail_IV);
						tvWithdrawDetail = (TextView) llRealNameSenior.findViewById(R.id.tv_limits_withdraw_detail_IV);
						tvTransferDetail01 = (TextView) llRealNameSenior.findViewById(R.id.tv_limits_transfer_detail_01_IV);
						tvTransferDetail02 = (TextView) llRealNameSenior.findViewById(R.id.tv_limits_transfer_detail_02_IV);
						tvConsumeDetail = (TextView) llRealNameSenior.findViewById(R.id.tv_limits_consume_detail_IV);
						break;
				}
				// Cleared for each level, so consume limits from an earlier level do not affect
				// this level's max/min.
				perLimitList.clear();
				dayLimitList.clear();

				int rechargeCount = 0;//充值限额计数器
				int withdrawCount = 0;//提现限额计数器
				int transferCount01 = 0;//圈存限额计数器
				int consumeCount = 0;//消费限额
				int financialCount = 0;//扫一扫付款限额
				int transferCount02 = 0;//转账（监管）
				for (int i = 0; i < cashLevel.length(); i++) {
					PayLimitsInfo data = new PayLimitsInfo(cashLevel.optJSONObject(i));

					// The counter keeps only the first entry of type "10"; later ones are ignored.
					// A null or zero day limit shows "未开启", -1 shows a special text, and any other
					// value is inserted into the string template.
					if ("10".equals(data.getTradeType()) && rechargeCount == 0) {// 充值限额
						if (!StringUtil.isNull(data.getDayLimit()) && 0 != data.getDayLimit()) {
							// A day limit of -1 also turns the text into a link to the list of
							// supported bank cards.
							if (data.getDayLimit() == -1) {
								tvChargeDetail.setText("参看银行限额");
								tvChargeDetail.setTextColor(getResources().getColor(R.color.ime_text_color0));
								tvChargeDetail.setOnClickListener(new View.OnClickListener() {
									@Override
									@Instrumented
									public void onClick(View v) { // 进入银行限额可充值银行列表
										VdsAgent.onClick(this, v);
										HLCSupportCardListActivity.startActivity(mActivity, "", true);
									}
								});
							} else {
								String amountHint = this.getResources().getString(R.string.limits_charge_detail);
								// For example, a day limit of 5000 is passed to formatMoneyInt as
								// "5000", and the result fills the template's placeholder.
								tvChargeDetail.setText(String.format(amountHint, MoneyFormat.formatMoneyInt(data.getDayLimit() + "")));
							}
						} else {
							tvChargeDetail.setText("未开启");
						}
						rechargeCount++;
					} else if ("50".equals(data.getTradeType()) && withdrawCount == 0) {// 提现限额
						if (!StringUtil.isNull(data.getDayLimit()) && 0 != data.getDayLimit()) {
							if (data.getDayLimit() == -1) {
								tvWithdrawDetail.setText("不限额");
							} else {
								String amountHint = this.getResources().getString(R.string.limits_withdraw_detail);
								tvWithdrawDetail.setText(String.format(amountHint, MoneyFormat.formatMoneyInt(data.getDayLimit() + "")));
							}
						} else {
							tvWithdrawDetail.setText("未开启");
						}
						withdrawCount++;
					} else if ("30".equals(data.getTradeType()) && transferCount01 == 0) {// 圈存账号
						if (!StringUtil.isNull(data.getDayLimit()) && 0 != data.getDayLimit()) {
							if (data.getDayLimit() == -1) {
								tvTransferDetail01.setText("更多信息请参看详情");
							} else {
								String amountHint = this.getResources().getString(R.string.limits_transfer_detail);
								tvTransferDetail01.setText(String.format(amountHint, MoneyFormat.formatMoneyInt(data.getDayLimit() + "")));
							}
						} else {
							tvTransferDetail01.setText("未开启");
						}
						transferCount01++;
					} else if ("31".equals(data.getTradeType()) && transferCount02 == 0) {// 转账账号
						if (!StringUtil.isNull(data.getDayLimit()) && 0 != data.getDayLimit()) {
							if (data.getDayLimit() == -1) {
								tvTransferDetail02.setText("更多信息请参看详情");
							} else {
								String amountHint = this.getResources().getString(R.string.limits_transfer_detail);
								tvTransferDetail02.setText(String.format(amountHint, MoneyFormat.formatMoneyInt(data.getDayLimit() + "")));
							}
						} else {
							tvTransferDetail02.setText("未开启");
						}
						transferCount02++;
					} else if (("04".equals(data.getTradeType()) || "01".equals(data.getTradeType()) || "05".equals(data.getTradeType())) && consumeCount == 0) { // 消费限额
						tvConsumeDetail.setText("更多信息请参看详情");
						if (data.getDayLimit() != null) {
							dayLimitList.add(data.getDayLimit());
						}
					} else if ("08".equals(data.getTradeType()) && financialCount == 0) {
					}
				}
				// Runs only when some consume entry had a day limit; otherwise the line keeps the
				// detail-only text set in the loop.
				if (!dayLimitList.isEmpty()) {
					setConsumeValue(tvConsumeDetail, consumeCount);
				}
			}
		}
	}

	/**
	 * Builds the consume line from dayLimitList. Callers must make sure the list is not empty,
	 * because Collections.max and min throw NoSuchElementException on an empty collection.
	 */
	private void setConsumeValue(TextView tvConsumeDetail, int consumeCount) {
		Long maxDaylimit = Collections.max(dayLimitList);//取dayLimitList集合中的最大值
		Long minDaylimit = Collections.min(dayLimitList);//取dayLimitList集合中的最小值
		// With [-1, 3000], the minimum is -1, so only the detail text is shown. With [500, 3000],
		// the maximum of 3000 is formatted into the template and the detail suffix is added.
		if (minDaylimit == -1) {//消费类任何一种单日限额均=-1
			tvConsumeDetail.setText("更多信息请参看详情");
		} else {
			String amountHint = this.getResources().getString(R.string.limits_consume_detail);
			tvConsumeDetail.setText(String.format(amountHint, MoneyFormat.formatMoneyInt(maxDaylimit + "")) + "，更多信息请参看详情");
		}
		consumeCount++;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		// The click is reported to the GrowingIO agent before the view id is dispatched.
		VdsAgent.onClick(this, v);
		int vId = v.getId();
		// Each header toggles the detail block inside its own level's container.
		if (vId == R.id.rl_level_I) {
			toggleVisibility(llRealNameNone);
		} else if (vId == R.id.rl_level_II) {
			toggleVisibility(llRealNameQuick);
		} else if (vId == R.id.rl_level_III) {
			toggleVisibility(llRealNameMedium);
		} else if (vId == R.id.rl_level_IV) {
			toggleVisibility(llRealNameSenior);
		} else if (vId == R.id.tv_details_I | vId == R.id.tv_details_II | vId == R.id.tv_details_III | vId == R.id.tv_details_IV) {
			doGetLimitsDetail();
		}
	}

	/**
	 * 各等级用户点击限额查询详情
	 */
	private void doGetLimitsDetail() {
		JSONObject params = new JSONObject();
		// 用户编号
		params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
	}

	private void toggleVisibility(LinearLayout v) {
		// Looks up the child with id ll_limits_info inside the given container and switches it
		// between VISIBLE and GONE.
		LinearLayout ll_limits_info = (LinearLayout) v.findViewById(R.id.ll_limits_info);
		if (ll_limits_info.getVisibility() == View.VISIBLE) {
			ll_limits_info.setVisibility(View.GONE);
		} else {
			ll_limits_info.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onStartReq() {
		// Paired with onFinishReq, which dismisses the same loading dialog.
		showLoadingDialog();
	}

	@Override
	public void onFinishReq() {
		dismissLoadingDialog();
	}

	@Override
	public void onActionCompleted(final JSONObject reVal, final String actionName) {
		// The whole response is passed as a string under "LimitsDetailInfo", which
		// CheckLimitsDetailActivity reads.
		Bundle bundle = new Bundle();
		bundle.putString("LimitsDetailInfo", reVal.toString());
		toActivity(CheckLimitsDetailActivity.class, bundle, false);

	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		// The dialog text is the "message" field of the error object.
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
	}

	@Override
	public void onActionCancel(final String actionName) {
		// A cancelled request only shows a short toast and leaves the screen as it is.
		showShortToast(R.string.cancel);
	}

}
