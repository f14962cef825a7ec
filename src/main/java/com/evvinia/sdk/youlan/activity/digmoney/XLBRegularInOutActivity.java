/*
 * Lets the user create or modify a monthly scheduled transfer-in or scheduled redemption,
 * depending on the intent extras. init reads those extras (existing schedule, direction flag,
 * asset, product JSON), sets the labels, starts an account-info request and builds the day picker.
 * Submitting checks the amount and day, asks for the payment password through PayUtil and sends
 * the schedule request. Both server replies come back through the IHttpHandler callbacks and are
 * told apart by action name. mTransMoney and mTransDay are written in onClick or by the picker and
 * read later inside the password callback.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.AgreementH5Activity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.bean.PersonalAssetsVo;
import com.evvinia.sdk.youlan.adapter.bean.XLBRegularInfo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONException;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.customview.CustomDatePicker;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.pay.PayUtil;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 定时转入 / 定时赎回
 */
public class XLBRegularInOutActivity extends BaseActivity implements
		View.OnClickListener, IHttpHandler, TextWatcher {
	private CustomDatePicker customDatePicker;
	private EditText etv_transfer_amount;
	private EditText etv_transfer_date;
	private Button btn_transfer;
	/**
	 * Two-digit day of month. initDatePicker sets it to today, the picker updates it, and onClick
	 * re-derives it from the date field. It is sent as DSRQ and handed to the result screen.
	 */
	private String mTransDay = "";
	private RelativeLayout rl_cb_agreement;
	private TextView tv_service_agreement,tv_rule;
	private CheckBox cb_agreement;
	/**
	 * -1 means unchecked and 1 means checked; it mirrors cb_agreement and flips on each click of
	 * the row or the box.
	 */
	private int checkedSign = -1;
	private TextView tv_bank_limit;
	private TextView tv_bank_name;
	private TextView tv_e_count_tag;
	private ImageView iv_bank_icon;
	/**
	 * Amount text after MoneyFormat.formatMoneyStr, kept in a form Long.parseLong accepts; sent as
	 * JYJE.
	 */
	private String mTransMoney = "";
	private TextView tv_payment_tag;
	private TextView tv_trans_amount_tag;
	private TextView tv_trans_date_tag;
	private TextView tv_transfer_time_tag;
	private TextView tv_receive_time;
	private InputMethodManager imm;
	private TextView tv_regular_time_tag;
	private PersonalAssetsVo mAsset;
	private XLBRegularInfo mRegularInfo;
	/**
	 * True only when the intent carried a non-null RegularInfo; it selects FLAG "3" and adds XHAO
	 * to the request.
	 */
	private boolean isModify = false;
	private boolean isRegularOut = false;
	/**
	 * Raw product JSON string, passed unchanged to the result screen; mProduct is its parsed form
	 * and supplies the rule page's LJDZ.
	 */
	private String XLB_PRO;
	private JSONObject mProduct;

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_xlb_transfer_in_regular, 3);
	}

	@Override
	public void init() {
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		etv_transfer_amount = (EditText) findViewById(R.id.etv_transfer_amount);
		// Every edit of the amount re-runs checkBtnStatus through afterTextChanged.
		etv_transfer_amount.addTextChangedListener(this);
		etv_transfer_date = (EditText) findViewById(R.id.etv_transfer_date);
		etv_transfer_date.setOnClickListener(this);
		// With TYPE_NULL no keyboard opens, so the day can only be set through the picker shown on
		// click.
		etv_transfer_date.setInputType(InputType.TYPE_NULL);
		tv_rule = (TextView) findViewById(R.id.tv_rule);
		tv_rule.setOnClickListener(this);
		tv_bank_name = (TextView) findViewById(R.id.tv_trans_bank_name);
		tv_bank_limit = (TextView) findViewById(R.id.tv_transfer_bank_limit);
		tv_receive_time = (TextView) findViewById(R.id.tv_xlb_recei_time);
		tv_regular_time_tag = (TextView) findViewById(R.id.tv_regular_time_tag);
		tv_e_count_tag = (TextView) findViewById(R.id.tv_e_count_tag);
		tv_payment_tag = (TextView) findViewById(R.id.tv_regu_payment_tag);
		tv_trans_amount_tag = (TextView) findViewById(R.id.tv_trans_amount_tag);
		tv_trans_date_tag = (TextView) findViewById(R.id.tv_trans_date_tag);
		btn_transfer = (Button) findViewById(R.id.btn_transfer);
		btn_transfer.setOnClickListener(this);
		iv_bank_icon = (ImageView) findViewById(R.id.iv_transfer_bankcon);
		rl_cb_agreement = (RelativeLayout) findViewById(R.id.rl_cb_agreement);
		rl_cb_agreement.setOnClickListener(this);
		tv_service_agreement = (TextView) findViewById(R.id.tv_service_agreement);
		tv_service_agreement.setOnClickListener(this);
		cb_agreement = (CheckBox) findViewById(R.id.cb_agreement);
		cb_agreement.setOnClickListener(this);
		// Without extras, mAsset and XLB_PRO stay null and the guard below skips all setup.
		if (getIntent().getExtras() != null) {
			mRegularInfo = (XLBRegularInfo) getIntent().getSerializableExtra(
					"RegularInfo");
			isModify = (!StringUtil.isNull(mRegularInfo));
			isRegularOut = getIntent().getBooleanExtra("isRegularOut", false);
			mAsset = (PersonalAssetsVo) getIntent().getSerializableExtra(
					"XLB_Asset");
			XLB_PRO = getIntent().getStringExtra("XLB_PRO");
			try {
				mProduct = new JSONObject(XLB_PRO);
			} catch (JSONException e) {
				return;
			}
		}
		if (!StringUtil.isNull(mAsset)&&!StringUtil.isNull(XLB_PRO)){
			initLayout();
			doXlbAccountInfo();
			initDatePicker();
		}
	}

	/**
	 * 根据定时转入或定时赎回显示不同的布局
	 */
	private void initLayout() {
		if (isRegularOut) {
			getTitlebarView().setTitle("定时赎回");
			tv_payment_tag.setText("转出到银行卡");
			tv_trans_amount_tag.setText("赎回金额");
			tv_trans_date_tag.setText("赎回日期");
			etv_transfer_amount.setHint("每月赎回金额");
			etv_transfer_date.setHint("每月赎回日期");
			tv_rule.setText("转出规则");
		} else {
			getTitlebarView().setTitle("定时转入");
			tv_payment_tag.setText("支付方式");
			tv_trans_amount_tag.setText("转入金额");
			tv_trans_date_tag.setText("转入日期");
			etv_transfer_amount.setHint("每月转入金额");
			etv_transfer_date.setHint("每月转入日期");
			tv_rule.setText("收益规则");
		}
		// When editing, the field is pre-filled from the existing schedule. checkBtnStatus still
		// leaves the button disabled until the agreement is checked.
		if (isModify&&(mRegularInfo != null)){
			etv_transfer_amount.setText(MoneyFormat.formatMoney(mRegularInfo.getJYJE()));
			etv_transfer_date.setText("每月"+mRegularInfo.getDSRQ()+"日");
			checkBtnStatus();
		}
	}
	/**
	 * The reply arrives in onActionCompleted under "doXlbAccountInfo" and fills the bank card
	 * views.
	 */
	private void doXlbAccountInfo(){
		JSONObject reqInfo = new JSONObject();
		reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
		reqInfo.put("LCJG", mAsset.getCPJG());
		reqInfo.put("SHBH", mAsset.getLCSH());
		HttpReqs.doXlbAccountInfo(mActivity, reqInfo, new HResHandlers(this,
				"doXlbAccountInfo"));
	}

	/**
	 * 校验支付密码后提交定时转入/赎回
	 */
	private void doXLBTransferRegular() {
		PayUtil pay = new PayUtil(this);
		// The amount is passed as a long, so mTransMoney must already be numeric here. The request
		// is built only after the password check succeeds.
		pay.showPayPwdPopuCheck(Long.parseLong(mTransMoney), "请输入支付密码", 0, "", new PayUtil.PayPwdChecked() {
			
			@Override
			public void onPayPwdChecked(String pwd, String random) {
				JSONObject reqInfo = new JSONObject();
				reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.userId);
				// "1" marks a redemption and "0" a transfer-in.
				reqInfo.put("DSLX", isRegularOut ? "1" : "0");
				reqInfo.put("DSRQ", mTransDay);// 定时日期
				reqInfo.put("JYJE", mTransMoney);// 交易金额
				reqInfo.put("FLAG", isModify ? "3" : "2");// 定时操作
															// 2新增，3修改定时
				if (isModify && (mRegularInfo != null))
					reqInfo.put("XHAO", mRegularInfo.getXHAO());
				reqInfo.put("ZFMM", pwd);
				// The random value from the password prompt is sent alongside the request.
				HttpReqs.doXLBTransferAutoInOut(mActivity, random, reqInfo, new HResHandlers(
						XLBRegularInOutActivity.this, "doXLBTransferRegular"));
			}
		});
	}

	@Instrumented
	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		int id = v.getId();
		if (id == R.id.btn_transfer) {
			mTransMoney = etv_transfer_amount.getText().toString().trim();
			if (StringUtil.isNull(mTransMoney)) {
				CustomDialog.showOnlyDialog(mActivity, "请输入金额");
				return;
			} else {
				// After formatting, an amount that parses to zero is rejected.
				mTransMoney = MoneyFormat.formatMoneyStr(mTransMoney);
				if (Long.parseLong(mTransMoney) == 0) {
					CustomDialog.showOnlyDialog(mActivity, "请输入正确的金额");
					return;
				}
			}
			// 从"每月XX日"中取出日期
			mTransDay = etv_transfer_date.getText().toString().trim();
			// The field reads "每月XX日". For "每月05日" the length is 5, so substring(2, 4) yields
			// "05", which drops the prefix and the final 日.
			mTransDay = mTransDay.substring(mTransDay.length() - 3,
					mTransDay.length() - 1);
			if (StringUtil.isNull(mTransDay)) {
				CustomDialog.showOnlyDialog(mActivity, "请选择日期");
				return;
			}
			doXLBTransferRegular();
		} else if (id == R.id.etv_transfer_date) {
			// 日期格式为yyyy-MM-dd HH:mm
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm",
					Locale.CHINA);
			// Only the yyyy-MM-dd part of the current time is passed as the picker's initial
			// value.
			String now = sdf.format(new Date());
			// 显示的时间就为当前系统时间
			customDatePicker.show(now.split(" ")[0]);
		} else if (id == R.id.rl_cb_agreement | id == R.id.cb_agreement) {
			if (checkedSign == -1) {
				checkedSign = 1;
				cb_agreement.setChecked(true);
			} else {
				checkedSign = -1;
				cb_agreement.setChecked(false);
			}
			checkBtnStatus();
		} else if (id == R.id.tv_rule) {
			// Opens the rule page, using the product's LJDZ value.
			AgreementH5Activity.startActivity(mActivity, 10010,
					mProduct.optString("LJDZ"));
		} else if (id == R.id.tv_service_agreement) {
			// Opens the service agreement page.
			AgreementH5Activity.startActivity(mActivity, 10019);
		}
	}

	/** 检查按钮是否可用 */
	private void checkBtnStatus() {
		// The button is enabled only while both the date and the amount fields are non-empty
		// and the agreement is checked.
		if (StringUtil.isNull(etv_transfer_date.getText())
				| StringUtil.isNull(etv_transfer_amount.getText())
				| !cb_agreement.isChecked()) {
			btn_transfer.setEnabled(false);
		} else
			btn_transfer.setEnabled(true);
	}

	@Override
	public void onStartReq() {
		// Shown for each request and hidden again in onFinishReq.
		showLoadingDialog();
	}

	@Override
	public void onFinishReq() {
		dismissLoadingDialog();
	}

	@Override
	public void onActionCompleted(JSONObject reVal, String actionName) {
		if ("doXlbAccountInfo".equals(actionName)) {
			String bankNo = reVal.optString("BDKH");
			// Card numbers shorter than four characters leave all bank views unset.
			if (bankNo.length()<4){
				return;
			}
			// Shows the bank name followed by the card's last four digits; a card ending 1234
			// appears as name(1234).
			tv_bank_name.setText(reVal.optString("YHMC") + "("
					+ bankNo.substring(bankNo.length() - 4) + ")");
			tv_e_count_tag.setVisibility(View.VISIBLE);
			String bankCode = reVal.optString("YHDM");
			// The icon changes only when the bank code has an entry in Constant.bankImgs.
			if (!StringUtil.isNull(bankCode)
					&& !StringUtil.isNull(Constant.bankImgs.get(bankCode)))
				iv_bank_icon.setImageResource(Constant.bankImgs.get(bankCode));
			tv_bank_limit.setText("单笔"
					+ MoneyFormat.formatMoneyLimit(reVal.optString("DBXE"))
					+ "  单日"
					+ MoneyFormat.formatMoneyLimit(reVal.optString("DRXE")));
		} else if ("doXLBTransferRegular".equals(actionName)) {
			// On success, opens the result screen with the day, direction, product and asset.
			// finish removes this form so Back does not return to it.
			XLBRegularInOutResultActivity.startActivity(mActivity, mTransDay,
					isRegularOut, XLB_PRO,mAsset);
			finish();
		}
	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		// Hides the loading dialog and shows the server's message.
		dismissLoadingDialog();
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
	}

	@Override
	public void onActionCancel(String actionName) {
		showShortToast(R.string.cancel);
	}

	/** 初始化定时日期选择器 */
	private void initDatePicker() {
		// 日期格式为yyyy-MM-dd HH:mm
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm",
				Locale.CHINA);
		// In a yyyy-MM-dd date part, indexes 8 and 9 hold the day, so today's two-digit day
		// becomes the default.
		mTransDay = sdf.format(new Date()).split(" ")[0].substring(8, 10);
		// An existing schedule shows its own day instead of today.
		if (isModify&&(mRegularInfo != null)){
			etv_transfer_date.setText("每月"+mRegularInfo.getDSRQ()+"日");
		} else {
			etv_transfer_date.setText("每月" + mTransDay + "日");
		}
		// The picker range covers a single 28-day month, so only days 01 to 28 can be picked.
		customDatePicker = new CustomDatePicker(mActivity,
				new CustomDatePicker.ResultHandler() {
					@Override
					public void handle(String time) { // 回调接口，获得选中的时间
						// The picker returns "yyyy-MM-dd HH:mm"; only the two day digits are kept
						// and shown.
						mTransDay = time.split(" ")[0].substring(8, 10);
						etv_transfer_date.setText("每月" + mTransDay + "日");
					}
				}, "2017-02-01 00:00", "2017-02-28 00:00"); // 日期格式为yyyy-MM-dd HH:mm
		customDatePicker.showSpecificTimeAndYear(false); // 不显示具体时间和年份
		customDatePicker.setIsLoop(true);
	}

	/**
	 * The extra keys must match those read in init. A null regularInfo opens the screen to create
	 * a new schedule.
	 */
	public static void startActivity(Activity context,XLBRegularInfo regularInfo,boolean isRegularOut,String XLB_PRO,PersonalAssetsVo mAsset) {
		Intent intent = new Intent(context, XLBRegularInOutActivity.class);
		intent.putExtra("RegularInfo", regularInfo);
		intent.putExtra("isRegularOut", isRegularOut);
		intent.putExtra("XLB_PRO", XLB_PRO);
		intent.putExtra("XLB_Asset", mAsset);
		context.startActivity(intent);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Keeps the submit button in step with the amount field after every edit.
		checkBtnStatus();
	}
}
