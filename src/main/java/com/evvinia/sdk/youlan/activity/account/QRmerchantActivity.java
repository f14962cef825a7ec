/*
 * Takes an amount for one merchant and starts paying it. On start it requests the payer's risk
 * limits and then, once that request completes or fails, the merchant's name and icon. Pressing
 * pay checks the amount against those limits and creates an order. The order's reply opens
 * PayCombinationActivity for a result with request code 1010, and a result whose code is "0000"
 * opens QrStateActivity and closes this screen. mPayMoney holds the amount parsed on the last
 * press and is reused for the order, the payment screen and the result screen.
 */
package com.evvinia.sdk.youlan.activity.account;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.ImageLoader;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.common.CustomKeybord;
import com.evvinia.sdk.youlan.constant.PayRiskinfo;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.pay.PayCombinationActivity;
import com.evvinia.sdk.youlan.pay.QrStateActivity;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 商户主扫详情页（提供金额输入）
 */

public class QRmerchantActivity extends BaseActivity implements View.OnClickListener, IHttpHandler {

	private ImageView ivMerchantIcon;

	private TextView tvMerchantName;

	private EditText etMoney;

	private Button btnMerchantPay;

	private InputMethodManager imm;
	/**
	 * mOutSysid falls back to mMemberUuid when StringUtil.isNull reports payMerchantId; the
	 * merchant lookup uses mMemberUuid while the order and payment use mOutSysid.
	 */
	private String mMemberUuid = "";
	private String mOutSysid = "";
	private String mType = "";
	/**
	 * Stays null until getPayRiskinfo succeeds; onClick treats null as limits not yet known.
	 */
	private PayRiskinfo mRiskInfo;
	private Long mPayMoney = 0L;

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_qr_merchant, 3);
	}

	@Override
	public void init() {
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		getTitlebarView().setTitle(R.string.qr_merchant_title);

		ivMerchantIcon = (ImageView) findViewById(R.id.iv_merchant_icon);
		tvMerchantName = (TextView) findViewById(R.id.tv_merchant_name);
		etMoney = (EditText) findViewById(R.id.et_money);
		etMoney.setFilters(new InputFilter[] { MoneyFormat.getInputFilter(2) });
		btnMerchantPay = (Button) findViewById(R.id.btn_merchant_pay);
		btnMerchantPay.setOnClickListener(this);

		if (getIntent() == null) {
			showShortToast("传入数据为空");
			finish();
		} else {
			mMemberUuid = getIntent().getStringExtra("memberUuid");
			mOutSysid = getIntent().getStringExtra("payMerchantId");
			if (StringUtil.isNull(mOutSysid)) {
				mOutSysid = mMemberUuid;
			}
			mType = getIntent().getStringExtra("type");
			// Only the risk request starts here; merchant info follows from its callback, so the
			// two requests run one after the other.
			getPayRiskinfo();
			CustomKeybord.showInput(mActivity, etMoney);
		}
	}

	private void getPayRiskinfo() {
		JSONObject params = new JSONObject();
		params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		params.put("ZFFS", "9999901");
		params.put("YWLX", "05");
		params.put("YWZL", "0526");
		params.put("DDLX", "2");
		HttpReqs.doGetPayRiskinfo(mActivity, params, new HResHandlers(this, "getPayRiskinfo"));
	}

	private void getMerchantInfo() {
		JSONObject params = new JSONObject();
		params.put("CXLX", "KPZF");
		params.put("SHBH", mMemberUuid);
		// MDBH here and SDBH in createOrder both fall back to "0001" when type is absent, so
		// lookup and order name the same value.
		params.put("MDBH", StringUtil.isNull(mType) ? "0001" : mType);
		HttpReqs.doGetMerchantInfo(mActivity, params, new HResHandlers(this, "getMerchantInfo"));
	}

	private void createOrder() {
		JSONObject params = new JSONObject();
		params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		params.put("YWLX", "05");
		params.put("DDLX", "2");
		params.put("DDJE", mPayMoney);
		params.put("YWZL", "0526");
		params.put("SHBH", mOutSysid);
		params.put("SDBH", StringUtil.isNull(mType) ? "0001" : mType);

		HttpReqs.doCreateOrder(mActivity, params, new HResHandlers(this, "createOrder"));
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 强制隐藏键盘
		// This uses the limits from the getPayRiskinfo response. A daily count limit of 0 blocks
		// payment before the amount is read. Without a response yet, the limits are requested again.
		if (mRiskInfo == null) {
			getPayRiskinfo();
		} else if (mRiskInfo.getDayLimitNum().equals(0L)) {
			showShortToast(R.string.qr_pay_limit_num);
		} else {
			String strMoney = etMoney.getText().toString();
			if (StringUtil.isNull(strMoney)) {
				showShortToast(R.string.qr_pay_money);
			} else {
				// The text passes through two MoneyFormat calls and must then parse as a Long; a
				// parse failure toasts its message and leaves the previous mPayMoney.
				String strFormatMonry = MoneyFormat.formatInputMoney(strMoney);
				strFormatMonry = MoneyFormat.formatMoneyStr(strFormatMonry);
				try {
					mPayMoney = Long.parseLong(strFormatMonry);
				} catch (Exception e) {
					showShortToast(e.getMessage());
					return;
				}

				// Zero or negative is refused first; then a per-payment limit of -1 lets any
				// amount through, otherwise the amount may equal the limit but not exceed it: with
				// a limit of 5000, 5000 creates an order and 5001 shows qr_pay_limit_money.
				if (mPayMoney <= 0) {
					showShortToast(R.string.qr_pay_money_zero);
				} else if (mRiskInfo.getPerLimitMoney() == -1 || mPayMoney <= mRiskInfo.getPerLimitMoney()) {
					createOrder();
				} else {
					showShortToast(R.string.qr_pay_limit_money);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result with data for request code 1010, the one given to
		// PayCombinationActivity, is handled; anything else leaves the screen as it is.
		if (RESULT_OK == resultCode && data != null) {
			if (1010 == requestCode) {
				String channelInfo = data.getStringExtra("msg");
				long LJJE = 0L;// 优惠金额
				boolean LJBZ = false;// 是否优惠
				String msg = "";
				String mBackTime = "";
				String payChannel = "";
				long mUserFee = 0L;

				try {
					// The "msg" extra is read as JSON; any failure is ignored and the defaults
					// above stand, so a bad payload still reaches the code check below with zero
					// amounts and LJBZ false.
					JSONObject infoObj = new JSONObject(channelInfo);
					LJJE = infoObj.optLong("LJJE");
					LJBZ = "1".equals(infoObj.optString("LJBZ"));
					msg = infoObj.optString("message");
					mBackTime = infoObj.optString("ZFSJ");
					payChannel = infoObj.optString("payChannel");
					mUserFee = infoObj.optLong("userFee");

				} catch (Exception e) {
				}
				// The account flag is written on every handled result, before and regardless of
				// the "0000" check.
				YouLanHomeActivity.mAccountInfo.isReduce = LJBZ;

				// Any code other than "0000" keeps this screen open with the amount still entered.
				if ("0000".equals(data.getStringExtra("code"))) {
					QrStateActivity.startActivity(mActivity, "10007", "1",
							tvMerchantName.getText().toString(), LJJE, mPayMoney.longValue(), LJBZ,
							msg, mBackTime, payChannel, mUserFee);
					finish();
				}
			}
		}
	}

	/** 请求网络 start */
	@Override
	public void onStartReq() {
		showLoadingDialog();
	}

	@Override
	public void onFinishReq() {
		dismissLoadingDialog();
	}

	@Override
	// 请求成功
	public void onActionCompleted(JSONObject reVal, String actionName) {
		if ("getPayRiskinfo".equals(actionName)) {
			// The risk reply is parsed into PayRiskinfo, and only then is merchant info requested.
			mRiskInfo = new PayRiskinfo(reVal);
			getMerchantInfo();

		} else if ("getMerchantInfo".equals(actionName)) {
			// 获取商户信息
			String MERCHANT_NAME = reVal.optString("SHMC");
			String GLIDE_PATH = reVal.optString("LGLJ");
			tvMerchantName.setText(StringUtil.isNull(MERCHANT_NAME) ? "" : MERCHANT_NAME);
			if (!StringUtil.isNull(GLIDE_PATH)) {
				ImageLoader loder = ImageLoader.getInstance();
				loder.displayImage(GLIDE_PATH, ivMerchantIcon);
			}
		} else if ("createOrder".equals(actionName)) {
			// The order number and SPBH from the reply go to the payment screen with mPayMoney and
			// mOutSysid, and 1010 ties its result back to onActivityResult.
			String orderNo = reVal.optString("DDBH");
			PayCombinationActivity.startForResultCombination(mActivity, "2", orderNo, "05", "0526",
					mPayMoney, mOutSysid, reVal.optString("SPBH"), 1010);

		}
	}

	@Override
	// 请求失败
	public void onActionFailed(JSONObject errorVal, String actionName) {
		// A failed risk request still loads merchant info so the name and icon appear; each
		// failure, this one included, shows the server message.
		if ("getPayRiskinfo".equals(actionName)) {
			getMerchantInfo();
		}
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
	}

	@Override
	// 取消请求
	public void onActionCancel(String actionName) {
		showShortToast(R.string.cancel);
	}

	/** 请求网络 end */

	public static void startActivity(Context context, String memberUuid, String type,
			String payMerchantId) {
		// payMerchantId may be null, in which case init falls back to memberUuid.
		Intent intent = new Intent(context, QRmerchantActivity.class);
		intent.putExtra("memberUuid", memberUuid);
		intent.putExtra("payMerchantId", payMerchantId);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

}
