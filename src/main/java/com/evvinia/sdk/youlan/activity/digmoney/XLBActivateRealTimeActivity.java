/*
 * Runs a two-step activation flow for a bank wealth account. Page one takes a name and ID number;
 * page two asks for a bank card and reserved phone when the account is not opened, or for an
 * activation code when it is. The open-state query result in mKHZT picks which page-two section
 * shows. checkBtnStatus, run on every text change and checkbox tap, gates the confirm button.
 * Server replies come back through onActionCompleted and onActionFailed, keyed by action name, and
 * end in a login-info refresh and a success dialog.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.AgreementH5Activity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.common.CustomAnimation;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.fragment.BaseStyle;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.BankCardWatcher;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * One instance handles clicks, HTTP callbacks and text changes for both pages, so every listener
 * and request handler registered in init and the request builders points back here.
 */
public class XLBActivateRealTimeActivity extends BaseActivity implements View.OnClickListener, IHttpHandler, TextWatcher {
    private static final String TAG = XLBActivateRealTimeActivity.class.getSimpleName();

    // 当前流程页码
    private int process_num = 1;
    // 第一页控件
    private LinearLayout ll_activate_page_01; // 控件布局
    private EditText et_real_name_01; // 真实姓名
    private EditText et_identity_card; // 身份证号码
    private Button btn_confirm_01;// 提交

    // 第二页面控件
    private LinearLayout ll_activate_page_02; // 控件布局
    private LinearLayout ll_bank_phone; // 银行预留手机号布局
    private LinearLayout ll_activy_code; // 激活码布局
    private EditText et_real_name_02; // 真实姓名
    private EditText et_bank_no; // 银行账号
    private EditText et_bank_phone; // 银行预留手机号
    private EditText et_action_code; // 激活码
    private TextView tv_support_bank; // 支持银行
    private TextView tv_shyh_agree; // 上海银行协议
    private TextView tv_aip_agree; // 服务协议
    private CheckBox cb_agree; // 是否同意协议
    private Button btn_confirm_02; // 立即激活

    // 输入法
    private InputMethodManager imm;
    /**
     * Stays empty for users whose identity was already verified; the request builders then fall
     * back to the account's stored ID number.
     */
    private String iDNo = ""; // 身份证号码
    /**
     * Null until the open-state query succeeds; while it matches neither "0" nor "1",
     * checkBtnStatus leaves the button alone and the second confirm tap does nothing.
     */
    private String mKHZT; // 开户状态 0-未开户 1-已开户
    private String mCJF_SHBH = ""; // 上海银行商户编号
    private String mFullName = ""; // 输入姓名
    /**
     * Holds the card number with the display spaces already stripped, refreshed on every
     * checkBtnStatus call.
     */
    private String mBankNo = ""; // 输入银行卡号
    private String mBankPhone = ""; // 输入银行预留手机号
    private String mActionCode;// 激活码


    @Override
    public void setLayout() {
        setContentView(R.layout.activity_xlb_activate_realtime, 3);
    }

