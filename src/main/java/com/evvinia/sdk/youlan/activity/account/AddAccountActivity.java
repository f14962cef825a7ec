/*
 * Lets the user choose what kind of account or card to add, then sends them to the matching
 * screen. init reads the return target and the payment or recharge extras from the launching
 * intent into fields, and onClick later reads those fields to pass them on. Row one forwards those
 * values, plus the user's phone number, to AddCardActivity. Rows two and three open
 * AddShitongCardActivity with bind type "11" or "13". Row four opens AddHealthCardActivity only
 * when the shared account info says identity is checked; otherwise it offers AddCardActivity
 * first.
 */
package com.evvinia.sdk.youlan.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.activity.healthcard.AddHealthCardActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class AddAccountActivity extends BaseActivity implements View.OnClickListener{
	
	private RelativeLayout add_account_001 = null;
	private RelativeLayout add_account_002 = null;
	private RelativeLayout add_account_003 = null;
	private RelativeLayout add_account_004 = null;
	
	/**
	 * Screen to return to once the flow ends; null when the intent did not carry it.
	 */
	private String toBackActivity = null;
	private String payMoney = null;
	private String rechargeMoney = null;
	private String rechargePhone = null;
	private boolean isEducation = false;
	

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_add_account, 3);
		
	}

	@Override
	public void init() {
		getTitlebarView().setTitle("添加账户或银行卡");
		
		Bundle bundle = getIntent().getExtras();
		// Without extras all four fields stay null and are forwarded as null by row one.
		if (bundle != null) {
			toBackActivity = bundle.getString("toBackActivity");
			payMoney = bundle.getString("payMoney");
			rechargeMoney = bundle.getString("rechargeMoney");
			rechargePhone = bundle.getString("rechargePhone");
			
		}
		
		add_account_001 = (RelativeLayout) findViewById(R.id.add_account_001);
		add_account_001.setOnClickListener(this);
		
		add_account_002 = (RelativeLayout) findViewById(R.id.add_account_002);
		add_account_002.setOnClickListener(this);
		
		add_account_003 = (RelativeLayout) findViewById(R.id.add_account_003);
		add_account_003.setOnClickListener(this);
		
		add_account_004 = (RelativeLayout) findViewById(R.id.add_account_004);
		add_account_004.setOnClickListener(this);
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		Bundle bundle = new Bundle();
		int viewId = view.getId();
		// Row one also sets the static FaceVerificationActivity.FaceCheck flag before building its
		// bundle.
		if (viewId == R.id.add_account_001) {
			//添加账户
			FaceVerificationActivity.FaceCheck = true;
			//参数带入，用户账户名
			bundle.putString("account", YouLanHomeActivity.mAccountInfo.phoneNum);
			// If StringUtil.isNull judges the stored target empty, the value becomes
			// "AddAccountActivity", so the next screen returns here.
			bundle.putString("toBackActivity", StringUtil.isNull(toBackActivity) ? AddAccountActivity.class.getSimpleName() : toBackActivity);
			bundle.putString("payMoney", payMoney);
			bundle.putString("rechargeMoney", rechargeMoney);
			bundle.putString("rechargePhone", rechargePhone);
			toActivity(AddCardActivity.class, bundle,true);
		} else if (viewId == R.id.add_account_002) {
			//绑定通联卡
			if(IMEUtil.getLocalStorageBoolean(mActivity, "aipCardNumMaxim")) {
				// The limit comes only from the locally stored boolean "aipCardNumMaxim"; when it
				// is true no screen opens.
				CustomDialog.showOnlyDialog(mActivity, "最多支持5张通联卡同时绑定，已超出限制，请先解绑。");
			}else {
				// "11" relabels the next form for Tonglian cards; row three sends "13" instead.
				bundle.putString(AddShitongCardActivity.BIND_CARD_TYPE, "11");
				toActivity(AddShitongCardActivity.class, bundle, false);
			}
		} else if (viewId == R.id.add_account_003) {
			//绑定银行卡
			bundle.putString(AddShitongCardActivity.BIND_CARD_TYPE, "13");
			toActivity(AddShitongCardActivity.class, bundle, false);
		} else if (viewId == R.id.add_account_004) {
				if (!YouLanHomeActivity.mAccountInfo.isIdentityChecked) {
					//弹个框，提示用户完成实名认证
					CustomDialog custimDialog = new CustomDialog(mActivity);
					// Only the right button acts, and the left one does nothing. The return target
					// uses getName, the full class name, unlike the simple name used in row one.
					custimDialog.doubleBtnDialog("", "", "您尚未完成实名认证，请先添加银行卡，完成实名认证", "取消", "确定", new CustomDialog.DoubleBtnListener() {
						
						@Override
						public void onRightBtnListener() {
							//跳到添加银行卡，完成实名认证
							Bundle bundle = new Bundle();
							bundle.putString("toBackActivity", AddHealthCardActivity.class.getName());
							toActivity(AddCardActivity.class, bundle,true);
							
						}
						
						@Override
						public void onLeftBtnListener() {
							
						}
					});
					
				}else {
					// Ending this screen means Back from the health card screen skips the chooser.
					toActivity(AddHealthCardActivity.class, bundle, false);
					finish();
				}
		}

	}

	/**
	 * 跳转页面
	 * @param toBackActivity 返回时，跳转到哪个页面
	 */
	public static void startActivity(Activity activity,String toBackActivity) {
		// Only toBackActivity is supplied, so the payment and recharge fields stay null in init.
		Intent intent = new Intent(activity, AddAccountActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("toBackActivity", toBackActivity);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
	
	
}
