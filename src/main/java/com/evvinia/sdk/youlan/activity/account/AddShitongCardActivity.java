/*
 * Collects a card number and password, checks them, encrypts the password and sends a bind
 * request, then handles the result through the IHttpHandler callbacks. init reads the bind type
 * from the extras, where "11" relabels the form for Tonglian cards. It also attaches text and
 * focus listeners that drive the clear buttons and field icons. onClick checks the input before
 * calling doBindShitongCard. That method encodes the password with PwdEncode and passes this
 * activity to HttpReqs.doBindOutCard as the handler, so onStartReq, onFinishReq and the action
 * callbacks run around that request. On success the shared account info is flagged for refresh,
 * and the screen closes when the dialog's button is tapped.
 */
package com.evvinia.sdk.youlan.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.AgreementH5Activity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.secure.PwdEncode;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.BankCardWatcher;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class AddShitongCardActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener,
		IHttpHandler {
	private static final String TAG = AddShitongCardActivity.class.getSimpleName();
	/**
	 * 11表示欲绑定通联卡
	 * 13表示欲绑银行卡
	 */
	public static String BIND_CARD_TYPE = "bindCardType";// 绑卡类型
	private EditText et_add_shitong_cardNo;// 通联卡卡号
	private EditText et_add_shitong_card_pwd;// 密码
	private Button btn_add_stcard;
	private ImageView iv_shitong_card_icon;
	private ImageView iv_cardNo_clear;
	private ImageView iv_add_shitong_pwd;
	private ImageView iv_pwd_clear;
	private ImageView cb_shitong_agreement_img;
	private LinearLayout cb_shitong_agreement;
	private TextView tv_shitong_agreement;
	/**
	 * Filled from the extras in init; a null or empty value is sent to the server as "13".
	 */
	private String bindCardType = "";
	private WindowManager mWindowManager;
	private InputMethodManager imm;

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_add_shitong_card, 3);
	}

	@Override
	public void init() {
		getTitlebarView().setTitle(R.string.add_shitong_card_title);
		mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);// 键盘
		Bundle bundle = getIntent().getExtras();
		// Assumes the launching intent carries extras; both AddAccountActivity rows that open this
		// screen supply them.
		bindCardType = bundle.getString(BIND_CARD_TYPE);

		et_add_shitong_cardNo = (EditText) findViewById(R.id.et_add_shitong_cardNo);
		et_add_shitong_card_pwd = (EditText) findViewById(R.id.et_add_shitong_card_pwd);
		btn_add_stcard = (Button) findViewById(R.id.btn_add_stcard);
		iv_shitong_card_icon = (ImageView) findViewById(R.id.iv_shitong_card_icon);
		iv_cardNo_clear = (ImageView) findViewById(R.id.iv_cardNo_clear);
		iv_add_shitong_pwd = (ImageView) findViewById(R.id.iv_add_shitong_pwd);
		iv_pwd_clear = (ImageView) findViewById(R.id.iv_pwd_clear);
		cb_shitong_agreement_img = (ImageView) findViewById(R.id.cb_shitong_agreement_img);
		cb_shitong_agreement = (LinearLayout) findViewById(R.id.cb_shitong_agreement);
		tv_shitong_agreement = (TextView) findViewById(R.id.tv_shitong_agreement);

		// Any other value, including "13", keeps the layout's default hint and the resource title
		// set above.
		if ("11".equals(bindCardType)) {// 绑定通联卡
			et_add_shitong_cardNo.setHint("通联卡卡号");
			getTitlebarView().setTitle("添加通联卡");
		}

		et_add_shitong_cardNo.setOnClickListener(this);
		// The watcher is given both the card field and its clear icon.
		BankCardWatcher bankCardWatcher = new BankCardWatcher(et_add_shitong_cardNo);
		bankCardWatcher.setBtnClear(iv_cardNo_clear);
		et_add_shitong_cardNo.addTextChangedListener(bankCardWatcher);
		et_add_shitong_cardNo.setOnFocusChangeListener(this);
		// Phone input type brings up a numeric keypad for the card number.
		et_add_shitong_cardNo.setInputType(InputType.TYPE_CLASS_PHONE);

		et_add_shitong_card_pwd.setOnFocusChangeListener(this);
		et_add_shitong_card_pwd.setOnClickListener(this);
		et_add_shitong_card_pwd.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The clear icon is visible only while the password field has text.
				if (iv_pwd_clear != null) {
					if (s.length() > 0) {
						iv_pwd_clear.setVisibility(View.VISIBLE);
					} else {
						iv_pwd_clear.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// After each edit, the cursor is moved to the end and password masking is applied
				// again.
				Selection.setSelection(s, s.length());
				et_add_shitong_card_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
		});

		btn_add_stcard.setOnClickListener(this);
		iv_cardNo_clear.setOnClickListener(this);
		iv_pwd_clear.setOnClickListener(this);
		cb_shitong_agreement.setOnClickListener(this);
		tv_shitong_agreement.setOnClickListener(this);
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		int viewId = view.getId();
		if (viewId == R.id.btn_add_stcard) {// 添加通联卡按钮
			String CardAcct = et_add_shitong_cardNo.getText().toString().trim();
			String CardPwd = et_add_shitong_card_pwd.getText().toString().trim();
			// Both values are trimmed first, so input made only of spaces counts as empty.
			if (StringUtil.isNull(CardAcct) || StringUtil.isNull(CardPwd)) {
				showShortToast(getResources().getString(R.string.shitong_invalid_info_null));
			} else {
				// Only the ends are trimmed, so the 23 characters include any inner spaces; these
				// are stripped later, when the request is built.
				if (CardAcct.length() != 23) {
					showShortToast(getResources().getString(R.string.shitong_invalid_info_length));
				} else {
					doBindShitongCard(CardAcct, CardPwd);
				}
			}
		} else if (viewId == R.id.iv_cardNo_clear) {// 清除
			iv_cardNo_clear.setVisibility(View.GONE);
			et_add_shitong_cardNo.setText("");
		} else if (viewId == R.id.iv_pwd_clear) {// 清除
			iv_pwd_clear.setVisibility(View.GONE);
			et_add_shitong_card_pwd.setText("");
		} else if (viewId == R.id.cb_shitong_agreement) {// 勾选协议checkbox
			// The button's own enabled state serves as the agreement checkbox state: a tap flips
			// it and swaps the tick image to match.
			if (btn_add_stcard.isEnabled()) {
				btn_add_stcard.setEnabled(false);
				cb_shitong_agreement_img.setImageResource(R.drawable.register_icon_agree_nor);
			} else {
				btn_add_stcard.setEnabled(true);
				cb_shitong_agreement_img.setImageResource(R.drawable.register_icon_agree_clicked);
			}
		} else if (viewId == R.id.tv_shitong_agreement) {// 查看协议
			// Hides the keyboard before the agreement page opens on top.
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			Intent intent = new Intent(this, AgreementH5Activity.class);
			intent.putExtra("agreementType", 10009);
			startActivity(intent);
		}
	}

	/**
	 * 绑定通联卡请求
	 * 
	 * @param stCardNo
	 *            卡号
	 * @param stPwd
	 *            密码
	 */
	private void doBindShitongCard(String stCardNo, String stPwd) {
		JSONObject params = new JSONObject();
		// The card number is read again from the field via IMEUtil.getValue, not taken from the
		// stCardNo argument.
		params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);// 用户编号
		params.put("KAHA", IMEUtil.getValue(et_add_shitong_cardNo));// 卡号
		// Falls back to bank card type "13" when no type arrived.
		params.put("BKLX", StringUtil.isNull(bindCardType) ? "13" : bindCardType);// 卡类型
		String random = "";
		// The space-free card number is fed to the password encoder and appended to KAMI, so both
		// must match.
		String cleanCard = stCardNo.replace(" ", "");
		try {
			// The encoder returns two values: element 0 is the random value sent alongside the
			// request, and element 1 replaces the plain password.
			String[] encodePwd = PwdEncode.pwdEncode(stPwd, cleanCard);
			random = encodePwd[0];
			stPwd = encodePwd[1];
		} catch (Exception e) {
			e.printStackTrace();
			showShortToast("密码处理失败，请重试");
			return;
		}
		// For an encoded password "X" and card "6222", KAMI becomes "_CKB2_X_6222".
		params.put("KAMI", "_CKB2_" + stPwd + "_" + cleanCard);// 密码
		// The handler wraps this activity under the action name "bindShiTongCard".
		HttpReqs.doBindOutCard(mActivity, random, params, new HResHandlers(this, "bindShiTongCard"));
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
		
		// Sets the shared refresh flag at once. The screen closes only when the dialog's OK button
		// is tapped.
		YouLanHomeActivity.mAccountInfo.isRefresh = true;
		CustomDialog custimDialog = new CustomDialog(mActivity);
		custimDialog.onlyBtnListener("", "", "绑卡成功", "确定", new CustomDialog.OnlyBtnListener() {

			@Override
			public void onOkListener() {
				finish();
			}
		});

	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		// Shows the "message" field of the error object in a single-button dialog.
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
	}

	@Override
	public void onActionCancel(String actionName) {
		showShortToast(R.string.cancel);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Each field swaps its icon between the clicked and normal drawables as focus enters or
		// leaves.
		if (v.getId() == R.id.et_add_shitong_cardNo) {// 卡号获取焦点
			if (hasFocus) {
				iv_shitong_card_icon.setImageResource(R.drawable.stcard_icon_creditcard_clicked);
			} else {
				iv_shitong_card_icon.setImageResource(R.drawable.stcard_icon_creditcard_nor);
			}
		} else if (v.getId() == R.id.et_add_shitong_card_pwd) {// 密码获取焦点
			if (hasFocus) {
				iv_add_shitong_pwd.setImageResource(R.drawable.stcard_icon_lock_clicked);
			} else {
				iv_add_shitong_pwd.setImageResource(R.drawable.stcard_icon_lock_nor);
			}
		}
	}

}
