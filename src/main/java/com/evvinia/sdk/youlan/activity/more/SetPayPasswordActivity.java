/*
 * Runs a two-step pay-password setup: the first grid takes a password, then a panel slide reveals
 * a second grid for confirming it, and a match sends the encoded password to the server. Clicks
 * move the steps forward, and onBackPressed either walks back to step one or closes the screen.
 * The request reports back through the IHttpHandler callbacks, which show and hide a loading
 * dialog around it. On success they mark the shared account info as having a pay password and move
 * to the home activity.
 */
package com.evvinia.sdk.youlan.activity.more;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.secure.PwdEncode;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.common.CustomAnimation;
import com.evvinia.sdk.youlan.common.CustomKeybord;
import com.evvinia.sdk.youlan.common.password.GridPasswordView;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.fragment.BaseStyle;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.TKeyboardUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SetPayPasswordActivity extends BaseActivity implements
		View.OnClickListener, IHttpHandler {

	private Button pay_password_btn = null;
	private Button pay_password_complete_btn = null;
	private TextView pay_password_label = null;
	private TextView pay_password_label1 = null;
	private GridPasswordView password001 = null;
	private GridPasswordView password002;
	/**
	 * Set to 1 once the confirmation panel has finished its slide-in animation.
	 */
	private int process_num = 0;
	private LinearLayout pay_password_ll_01 = null;
	private LinearLayout pay_password_ll_02 = null;
	private TextView setpaypass_title_back;
	@Override
	public void setLayout() {
		setContentView(R.layout.activity_set_pay_password, 3);

	}

	@Override
	public void init() {

		// The layout carries its own back control (setpaypass_title_back), so the shared title bar
		// is hidden.
		getTitlebarView().setVisibility(View.GONE);
		setpaypass_title_back = (TextView) findViewById(R.id.setpaypass_title_back);
		setpaypass_title_back.setOnClickListener(this);
		pay_password_btn = (Button) findViewById(R.id.pay_password_btn);
		pay_password_btn.setOnClickListener(this);

		pay_password_complete_btn = (Button) findViewById(R.id.pay_password_complete_btn);
		pay_password_complete_btn.setOnClickListener(this);

		pay_password_label = (TextView) findViewById(R.id.pay_password_label);
		pay_password_label1 = (TextView) findViewById(R.id.pay_password_label1);

		pay_password_ll_01 = (LinearLayout) findViewById(R.id.pay_password_ll_01);
		pay_password_ll_02 = (LinearLayout) findViewById(R.id.pay_password_ll_02);

		password001 = (GridPasswordView) findViewById(R.id.pay_password_001);
		password002 = (GridPasswordView) findViewById(R.id.pay_password_002);
		password001.setActivity(this);
		password002.setActivity(this);
		// Both grids get the same reactions: a complete entry hides the custom keyboard, and an
		// error shakes the label above that grid and toasts the password error.
		password001.setListener(new GridPasswordView.OnPasswordViewActionListener() {
			@Override
			public void onPasswordOKAction() {
				TKeyboardUtil.hideAtLocation();
			}

			@Override
			public void onPasswordErrorAction() {
				CustomAnimation.animShake(mActivity, pay_password_label);
				showShortToast(getString(R.string.password_error));
			}
		});

		password002.setListener(new GridPasswordView.OnPasswordViewActionListener() {
			@Override
			public void onPasswordOKAction() {
				TKeyboardUtil.hideAtLocation();
			}

			@Override
			public void onPasswordErrorAction() {
				CustomAnimation.animShake(mActivity, pay_password_label1);
				showShortToast(getString(R.string.password_error));
			}
		});

		// Input starts on the first grid; the second grid only gets the keyboard after showNext's
		// animation ends.
		CustomKeybord.showPwdInput(password001);
	}

	private void showNext() {
		CustomAnimation.hiddenView(pay_password_ll_01, BaseStyle.TranslateType.Rigth,
				null);
		CustomAnimation.showView(pay_password_ll_02, BaseStyle.TranslateType.Rigth,
				new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					// Clearing and starting input on the second grid waits for the slide to
					// finish, so the confirmation grid is visible and empty when typing starts
					// there.
					@Override
					public void onAnimationEnd(Animation animation) {
						process_num = 1;
						password002.clearInput();
						password002.startInput();
					}
				});
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		// Step one only checks that the first grid is complete before sliding to the confirmation
		// panel; doChange reads its value again later.
		if (view.getId() == R.id.pay_password_btn) {
			try {
				// getPassword throws when the input is incomplete
				password001.getPassword();
			} catch (Exception e) {
				CustomAnimation.animShake(this, pay_password_label);
				showShortToast(getString(R.string.password_error));
				return;
			}
			showNext();
		} else if (view.getId() == R.id.pay_password_complete_btn) {
			try {
				// An incomplete grid throws from getPassword and a mismatch throws explicitly, so
				// both cases land in the same shake-and-toast branch and no request is sent.
				if (!password002.getPassword().equals(password001.getPassword())) {
					throw new Exception();
				}
			} catch (Exception e) {
				CustomAnimation.animShake(this, pay_password_label1);
				showShortToast(getString(R.string.password_error));
				return;
			}
			doChange();
		} else if(view.getId() == R.id.setpaypass_title_back){
			onBackPressed();
		}
	}

	private void doChange() {
		try {
			// The first grid's value is used because the click handler has already confirmed that
			// the second grid matches it.
			String password_append = password001.getPassword();
			JSONObject reqInfo = new JSONObject();
			reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);

			String randomPwd = "";

			try {
				// pwdEncode returns a pair: element 0 is passed to the request as its own
				// argument, and element 1 replaces the plain password that goes into the ZFMM
				// field.
				String result[] = PwdEncode.pwdEncode(password_append,
						"0000000000000000");
				randomPwd = result[0];
				password_append = result[1];

			} catch (Exception e) {
				e.printStackTrace();
			}

			// The encoded value sits between a fixed prefix and the same sixteen-character
			// constant that was passed to pwdEncode.
			reqInfo.put("ZFMM", "_CKB2_" + password_append + "_0000000000000000");

			// The reply arrives later through onActionCompleted or onActionFailed under the action
			// name setPayPassword.
			HttpReqs.doSetPayPassword(mActivity, randomPwd, reqInfo,
					new HResHandlers(this, "setPayPassword"));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// Back on step one closes the screen; on step two it returns to step one and clears both
		// grids, so the password must be typed twice again.
		if (pay_password_ll_01.getVisibility() == View.VISIBLE) {
			finish();
		} else {

			CustomAnimation.hiddenView(pay_password_ll_02, BaseStyle.TranslateType.Rigth,
					null);

			password002.clearInput();
			password002.hideInputBoard();

			password001.clearInput();
			password001.changeFocus2First();

			CustomAnimation.showView(pay_password_ll_01, BaseStyle.TranslateType.Rigth,
					null);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onActionCompleted(JSONObject reVal, String actionName) {
		showShortToast(getString(R.string.set_password_success));
		// Updates the shared account info to reflect the new pay password before switching to the
		// home activity.
		YouLanHomeActivity.mAccountInfo.isSetPayPwd = true;
		toActivity(YouLanHomeActivity.class, true);
	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		// The server's message field is shown in a dialog, and the user stays on the confirmation
		// step.
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
	}

	@Override
	public void onActionCancel(String actionName) {
		showShortToast(getString(R.string.cancel));
	}

	@Override
	public void onStartReq() {
		showLoadingDialog();

	}

	@Override
	public void onFinishReq() {
		dismissLoadingDialog();
	}
}