    @Override
    public void init() {
        getTitlebarView().setTitle("上海银行理财");
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        getTitlebarView().getLeftBtn().setOnClickListener(this);
        // Views are bound only when the intent carries extras; startActivity always puts CJF_SHBH,
        // so launches through it take this branch.
        if (getIntent().getExtras() != null) {
            /* 上海银行编码 */
            mCJF_SHBH = getIntent().getStringExtra("CJF_SHBH");
            // 控件
            ll_activate_page_01 = (LinearLayout) findViewById(R.id.ll_activate_page_01);
            et_real_name_01 = (EditText) findViewById(R.id.et_real_name_01);
            et_identity_card = (EditText) findViewById(R.id.et_identity_card);
            btn_confirm_01 = (Button) findViewById(R.id.btn_confirm_01);
            btn_confirm_01.setOnClickListener(this);
            ll_activate_page_02 = (LinearLayout) findViewById(R.id.ll_activate_page_02);
            ll_bank_phone = (LinearLayout) findViewById(R.id.ll_bank_phone);
            ll_activy_code = (LinearLayout) findViewById(R.id.ll_activy_code);
            et_real_name_02 = (EditText) findViewById(R.id.et_real_name_02);
            et_real_name_02.addTextChangedListener(this);
            et_action_code = (EditText) findViewById(R.id.et_action_code);
            et_action_code.addTextChangedListener(this);
            et_bank_no = (EditText) findViewById(R.id.et_bank_no);
            et_bank_no.addTextChangedListener(this);
            /* 设置银行卡号显示格式 */
            BankCardWatcher changedListener = new BankCardWatcher(et_bank_no);
            // A second watcher on the same field formats the card number for display, while this
            // activity's watcher recomputes the button state on the same edit.
            et_bank_no.addTextChangedListener(changedListener);

            et_bank_phone = (EditText) findViewById(R.id.et_bank_phone);
            et_bank_phone.addTextChangedListener(this);
            tv_support_bank = (TextView) findViewById(R.id.tv_support_bank);
            tv_support_bank.setOnClickListener(this);
            tv_shyh_agree = (TextView) findViewById(R.id.tv_shyh_agree);
            tv_shyh_agree.setOnClickListener(this);
            tv_aip_agree = (TextView) findViewById(R.id.tv_aip_agree);
            tv_aip_agree.setOnClickListener(this);
            cb_agree = (CheckBox) findViewById(R.id.cb_agree);
            cb_agree.setOnClickListener(this);
            btn_confirm_02 = (Button) findViewById(R.id.btn_confirm_02);
            btn_confirm_02.setOnClickListener(this);

        /* 已通过身份验证，跳过实名输入，进入下一步 */
            if (!YouLanHomeActivity.mAccountInfo.isIdentityChecked) {
                ll_activate_page_01.setVisibility(View.VISIBLE);
                ll_activate_page_02.setVisibility(View.GONE);
                process_num = 1;
            } else {
                ll_activate_page_01.setVisibility(View.GONE);
                ll_activate_page_02.setVisibility(View.GONE);
                doQueryXLBOpenState();
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int viewId = view.getId();
        if (viewId == R.id.tv_shyh_agree) {
            AgreementH5Activity.startActivity(mActivity, 10020);

        } else if (viewId == R.id.tv_aip_agree) {
            AgreementH5Activity.startActivity(mActivity, 10019);

        } else if (viewId == R.id.cb_agree) {
            // A CheckBox toggles before its click listener runs, so checkBtnStatus reads the new
            // checked state.
            checkBtnStatus();

        } else if (viewId == R.id.tv_support_bank) {
            XLBSupportCardListActivity.startActivity(mActivity, mCJF_SHBH, true);

        } else if (viewId == R.id.btn_confirm_01) {
            /* 提交身份验证 */
            String inputName = et_real_name_01.getText().toString().trim();
            String inputId = et_identity_card.getText().toString().trim();
            if (StringUtil.isNull(inputName) || StringUtil.isNull(inputId)) {
                CustomDialog.showOnlyDialog(mActivity, "输入信息不能为空");
            } else if (!StringUtil.isNull(inputId) && inputId.length() >= 18) {
                // When the account already holds a name, the typed name must equal it exactly
                // after trimming; an empty stored name lets any name through.
                if (!StringUtil.isNull(YouLanHomeActivity.mAccountInfo.name) && !YouLanHomeActivity.mAccountInfo.name.equals(inputName)) {
                    CustomDialog.showOnlyDialog(mActivity, "请输入正确姓名");
                } else {
                    mFullName = et_real_name_01.getText().toString().trim();
                    // Upper-casing normalises any letters in the ID, such as a lowercase x, before
                    // it is sent in later requests.
                    iDNo = et_identity_card.getText().toString().trim().toUpperCase();
                    doQueryXLBOpenState();
                }
            } else {
                CustomDialog.showOnlyDialog(mActivity, "身份证号码填写有误");
            }

        } else if (viewId == R.id.btn_confirm_02) {
            // An open state of "0" leads to card verification and then account opening, "1" leads
            // to code activation, and any other value ignores the tap.
            if ("0".equals(mKHZT)) {
                /* 提交卡和手机号验证 */
                if (StringUtil.isNull(mFullName) || StringUtil.isNull(mBankNo) || StringUtil.isNull(mBankPhone)) {
                    CustomDialog.showOnlyDialog(mActivity, "请输入完整信息");
                } else if (mBankNo.length() < 16 || mBankNo.length() > 19) {
                    CustomDialog.showOnlyDialog(mActivity, "银行卡号位数有误");
                } else if (!mBankPhone.startsWith("1") || mBankPhone.length() != 11) {
                    CustomDialog.showOnlyDialog(mActivity, "预留手机号码有误");
                } else if (!cb_agree.isChecked()) {
                    showShortToast("请勾选激活协议");
                } else {
                    // Account opening is not requested here; it waits until the card-bin reply in
                    // onActionCompleted accepts the card.
                    doVerifyCardBin();
                }
            } else if ("1".equals(mKHZT)) {
                /* 输入激活码激活 */
                if(StringUtil.isNull(mActionCode)){
                    CustomDialog.showOnlyDialog(mActivity, "请输入激活码");
                }else if (!cb_agree.isChecked()) {
                    showShortToast("请勾选激活协议");
                } else {
                    // Uses the ID typed on page one when there is one, otherwise the stored ID of
                    // a previously verified account.
                    doActionXZB(mActionCode, StringUtil.isNull(iDNo) ? YouLanHomeActivity.mAccountInfo.identityCardNo : iDNo);
                }
            }
        } else if (viewId == R.id.btn_left) {// 后退
            onBackPressed();

        }
    }

    @Override
    public void onBackPressed() {
        // Page one closes the screen, and so does page two for a verified user, whose process_num
        // stays 1. Page two reached from page one slides back instead.
        if (process_num == 1 || process_num == 0) {
            finish();
        } else if (process_num == 2) {
            process_num--;
            CustomAnimation.hiddenView(ll_activate_page_02, BaseStyle.TranslateType.Left, null);
            CustomAnimation.showView(ll_activate_page_01, BaseStyle.TranslateType.Left, null);
            // Hides the keyboard opened on page two once the views have swapped.
            imm.hideSoftInputFromWindow(ll_activate_page_01.getWindowToken(), 0);
        }

    }

    /**
     * Copies every page-two input into the fields that onClick and the request builders read. It
     * then enables the confirm button only when the current mode's inputs are filled and the
     * agreement is ticked. For example, with mKHZT "1", a non-empty code plus a ticked box enables
     * it, and unticking disables it again.
     */
    private void checkBtnStatus() {
        mFullName = et_real_name_02.getText().toString().trim();
        // Trimmed text is enough for the other fields, but the card number needs the formatting
        // spaces removed before its length is checked in onClick.
        mBankNo = IMEUtil.getValue(et_bank_no);// 获取卡号过滤空格
        mBankPhone = et_bank_phone.getText().toString().trim();
        mActionCode = et_action_code.getText().toString().trim();
        if ("0".equals(mKHZT)) {
            if (cb_agree.isChecked() && !StringUtil.isNull(mFullName) && !StringUtil.isNull(mBankNo) && !StringUtil.isNull(mBankPhone)) {
                btn_confirm_02.setEnabled(true);
            } else {
                btn_confirm_02.setEnabled(false);
            }
        } else if ("1".equals(mKHZT)) {
            if (cb_agree.isChecked() && !StringUtil.isNull(mActionCode)) {
                btn_confirm_02.setEnabled(true);
            } else {
                btn_confirm_02.setEnabled(false);
            }
        }

    }

    /**
     * 上海银行查询是否开户接口
     */
    private void doQueryXLBOpenState() {
        // The reply arrives in onActionCompleted under this action name and decides which page-two
        // section appears.
        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);// 用户
        params.put("SFZH", StringUtil.isNull(iDNo) ? YouLanHomeActivity.mAccountInfo.identityCardNo : iDNo);// 身份证
        HttpReqs.doQueryXLBOpenState(this, params, new HResHandlers(this, "doQueryXLBOpenState"));
    }
    /**
     * 验券激活
     */
    private void doActionXZB(String actionCode, String IDNo) {
        // Sent only when mKHZT is "1". A success is followed by getLoginInfo, the same as after
        // account opening.
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);// 用户
        reqInfo.put("JHHM", actionCode);// 激活码
        reqInfo.put("SFZH", IDNo);// 身份证
        HttpReqs.doActionXZB(mActivity, reqInfo, new HResHandlers(this, "doActionXZB"));
    }
    /**
     * 获取上海银行激活码
     */
    private void doGainXLBActivateCode() {
        // Always sends the stored account ID number, never the one typed on page one.
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("SFZH", YouLanHomeActivity.mAccountInfo.identityCardNo);// 身份证
        HttpReqs.doGainXLBActivateCode(mActivity, reqInfo, new HResHandlers(this, "doGainXLBActivateCode"));
    }

