/*
 * Runs a pay-password screen that, depending on the "type" extra, either checks the current
 * password or walks through a change or reset in successive instances of itself. Step "0x001"
 * checks the entry with the server and, on success, opens step "0x002" carrying it as
 * old_pay_password. "0x002" refuses a new password equal to the old one and opens "0x003" carrying
 * both, and "0x003" requires the new password again before submitting a reset or a change chosen
 * by "action". A missing type or "0x004" runs only the check. Each request reports back through
 * the IHttpHandler callbacks under an action name that onActionCompleted and onActionFailed
 * dispatch on.
 */
package com.evvinia.sdk.youlan.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.activity.more.FreeAmountActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.secure.PwdEncode;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.common.CustomAnimation;
import com.evvinia.sdk.youlan.common.CustomKeybord;
import com.evvinia.sdk.youlan.common.password.GridPasswordView;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.TKeyboardUtil;
import com.evvinia.sdk.youlan.util.TPopupUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PayPasswordActivity extends BaseActivity implements View.OnClickListener,IHttpHandler {
	
	private TextView pay_password_label = null;
	
	private GridPasswordView pay_password_001 = null;
	
	private Button pay_password_btn = null;
	
	/**
	 * Screen state copied from the launching extras in init: type selects the step, toGoActivity
	 * names the class that decides where a successful check leads, and the two password fields
	 * carry digits entered on earlier steps.
	 */
	private String toGoActivity = null;
	private String old_pay_password = null;
	private String new_pay_password = null;
	private String idcard = null;
	private String code = null;
	private String FSLS = null;
	private String type = null;
	private String action = null;
	private String answer = null;
	private String btn_label = null;
	private String question = null;
	private String mOldPwd = "";// 保存核查支付密码结果页面输入的密码
	private String mBankcard="";
	
	@Override
	public void setLayout() {
		setContentView(R.layout.activity_pay_pwd, 3);
	}
	
	@Override
	public void init() {
		
		// With no extras, as through startActivity(Context), every field stays null, so the
		// default title shows, the layout's label stays, and doSomething runs the check branch.
		Bundle bundle = this.getIntent().getExtras();
		String title = null;
		if(bundle!=null){
			toGoActivity = bundle.getString("toGoActivity");
			old_pay_password = bundle.getString("old_pay_password");
			new_pay_password = bundle.getString("new_pay_password");
			type = bundle.getString("type");
			question=bundle.getString("question");
			mBankcard=bundle.getString("bankcard");
			idcard = bundle.getString("idcard");
			code = bundle.getString("code");
			FSLS = bundle.getString("FSLS");
			action = bundle.getString("action");
			answer = bundle.getString("answer");
			title = bundle.getString("title");
			btn_label = bundle.getString("btn_label");
		}
		// An explicit type replaces any passed title: type "0x002" shows
		// pay_password_update_title, while a null type with a title extra keeps that title because
		// no later branch matches a null type.
		if(StringUtil.isNull(type) && StringUtil.isNull(title)){
			title = this.getString(R.string.pay_password_title);
		} else if("0x001".equals(type) || "0x002".equals(type) || "0x003".equals(type)){
			title = this.getString(R.string.pay_password_update_title);
		} else if("0x004".equals(type)){
			title = this.getString(R.string.pay_password_title);
		}
		this.getTitlebarView().setTitle(title);
		
		pay_password_label = (TextView) this.findViewById(R.id.pay_password_label);
		if("0x001".equals(type)){
			pay_password_label.setText("请输入当前支付密码");
		} else if("0x002".equals(type)){
			pay_password_label.setText("请输入新支付密码");
		} else if("0x003".equals(type)){
			pay_password_label.setText("再次输入");
		}
		
		pay_password_001 = (GridPasswordView) this.findViewById(R.id.pay_password_001);
		pay_password_001.setActivity(this);
		
		pay_password_btn = (Button) this.findViewById(R.id.pay_password_btn);
		pay_password_btn.setOnClickListener(this);
		if(!StringUtil.isNull(btn_label)){
			pay_password_btn.setText(btn_label);
		}
		// A complete entry hides the keyboard and runs doSomething, the same path as the button;
		// the error callback shakes the label and asks for the password.
		pay_password_001.setListener(new GridPasswordView.OnPasswordViewActionListener(){

			@Override
			public void onPasswordOKAction() {
				TKeyboardUtil.hideAtLocation();
				doSomething();
			}

			@Override
			public void onPasswordErrorAction() {
				CustomAnimation.animShake(mActivity,pay_password_label);
				showShortToast("请输入密码");
			}
			
		});
		CustomKeybord.showPwdInput(pay_password_001);
		
	}
	
	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		if(v.getId() == R.id.pay_password_btn){
			doSomething();
		}
	}
	
	@Override
	protected void onPause() {
		TPopupUtil.hideAtLocation();
		super.onPause();
	}
	
	/**
	 * Dispatches on type; each branch runs inside a try, so any exception, including one from
	 * getPassword, ends in a toast of its message.
	 */
	private void doSomething(){
		if(StringUtil.isNull(type) || "0x001".equals(type)){//验证支付密码是否正确
			try {
				// The result is discarded; the call is made only so that a throwing getPassword
				// stops here before doVerifyPayCode, which reads the grid again.
				pay_password_001.getPassword();
				doVerifyPayCode();
			} catch (Exception e) {
				showShortToast(e.getMessage());
			}
			
		} else if("0x002".equals(type)){//检查新密码是否与原密码相同
			try {
				String pwd = pay_password_001.getPassword();
				// Compared with the old password carried from step "0x001"; an equal entry clears
				// the grid and stays on this step.
				if(pwd.equals(old_pay_password)){
					pay_password_001.clearInput();
					CustomKeybord.showPwdInput(pay_password_001);
					showShortToast(this.getString(R.string.login_password_setting_equals));
				} else {
					// Builds step "0x003" by copying each carried extra forward, because the next
					// instance knows only what this bundle holds and any value left out would be
					// null there. Title and btn_label are not copied, so the next step shows the
					// update title from its type and the layout's button text.
					Bundle bundle = new Bundle();
					bundle.putString("toGoActivity", PayPasswordActivity.class.getName());
					bundle.putString("type", "0x003");
					bundle.putString("new_pay_password", pwd);
					bundle.putString("old_pay_password", old_pay_password);
					bundle.putString("idcard", idcard);
					bundle.putString("bankcard", mBankcard);
					bundle.putString("code", code);
					bundle.putString("FSLS", FSLS);
					bundle.putString("action", action);
					bundle.putString("answer", answer);
					bundle.putString("question", question);
					toActivity(PayPasswordActivity.class, bundle, true);
				}
			} catch (Exception e) {
				showShortToast(e.getMessage());
			}
			
		} else if("0x003".equals(type)){//修改密码
			try {
				String pwd = pay_password_001.getPassword();
				// The confirmation must match the entry from step "0x002" exactly; on mismatch the
				// grid is cleared for another try and no request is sent.
				if(pwd.equals(new_pay_password)){
					// The action extra, copied through from the first step, chooses the request:
					// "identity", "sms" and "answer" each go to doResetpaypass with DXMA and FSLS
					// plus their own fields, ZHFS being 1L for "identity" and 2L for the others.
					// Any other value, null included, goes to doChangeLoginPwd with the old
					// password too.
					if(!StringUtil.isNull(action) && "identity".equals(action)){
						JSONObject paramsObj = new JSONObject();
						paramsObj.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
						paramsObj.put("ZHFS", 1L);
						paramsObj.put("ZJHM", idcard);
						paramsObj.put("MMLX", 2);
						paramsObj.put("YHKH", mBankcard);
						String randomPwd = "";
						try {
							// result[0] is the value passed to HttpReqs as randomPwd and result[1]
							// the encoded password; ZFMM is put only inside this try, so if
							// encoding throws the request goes out without ZFMM and with an empty
							// randomPwd.
							String[] result = PwdEncode.pwdEncode(pwd, "0000000000000000");
							randomPwd = result[0];
							pwd = result[1];
							paramsObj.put("ZFMM", "_CKB2_" + pwd + "_0000000000000000");
						} catch (Exception e) {
							e.printStackTrace();
						}
						paramsObj.put("DXMA", code);
						paramsObj.put("FSLS", FSLS);
						HttpReqs.doResetpaypass(mActivity, randomPwd, paramsObj, new HResHandlers(this, "resetpaypass"));
					}else if(!StringUtil.isNull(action) && "sms".equals(action)){
						JSONObject paramsObj = new JSONObject();
						paramsObj.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
						paramsObj.put("ZHFS", 2L);
						paramsObj.put("MMLX", 2);
						paramsObj.put("DXMA", code);
						paramsObj.put("FSLS", FSLS);
						String randomPwd = "";
						try {
							String[] result = PwdEncode.pwdEncode(pwd, "0000000000000000");
							randomPwd = result[0];
							pwd = result[1];
							paramsObj.put("ZFMM", "_CKB2_" + pwd + "_0000000000000000");
						} catch (Exception e) {
							e.printStackTrace();
						}
						HttpReqs.doResetpaypass(mActivity, randomPwd, paramsObj, new HResHandlers(this, "resetpaypass"));
					}else if(!StringUtil.isNull(action) && "answer".equals(action)){
						JSONObject paramsObj = new JSONObject();
						paramsObj.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
						paramsObj.put("ZHFS", 2L);
						paramsObj.put("name", question);
						paramsObj.put("DXMA", code);
						paramsObj.put("FSLS", FSLS);
						paramsObj.put("answer", answer);
						String randomPwd = "";
						try {
							String[] result = PwdEncode.pwdEncode(pwd, "0000000000000000");
							randomPwd = result[0];
							pwd = result[1];
							paramsObj.put("ZFMM", "_CKB2_" + pwd + "_0000000000000000");
						} catch (Exception e) {
							e.printStackTrace();
						}
						HttpReqs.doResetpaypass(mActivity, randomPwd, paramsObj, new HResHandlers(this, "resetpaypass"));
					}else{
						JSONObject paramsObj = new JSONObject();
						paramsObj.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
						String randomPwd = "";
						try {
							String[] result = PwdEncode.pwdEncode(pwd, "0000000000000000");
							randomPwd = result[0];
							pwd = result[1];
							// The change request carries the new password as XSMM and the old one
							// as YYMM, both wrapped in the same "_CKB2_" prefix and suffix.
							paramsObj.put("XSMM", "_CKB2_" + pwd + "_0000000000000000");
						
							// The old password is encoded with the randomPwd returned for the new
							// one, so both fields share the one value sent with the request. The
							// field keeps the plain form.
							String oldPwdEncoded = PwdEncode.pwdEncode(old_pay_password, randomPwd, "0000000000000000")[1];
							paramsObj.put("YYMM", "_CKB2_" + oldPwdEncoded + "_0000000000000000");
						} catch (Exception e) {
							e.printStackTrace();
						}
						paramsObj.put("MMLX", "2");
						// Replies under "changeLoginPwd", which onActionCompleted answers with the
						// update-success toast and finish.
						HttpReqs.doChangeLoginPwd(mActivity, randomPwd, paramsObj, new HResHandlers(this, "changeLoginPwd"));
					}
				} else {
					showShortToast(this.getString(R.string.tow_password_error));
					pay_password_001.clearInput();
					CustomKeybord.showPwdInput(pay_password_001);
				}
			} catch (Exception e) {
				showShortToast(e.getMessage());
			}
			
		} else if("0x004".equals(type)){//验证支付密码是否正确
			// Step "0x004" runs the same check as a missing type or "0x001"; only what follows a
			// success differs, through toGoActivity and type in onActionCompleted.
			try {
				pay_password_001.getPassword();
				doVerifyPayCode();
			} catch (Exception e) {
				showShortToast(e.getMessage());
			}
			
		}
		
	}
	
	private void doVerifyPayCode() {
		String pwd = "";
		try {
			// Reads the grid a second time, so a failure here also toasts and returns before any
			// request.
			pwd = pay_password_001.getPassword();
		} catch (Exception e) {
			showShortToast(e.getMessage());
			return;
		}
		JSONObject paramsObj = new JSONObject();
		paramsObj.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		String randomPwd = "";
		try {
			String[] result = PwdEncode.pwdEncode(pwd, "0000000000000000");
			randomPwd = result[0];
			pwd = result[1];
		} catch (Exception e) {
			e.printStackTrace();
		}
		// ZFMM carries result[1] between the "_CKB2_" prefix and the suffix shared by every
		// request in this class, while result[0] travels separately as randomPwd.
		paramsObj.put("ZFMM", "_CKB2_" + pwd + "_0000000000000000");
		HttpReqs.doCheckPayPwd(mActivity, randomPwd, paramsObj, new HResHandlers(this, "checkPayPwd"));
	}
	
	/****** 请求网络 start *******/
	@Override
	public void onActionCompleted(JSONObject reVal, String actionName) {
		// 支付密码验证成功
		if("checkPayPwd".equals(actionName)){
			// A successful check stores the entry in mOldPwd and then branches on toGoActivity;
			// with toGoActivity null, as when started through startActivity(Context), neither
			// branch matches and the screen stays open.
			try {
				mOldPwd = pay_password_001.getPassword();
			} catch (Exception e) {
				showShortToast(e.getMessage());
			}
			//免密开通或关闭的跳转
			if(FreeAmountActivity.class.getName().equals(toGoActivity)){
				// The password is encoded afresh here, and FreeAmountActivity receives the new
				// result[0] with the wrapped result[1] before this screen finishes.
				try {
					String[] result = PwdEncode.pwdEncode(pay_password_001.getPassword(), "0000000000000000");
					String oldPwd = result[1];
					FreeAmountActivity.startActivity(mActivity, result[0], "_CKB2_" + oldPwd + "_0000000000000000");
					finish();
				} catch (Exception e) {
					showShortToast(e.getMessage());
				}
			} else if(PayPasswordActivity.class.getName().equals(toGoActivity)){
				// Only step "0x001" moves on to "0x002"; the next step receives the verified entry
				// as old_pay_password, which lets it refuse an unchanged password.
				if("0x001".equals(type)){
					try {
						pay_password_001.getPassword();
						Bundle bundle = new Bundle();
						bundle.putString("toGoActivity", PayPasswordActivity.class.getName());
						bundle.putString("type", "0x002");
						bundle.putString("old_pay_password", pay_password_001.getPassword());
						toActivity(PayPasswordActivity.class, bundle, true);
					} catch (Exception e) {
						showShortToast(e.getMessage());
					}
				}
			}
		}else if("changeLoginPwd".equals(actionName)){
			//修改登陆或支付密码返回
			showShortToast(R.string.pay_password_update_suc);
			finish();
		}else if("resetpaypass".equals(actionName)){
			//重置手机支付密码
			showShortToast("重置手机支付密码成功");
			finish();
		}
	
	}
	
	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		// Reset and change failures keep the entered digits and only show the message, while a
		// failed check clears the grid and reopens the keyboard for a new try.
		if("resetpaypass".equals(actionName)||"changeLoginPwd".equals(actionName)){
			CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
		}else{
			pay_password_001.clearInput();
			CustomKeybord.showPwdInput(pay_password_001);
			CustomDialog.showOnlyDialog(mActivity,errorVal.optString("message"));
		}
		
	}

	@Override
	public void onActionCancel(String actionName) {
		showShortToast(R.string.cancel);
	}

	@Override
	public void onStartReq() {
		// The loading dialog shown here is dismissed in onFinishReq.
		showLoadingDialog();
	}

	@Override
	public void onFinishReq() {
		dismissLoadingDialog();
	}
	/** 请求网络 end */
	
	public static void startActivity(Context context){
		// Starts the screen with no extras, which gives the check-only path traced in init.
		Intent intent = new Intent(context, PayPasswordActivity.class);
		context.startActivity(intent);
	}

}
