/*
 * A three-step screen for changing the bound bank card. Step one collects the new card number and
 * phone number, step two sends and checks an SMS code, and step three confirms success; the panels
 * ll_change_one/two/three are swapped with slide animations. Both requests report back through
 * onActionCompleted and onActionFailed, told apart by the transkeys "doSendSM" and
 * "doChangeBankcard". A Timer posts a message with what == 2 once per second to handler, which
 * counts sms_index down on the send button. cancelSMSSend resets that countdown, and the old card,
 * old phone and lcsh arrive as intent extras written by startActivity.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.common.CustomAnimation;
import com.evvinia.sdk.youlan.common.CustomKeybord;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.fragment.BaseStyle;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.BankCardWatcher;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.evvinia.sdk.youlan.util.PhoneNumFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Timer;
import java.util.TimerTask;

public class XLBChangeCardActivity extends BaseActivity implements View.OnClickListener, IHttpHandler {

	/**
	 * Old card and phone keep these empty defaults unless init finds intent extras, and they are
	 * sent unchanged as YHKH and SJHM in doChangeBankcard.
	 */
	private String oldCardNo = "";
	private String oldPhoneNo = "";
	private String lcsh = "";
	private LinearLayout ll_change_one;
	private EditText et_cardno;
	private EditText et_phoneno;
	private ImageView iv_cardno_clear;
	private ImageView iv_phoneno_clear;
	private Button btn_next_one;
	private TextView tv_support_bank;

	private LinearLayout ll_change_two;
	private TextView tv_phone_no;
	private EditText et_sms_code;
	private Button btn_send_sms_code;
	private Button btn_next_two;

	/**
	 * Step three panel, shown only after the change request succeeds; its button just finishes the
	 * activity.
	 */
	LinearLayout ll_change_three;
	Button btn_next_three;

	/**
	 * 设置"Verification"按钮显示的时间
	 */
	private int sms_index = 120;
	/**
	 * Reset value that cancelSMSSend writes back into sms_index.
	 */
	private final int BASE_SMS_INDEX = 120;

	/**
	 * Taken from the latest successful send-SMS response and echoed back in the change request; it
	 * stays empty if no send has succeeded yet.
	 */
	private String FSLS = "";

	@Override
	public void init() {
		getTitlebarView().setTitle("更换绑定银行卡");
		getTitlebarView().getLeftBtn().setOnClickListener(this);

		ll_change_one = (LinearLayout) findViewById(R.id.ll_change_one);
		et_cardno = (EditText) findViewById(R.id.et_cardno);
		// Because of this watcher, the card number is always read through IMEUtil.getValue rather
		// than getText.
		et_cardno.addTextChangedListener(new BankCardWatcher(et_cardno));
		et_phoneno = (EditText) findViewById(R.id.et_phoneno);
		iv_cardno_clear = (ImageView) findViewById(R.id.iv_cardno_clear);
		iv_phoneno_clear = (ImageView) findViewById(R.id.iv_phoneno_clear);
		btn_next_one = (Button) findViewById(R.id.btn_next_one);
		iv_cardno_clear.setOnClickListener(this);
		iv_phoneno_clear.setOnClickListener(this);
		btn_next_one.setOnClickListener(this);

		tv_support_bank = (TextView) findViewById(R.id.tv_support_bank);
		tv_support_bank.setOnClickListener(this);

		ll_change_two = (LinearLayout) findViewById(R.id.ll_change_two);
		tv_phone_no = (TextView) findViewById(R.id.tv_phone_no);
		et_sms_code = (EditText) findViewById(R.id.et_sms_code);
		btn_send_sms_code = (Button) findViewById(R.id.btn_send_sms_code);
		btn_next_two = (Button) findViewById(R.id.btn_next_two);
		btn_send_sms_code.setOnClickListener(this);
		btn_next_two.setOnClickListener(this);

		ll_change_three = (LinearLayout) findViewById(R.id.ll_change_three);
		btn_next_three = (Button) findViewById(R.id.btn_next_three);
		btn_next_three.setOnClickListener(this);

		if (getIntent().getExtras() != null) {
			oldCardNo = getIntent().getStringExtra("cardNo");
			oldPhoneNo = getIntent().getStringExtra("phoneNo");
			lcsh = getIntent().getStringExtra("LCSH");
		}
	}

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_xlb_change_card, 3);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		int i = v.getId();
		if (i == R.id.tv_support_bank) {
			HLCSupportCardListActivity.startActivity(mActivity, lcsh, false);

		} else if (i == R.id.iv_cardno_clear) {
			et_cardno.setText("");

		} else if (i == R.id.iv_phoneno_clear) {
			et_phoneno.setText("");

		} else if (i == R.id.btn_next_one) {
			// Checks run in order (card empty, phone empty, phone format); the first failure shows
			// a toast, opens the keyboard on that field and stops there.
			if (StringUtil.isNull(IMEUtil.getValue(et_cardno))) {
				showShortToast(R.string.add_card_label_hint_02);
				CustomKeybord.showInput(mActivity, et_cardno);
			} else if (StringUtil.isNull(et_phoneno.getText())) {
				CustomKeybord.showInput(mActivity, et_phoneno);
				showShortToast(R.string.add_card_01_error1);
			} else if (!PhoneNumFormat.checkMobileNumber(et_phoneno)) {
				CustomKeybord.showInput(mActivity, et_phoneno);
				showShortToast(R.string.add_card_01_error6);
			} else {
				CustomAnimation.hiddenView(ll_change_one, BaseStyle.TranslateType.Rigth, null);
				// The SMS is requested only when the step-two panel finishes sliding in, and any
				// old code is cleared at the same time.
				CustomAnimation.showView(ll_change_two, BaseStyle.TranslateType.Rigth, new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						doSendsms();
						et_sms_code.setText("");
					}
				});
			}

		} else if (i == R.id.btn_send_sms_code) {
			doSendsms();

		} else if (i == R.id.btn_next_two) {
			if (StringUtil.isNull(et_sms_code.getText())) {
				showShortToast(R.string.sms_verify_hint);
				CustomKeybord.showInput(mActivity, et_sms_code);
			} else {
				doChangeBankcard();
			}

		} else if (i == R.id.btn_next_three) {
			finish();

		} else if (i == R.id.btn_left) {
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		// From step two, back slides to step one in the reverse direction; from step one or step
		// three it closes the screen.
		if (ll_change_two.isShown()) {
			CustomAnimation.hiddenView(ll_change_two, BaseStyle.TranslateType.Left, null);
			CustomAnimation.showView(ll_change_one, BaseStyle.TranslateType.Left, null);
		} else {
			finish();
		}
	}

	/**
	 * Called before each new countdown and after failures, so at most one timer is live and the
	 * button returns to its label with a full 120-second count.
	 */
	private void cancelSMSSend() {
		if (SMSTimer != null) {
			SMSTimer.cancel();
			SMSTimer = null;
		}
		et_sms_code.setText("");
		sms_index = BASE_SMS_INDEX;
		btn_send_sms_code.setEnabled(true);
		btn_send_sms_code.setText(getString(R.string.register_verification_label));
	}

	/**
	 * A no-argument Handler binds to the looper of the thread that creates it, here the activity's
	 * main thread, so timer ticks can update the button safely.
	 */
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				btn_send_sms_code.setEnabled(false);
				// Worked count: the first tick shows "120 s" and leaves 119; the tick that shows
				// "0 s" leaves -1 and triggers the reset, so 121 ticks in all.
				btn_send_sms_code.setText(sms_index + " s");
				sms_index--;
				if (sms_index < 0) {
					cancelSMSSend();
				}
				break;
			} // end of switch
			super.handleMessage(msg);
		}
	}; // end of handler

	private Timer SMSTimer = null;

	/**
	 * The code goes to the account's stored phone number from mAccountInfo, not to the number
	 * typed into et_phoneno.
	 */
	private void doSendsms() {
		JSONObject param = new JSONObject();
		param.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		param.put("SJHM", YouLanHomeActivity.mAccountInfo.phoneNum);
		param.put("DXLX", "qb24");
		HttpReqs.doSendMsg(mActivity, param, new HResHandlers(this, "doSendSM"));
	}

	/** 更换下零钱宝绑定的银行卡 */
	private void doChangeBankcard() {
		// Sends the old and new card/phone pairs together with the typed code and the FSLS value
		// from the last send.
		JSONObject param = new JSONObject();
		param.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		param.put("YHKH", oldCardNo);
		param.put("XYHKH", IMEUtil.getValue(et_cardno)); //新银行卡号
		param.put("SJHM", oldPhoneNo); 
		param.put("XSJHM", et_phoneno.getText().toString()); //新手机号码
		param.put("XGLX", "00");
		param.put("DXYZM", et_sms_code.getText().toString());
		param.put("FSLS", FSLS);

		HttpReqs.doChangeBankcard(mActivity, param, new HResHandlers(this, "doChangeBankcard"));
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
	public void onActionCompleted(JSONObject reVal, String transkey) {
		if ("doSendSM".equals(transkey)) {
			tv_phone_no.setText(PhoneNumFormat.phoneNumFormatMid(YouLanHomeActivity.mAccountInfo.phoneNum));
			FSLS = reVal.optString("FSLS");
			// Clears any running countdown first, so pressing resend never leaves two timers
			// posting ticks.
			cancelSMSSend();
			// A daemon timer with zero delay and a 1000 ms period; run executes on the timer
			// thread, so it only posts messages to handler.
			SMSTimer = new Timer(true);
			SMSTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					Message message = new Message();
					message.what = 2;
					handler.sendMessage(message);
				}
			}, 0, 1000);

			// Next is enabled only after a successful send; onActionFailed disables it again.
			btn_next_two.setEnabled(true);
			CustomKeybord.showInput(mActivity, et_sms_code);

		} else if ("doChangeBankcard".equals(transkey)) {
			// The flag is static, so it is still set after this activity finishes.
			XLBSHBankActivity.isRefresh = true;

			CustomAnimation.hiddenView(ll_change_two, BaseStyle.TranslateType.Rigth, null);
			CustomAnimation.showView(ll_change_three, BaseStyle.TranslateType.Rigth, null);
		}
	}

	@Override
	public void onActionFailed(JSONObject jObject, String transkey) {
		CustomDialog.showOnlyDialog(mActivity, jObject.optString("message"));

		// Every failure shows the server message, but only these two requests also disable next
		// and reset the countdown, so the user has to request a new code.
		if ("doChangeBankcard".equals(transkey) || "doSendSM".equals(transkey)) {
			btn_next_two.setEnabled(false);
			cancelSMSSend();
		}
	}

	@Override
	public void onActionCancel(String transkey) {
		showShortToast(R.string.cancel);
	}

	@Override
	protected void onDestroy() {
		// Stops the timer and removes queued ticks so handler never touches views after destroy.
		if (SMSTimer != null) {
			SMSTimer.cancel();
			SMSTimer = null;
		}
		handler.removeMessages(2);
		super.onDestroy();
	}

	/**
	 * These extra keys must match the ones init reads.
	 */
	public static void startActivity(Activity activity, String cardNo, String phoneNo, String lcsh) {
		Intent intent = new Intent(activity, XLBChangeCardActivity.class);
		intent.putExtra("cardNo", cardNo);
		intent.putExtra("phoneNo", phoneNo);
		intent.putExtra("LCSH", lcsh);
		activity.startActivity(intent);
	}

}