    /**
     * 上海银行校验银行卡卡bin
     */
    private void doVerifyCardBin() {
        // Only a CJF_SYBZ of "0" in the reply lets the flow go on to doOpenAccountXLB.
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);// 用户编号
        reqInfo.put("YHKH", mBankNo); // 银行卡号
        reqInfo.put("SHBH", YouLanHomeActivity.mAccountInfo.merchantNo);// 商户编号
        reqInfo.put("CJF_SHBH", mCJF_SHBH);// 上海银行商户编号
        HttpReqs.doGetCardbin(mActivity, reqInfo, new HResHandlers(this, "doVerifyCardBin"));
    }

    /**
     * 上海银行开户接口
     */
    private void doOpenAccountXLB() {
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);// 用户编号
        reqInfo.put("YHKH", mBankNo);// 卡号
        reqInfo.put("YHSJ", mBankPhone);// 手机号
        reqInfo.put("XM", mFullName);// 姓名
        reqInfo.put("SJHM", YouLanHomeActivity.mAccountInfo.phoneNum);// 登录用手机号码
        // Verified users send their stored ID; everyone else sends the ID entered on page one.
        reqInfo.put("ZJHM", YouLanHomeActivity.mAccountInfo.isIdentityChecked ? YouLanHomeActivity.mAccountInfo.identityCardNo : iDNo);// 证件号
        HttpReqs.doOpenAccountXLB(mActivity, reqInfo, new HResHandlers(this, "doOpenAccountXLB"));
    }

    /**
     * 获取登录信息接口
     */
    private void getLoginInfo() {
        // The reply replaces the shared account info in onActionCompleted before the success
        // dialog is shown.
        JSONObject params = new JSONObject();
        params.put("userId", YouLanHomeActivity.mAccountInfo.accountId);
        params.put("loginName", YouLanHomeActivity.mAccountInfo.phoneNum);
        HttpReqs.doGetLoginInfo(this, params, new HResHandlers(this, "doGetLoginInfo"));
    }

	@Override
	public void onStartReq() {
		// Each request shows the loading dialog on start and dismisses it in onFinishReq.
		showLoadingDialog();
	}

	@Override
	public void onFinishReq() {
		dismissLoadingDialog();
	}

	@Override
	public void onActionCompleted(JSONObject reVal, String actionName) {
        if ("doQueryXLBOpenState".equals(actionName)) {
            // optString gives an empty string when KHZT is absent. That matches neither branch
            // below, so the section visibilities stay as they were and the button stays inert.
            mKHZT = reVal.optString("KHZT");
            // Verified users come here straight from init with both pages hidden, so page two is
            // simply revealed. Others slide from page one to page two, and process_num becomes 2
            // so back returns to page one.
            if (YouLanHomeActivity.mAccountInfo.isIdentityChecked) {
                ll_activate_page_02.setVisibility(View.VISIBLE);
            } else {
                process_num = 2;
                CustomAnimation.hiddenView(ll_activate_page_01, BaseStyle.TranslateType.Rigth, null);
                CustomAnimation.showView(ll_activate_page_02, BaseStyle.TranslateType.Rigth, null);
                imm.hideSoftInputFromWindow(ll_activate_page_02.getWindowToken(), 0);
            }
            if ("0".equals(mKHZT)) {
                ll_bank_phone.setVisibility(View.VISIBLE);
                ll_activy_code.setVisibility(View.GONE); 
                // Prefills the name with the one typed on page one, or with the stored account
                // name when nothing was typed.
                et_real_name_02.setText(StringUtil.isNull(mFullName)?YouLanHomeActivity.mAccountInfo.name:mFullName);
            } else if("1".equals(mKHZT)){
                ll_bank_phone.setVisibility(View.GONE);
                ll_activy_code.setVisibility(View.VISIBLE); 
                et_real_name_02.setText(StringUtil.isNull(mFullName)?YouLanHomeActivity.mAccountInfo.name:mFullName);
            }

        } else if ("doVerifyCardBin".equals(actionName)) {
            // Any value other than the string "0", including a missing field, rejects the card and
            // stops the flow.
            if (!"0".equals(reVal.optString("CJF_SYBZ"))) {
                CustomDialog.showOnlyDialog(mActivity, "该银行卡不支持，请确认");
            } else {
                doOpenAccountXLB();
            }

        } else if ("doOpenAccountXLB".equals(actionName) || "doActionXZB".equals(actionName)) {
            // Both opening paths converge here: the account info is reloaded so the new account
            // state is visible to other screens.
            getLoginInfo();
            
        }else if ("doGetLoginInfo".equals(actionName)) {
            // Clears the old data before loading the reply, so fields absent from the reply do not
            // keep stale values.
            YouLanHomeActivity.mAccountInfo.clearAccountInfo();
            YouLanHomeActivity.mAccountInfo.setAccountInfo(true, reVal);
        	CustomDialog dialog = new CustomDialog(mActivity);
        	dialog.onlyBtnListener("开户成功", "确认", new CustomDialog.OnlyBtnListener() {
				@Override
				public void onOkListener() {
					// Confirming the dialog opens the wealth home screen and closes this one, so
					// back does not return to the activation pages.
					XLBHomeActivity.startActivity(mActivity);
                    finish();
					
				}
			});
    
        }
	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
        if ("doQueryXLBOpenState".equals(actionName)) {
            // 异地登录
            if ("5200".equals(errorVal.optString("errorCode"))) {
                CustomDialog dilog = new CustomDialog(mActivity);
                dilog.doubleBtnDialog(errorVal.optString("message"), "取消", "去登录", new CustomDialog.DoubleBtnListener() {
                    @Override
                    public void onRightBtnListener() {
                    }

                    @Override
                    public void onLeftBtnListener() {
                    }
                });
            } else {
                CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
            }

        } else {
            CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
        }
	}

	@Override
	public void onActionCancel(String actionName) {
		// A cancelled request shows a short cancel toast instead of an error dialog.
		showShortToast(R.string.cancel);
	}

    private void logout() {
        // Clears the shared account info and blanks the stored password.
        YouLanHomeActivity.mAccountInfo.clearAccountInfo();
        IMEUtil.setLocalStorage(mActivity, "password", "");
    }

    /**
     * Puts the bank merchant number under the CJF_SHBH key, the extra that init reads.
     */
    public static void startActivity(Activity context, String CJF_SHBH) {
        Intent intent = new Intent(context, XLBActivateRealTimeActivity.class);
        intent.putExtra("CJF_SHBH", CJF_SHBH);
        context.startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after each edit to the name, card, phone or code field, keeping the cached inputs
        // and the button state current.
        checkBtnStatus();
    }
}
