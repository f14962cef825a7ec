/*
 * Binds a bank card to the 理财宝 account. init shows the card passed in the intent and finishes at
 * once if that extra is missing or of the wrong type. The user may pick another card through
 * DJSBindCardListActivity (request code 1), which replaces the displayed card and the TLXY
 * protocol number held in mTLXY. Ticking the agreement checkbox enables the next button, and a
 * confirm dialog then sends the open-account request. On success the activity opens
 * LCBTransferInOutActivity with the same JGBH, SHBH and CPDM and closes itself.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.AgreementH5Activity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.bean.DJSCardItem;
import com.evvinia.sdk.youlan.adapter.bean.LastBindBankCardInfoVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 理财宝绑定银行卡
 */
public class LCBBindCardActivity extends BaseActivity implements View.OnClickListener, IHttpHandler {
	/**
	 * Card passed in by startActivity; only its TLXY and display fields are read, once, in init.
	 */
	private LastBindBankCardInfoVo mCardInfo;

	private String mJGBH = "";
	private String mSHBH = "";
	private String mCPDM = "";
	/**
	 * Protocol number sent as TLXY when opening the account; set from the initial card and
	 * overwritten by each card picked in onActivityResult.
	 */
	private String mTLXY = "";

	private RelativeLayout rl_change_bank;
	private ImageView iv_bank_icon;
	private TextView tv_bank_name;
	private TextView tv_bank_limit;
	private TextView tv_agreement;
	private Button btn_next_step;
	private CheckBox cb_agree;

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_lcb_bind_card, 3);
	}

	@Override
	public void init() {
		getTitlebarView().setTitle("理财宝");

		rl_change_bank = (RelativeLayout) findViewById(R.id.rl_change_bank);
		iv_bank_icon = (ImageView) findViewById(R.id.iv_bank_icon);
		tv_bank_name = (TextView) findViewById(R.id.tv_bank_name);
		tv_bank_limit = (TextView) findViewById(R.id.tv_bank_limit);
		cb_agree = (CheckBox) findViewById(R.id.cb_agree);
		tv_agreement = (TextView) findViewById(R.id.tv_agreement);
		btn_next_step = (Button) findViewById(R.id.btn_next_step);

		rl_change_bank.setOnClickListener(this);
		tv_agreement.setOnClickListener(this);
		btn_next_step.setOnClickListener(this);
		cb_agree.setOnClickListener(this);

		// The instanceof check also rejects a null extra, so any caller that omits cardInfo lands
		// in the else branch.
		if (getIntent().getExtras() != null
				&& getIntent().getSerializableExtra("cardInfo") instanceof LastBindBankCardInfoVo) {
			mCardInfo = (LastBindBankCardInfoVo) getIntent().getSerializableExtra("cardInfo");
			mTLXY = mCardInfo.getTLXY();
			mJGBH = getIntent().getStringExtra("JGBH");
			mSHBH = getIntent().getStringExtra("SHBH");
			mCPDM = getIntent().getStringExtra("CPDM");

			initLayout(mCardInfo.getYHID(), mCardInfo.getYHMC(), mCardInfo.getYHKH(), mCardInfo.getYHLX(),
					mCardInfo.getDBXE(), mCardInfo.getDRXE());
		} else {
			showShortToast("card info is null");
			finish();
		}
	}

	/**
	 * Fills the card row from string fields so it serves both the initial card and a picked card.
	 * Any exception, for example a card number shorter than four characters making substring fail,
	 * shows a toast and finishes the activity.
	 */
	private void initLayout(String YHID, String YHMC, String YHKH, String YHLX, String DBXE, String DRXE) {
		try {
			// 银行logo
			if (!StringUtil.isNull(Constant.bankImgs.get(YHID))) {
				iv_bank_icon.setImageResource(Constant.bankImgs.get(YHID));
			}

			// Shows only the last four digits of the card number, e.g. "…1234" becomes YHMC(1234)
			// followed by the card type name.
			tv_bank_name.setText(YHMC + "(" + YHKH.substring(YHKH.length() - 4) + ")"
					+ Constant.getCardTypeName(YHLX));
			tv_bank_limit.setText("单笔" + MoneyFormat.formatMoneyLimit(DBXE) + "  单日"
					+ MoneyFormat.formatMoneyLimit(DRXE));
		} catch (Exception e) {
			showShortToast("银行卡信息异常" + e.getMessage());
			finish();
		}
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		int viewId = view.getId();
		if (viewId == R.id.rl_change_bank) {
			// Only SHBH is passed to the picker; the result comes back in onActivityResult under
			// request code 1.
			Intent intent = new Intent(this, DJSBindCardListActivity.class);
			intent.putExtra("SHBH", mSHBH);
			startActivityForResult(intent, 1);
		} else if (viewId == R.id.tv_agreement) {
			AgreementH5Activity.startActivity(mActivity, 10024);
		} else if (viewId == R.id.cb_agree) {
			// After each tap the button's enabled state matches the checkbox.
			btn_next_step.setEnabled(cb_agree.isChecked());
		} else if (viewId == R.id.btn_next_step) {
			CustomDialog cd = new CustomDialog(mActivity);
			// Nothing is sent until the right button is pressed; the left button only closes the
			// dialog.
			cd.doubleBtnDialog("确认将" + tv_bank_name.getText() + "设为理财宝唯一绑定银行卡？", "再想想", "确认",
					new CustomDialog.DoubleBtnListener() {

						@Override
						public void onRightBtnListener() {
							doLCBOpenAccount();
						}

						@Override
						public void onLeftBtnListener() {

						}
					});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (Activity.RESULT_OK == resultCode && data != null) {
			if (requestCode == 1) {
				DJSCardItem cardItem = (DJSCardItem) data.getSerializableExtra("item");
				mTLXY = cardItem.getTLXY();
				// The picker's numeric limits are turned into strings to match initLayout, and its
				// MRXE serves as the daily limit.
				initLayout(cardItem.getYHID(), cardItem.getSYMC(), cardItem.getYHKH(), cardItem.getQKLX(),
						cardItem.getDBXE() + "", cardItem.getMRXE() + "");
			}
		}
	}

	/**
	 * Builds the open-account request from the logged-in account id, the intent's JGBH and SHBH,
	 * the fixed agreement type 02 and the current mTLXY.
	 */
	private void doLCBOpenAccount() {
		JSONObject reqInfo = new JSONObject();
		// 登录帐户 (必传)
		reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		// 机构编号
		reqInfo.put("JGBH", mJGBH);
		// 商户编号
		reqInfo.put("SHBH", mSHBH);
		// 协议类型 02到理财宝账户
		reqInfo.put("XYLX", "02");
		// 通联协议号
		reqInfo.put("TLXY", mTLXY);
		HttpReqs.doLCBOpenAccount(mActivity, reqInfo, new HResHandlers(this, "doLCBOpenAccount"));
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
	public void onActionCompleted(JSONObject reVal, String actionName) {

		LCBTransferInOutActivity.startActivity(mActivity, true, mJGBH, mSHBH, mCPDM, false);
		finish();
	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
	}

	@Override
	public void onActionCancel(String actionName) {

	}

	/**
	 * cardInfo must be a LastBindBankCardInfoVo; JGBH, SHBH and CPDM are passed through to the
	 * open-account request and the transfer screen.
	 */
	public static void startActivity(Activity context, LastBindBankCardInfoVo cardInfo, String JGBH, String SHBH,
			String CPDM) {
		Intent intent = new Intent(context, LCBBindCardActivity.class);
		intent.putExtra("cardInfo", cardInfo);
		intent.putExtra("JGBH", JGBH);
		intent.putExtra("SHBH", SHBH);
		intent.putExtra("CPDM", CPDM);
		context.startActivity(intent);
	}
}
