/*
 * Runs a three-step flow for binding a bank card, with one layout holding three panels that slide
 * in and out. Step 1 takes the holder name and card number and sends them to the card-lookup
 * request. Its reply picks the card type, which decides the fields step 2 asks for. Step 3
 * requests an SMS code, runs a 120-second resend countdown and submits the bind. All requests
 * report back through onActionCompleted, onActionFailed or onActionCancel, told apart by action
 * name. Flow state is kept in instance fields, while account and refresh flags live in static
 * fields of other activities, which this class reads and writes.
 */
package com.evvinia.sdk.youlan.activity.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.AgreementH5Activity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.activity.digmoney.DJSProductConfirmActivity;
import com.evvinia.sdk.youlan.activity.digmoney.HLCSupportCardListActivity;
import com.evvinia.sdk.youlan.activity.digmoney.LCBBindCardActivity;
import com.evvinia.sdk.youlan.activity.digmoney.LCBChangeCardSecondActivity;
import com.evvinia.sdk.youlan.activity.digmoney.LCBTransferInOutResultActivity;
import com.evvinia.sdk.youlan.activity.quick.RechargeActivity;
import com.evvinia.sdk.youlan.adapter.bean.FinanceProductVo;
import com.evvinia.sdk.youlan.adapter.bean.LastBindBankCardInfoVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.ui.TitlebarView;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.Log;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.chart.utils.CardFormat;
import com.evvinia.sdk.youlan.common.CustomAnimation;
import com.evvinia.sdk.youlan.common.CustomKeybord;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.fragment.BaseStyle;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.merchant.EducationPayActivity;
import com.evvinia.sdk.youlan.merchant.MemHomeWebActivity;
import com.evvinia.sdk.youlan.pay.PayCombinationActivity;
import com.evvinia.sdk.youlan.util.ActivityUtil;
import com.evvinia.sdk.youlan.util.BankCardWatcher;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.evvinia.sdk.youlan.util.IdcardUtils;
import com.evvinia.sdk.youlan.util.PhoneNumFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @title 添加银行卡
 */

public class AddCardActivity extends BaseActivity implements
        View.OnClickListener, IHttpHandler {

    /**
     * Log tag, used only when URL-decoding the stored real name fails.
     */
    private static final String TAG = AddCardActivity.class.getSimpleName();
    private LinearLayout add_card_001;
    private LinearLayout add_card_002;
    private LinearLayout add_card_003;
    private InputMethodManager imm;

    // 进行到哪一步
    private int process_num = 1;
    // 输入银行卡的界面
    private EditText add_card_name = null;// 持卡人姓名
    /**
     * Card number field; a BankCardWatcher is attached in init and also drives the clear icon.
     */
    private EditText add_card_card = null;// 卡号
    private TextView add_card_error = null;
    private TextView add_card_show_list = null;
    private Button evvinia_btn = null;
    private Button btn_left = null;

    /**
     * Keys missing from a supplied bundle come back as null, replacing these empty defaults; with
     * no extras at all the defaults stay.
     */
    private String account = "";
    /**
     * Starts as "01" and is overwritten with the YHKZ value from the card lookup; "01" and "00"
     * select the two layouts of step 2, and any other value shows neither.
     */
    private String type = "01"; // 卡的类型
    /**
     * Card number and holder name captured when step 1 is submitted; both are reused by
     * doSignapply and, after binding, to fill the account info.
     */
    private String bankCard = "";
    private String cardholder = ""; // 姓名

    /**
     * Simple class name of the caller; it hides the supported-card link, limits card types and
     * chooses where to go after a successful bind.
     */
    private String toBackActivity = "";// 由哪个activity跳转，返回时返回哪个activity
    private String recharge_amount = ""; // 充值金额
    private String recharge_type = ""; // 充值渠道
    private String payMoney = "";
    private String rechargeMoney = "";
    private String rechargePhone = "";
    private String merberCode = "";

    /**
     * SHBH is used for the supported-card list only when CJF_SHBH is empty; a non-empty CJF_SHBH
     * is also sent with the card lookup and turns on the CJF_SYBZ check.
     */
    private String SHBH = "";
    private String CJF_SHBH = "";

    // 第二界面
    private ImageView ime_add_card_01_img_001 = null;
    private TextView ime_add_card_01_t_001 = null;
    private TextView ime_add_card_01_t_002 = null;
    private EditText add_card_idcard = null;
    private EditText add_card_phone = null;
    private String bank_name = "";
    private String bank_code = "";
    private LinearLayout add_card_01_001 = null;
    private LinearLayout add_card_01_002 = null;
    private EditText add_card_02_cvv2 = null;
    private EditText add_card_02_time = null;
    private EditText add_card_02_idcard = null;
    private EditText add_card_02_phone = null;
    /**
     * Last date shown in or chosen from the expiry picker; the day is kept but never displayed.
     */
    private int mYear = 0;
    private int mMonth = 0;
    private int mDay = 0;
    /**
     * Parses and shows expiry in MM/yy form; the submit step turns it into yyMM for the request.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/yy", Locale.getDefault());
    private TextView tvAgreement;
    private TextView tv_jsyh_agreement;//建行添加银行卡协议
    private TextView tv_zsyh_agreement;//招行添加银行卡协议
    private TextView tv_zgyh_agreement;//中行添加银行卡协议
    private TextView tv_nyyh_agreement;//农行添加银行卡协议
    private TextView tv_hxyh_agreement;//华夏银行添加银行卡协议
    private CheckBox cbAgree;
    private Button btn_to_sms;
    private RelativeLayout add_card_01_001_rl_001 = null;
    private RelativeLayout add_card_01_002_rl_003 = null;

    /**
     * Copy of the account's identity flag, taken when the card lookup succeeds; when true, step 2
     * hides its ID rows and skips the ID-number check.
     */
    private boolean isIdentity_checked = false;
    /**
     * Set to "0x001" or "0x002" by the two step-2 branches; initThirdPage uses it to decide
     * whether to request the SMS code right away.
     */
    private String smstype = "";//判断获取短信的方式
    private String cvv2 = "";
    /**
     * cvv2, validdate and expiryDate are filled only by the "00" branch; for type "01" they keep
     * their earlier values, empty unless that branch ran before.
     */
    private String validdate = "";
    private String phone = "";
    private String idcard = "";
    private String expiryDate = "";

    /**
     * Hidden by a tap and also managed by the card-number watcher.
     */
    private ImageView ivCardnoClear;// 清除卡号的按键
    // 短信验证界面
    private TextView ime_sms_verify_show = null;// 短信验证码的显示
    private EditText ime_sms_verify_et = null;// 验证码界面的输入部分
    private Button ime_sms_verify_btn = null;// 重新获取验证码
    private Button last_confirm = null;// 最后提交验证码的按钮
    private TitlebarView mTitle;

    /**
     * Timer thread that posts one countdown tick per second to handler; null whenever no countdown
     * runs.
     */
    private Timer SMSTimer = null;
    /**
     * Seconds left before a new code may be requested; reset to base_sms_index each time the
     * countdown stops.
     */
    private int sms_index = 120;
    private int base_sms_index = 120;

    /**
     * QYLS value returned by the SMS request and sent back unchanged with the bind request, tying
     * the two calls together.
     */
    private String traceNum = "";

    /**
     * Product data from the lcb_finance extra; only the path back to DJSProductConfirmActivity
     * reads it, so that caller must supply it.
     */
    private FinanceProductVo mLcb_finance;//理财宝产品数据

    /**
     * Created on the activity's thread, so Timer ticks and failure resets posted from other code
     * run here, where touching views is allowed.
     */
    final Handler handler = new Handler() {
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                // What 1: stop the countdown and enable resend; sent when the SMS or bind request
                // fails or is cancelled.
                case 1:
                    cancelSMSSend();
                    ime_sms_verify_btn.setEnabled(true);
                    ime_sms_verify_btn.setText(getString(R.string.register_verification_label));
                    break;
                // What 2: one tick. The label shows the current count before the decrement, so it
                // runs "120 s" down to "0 s" (121 ticks). The next decrement gives -1, which stops
                // the timer and resets the count.
                case 2:
                    ime_sms_verify_btn.setEnabled(false);
                    ime_sms_verify_btn.setText(sms_index + " s");
                    sms_index--;
                    if (sms_index < 0) {
                        cancelSMSSend();
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Second argument is passed on to the base class's setContentView overload.
     */
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_add_card, 3);
    }

    /**
     * Reads caller extras, wires step 1 and prepares the name field; an unverified account first
     * refreshes its login and free-service info, and initUserName runs when those replies arrive.
     */
    @Override
    public void init() {
        mTitle = getTitlebarView();
        mTitle.setTitle(R.string.add_card_title);
        btn_left = findViewById(R.id.btn_left);
        btn_left.setOnClickListener(this);
        // Both the intent and its extras can be absent, for example through the no-argument
        // startActivity; then all caller fields keep their defaults.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                Bundle bundle = getIntent().getExtras();
                account = bundle.getString("account");
                toBackActivity = bundle.getString("toBackActivity");
                recharge_amount = bundle.getString("rechargeAmount");
                recharge_type = bundle.getString("rechargeType");
                payMoney = bundle.getString("payMoney");
                rechargeMoney = bundle.getString("rechargeMoney");
                rechargePhone = bundle.getString("rechargePhone");
                SHBH = bundle.getString("SHBH");
                CJF_SHBH = bundle.getString("CJF_SHBH");
                merberCode = bundle.getString("merberCode");

                // Read straight from the intent, not the bundle, but inside the same null check.
                mLcb_finance = (FinanceProductVo) getIntent().getSerializableExtra("lcb_finance");
            }
        }

        add_card_001 = findViewById(R.id.add_card_001);
        add_card_002 = findViewById(R.id.add_card_002);
        add_card_003 = findViewById(R.id.add_card_003);

        ivCardnoClear = findViewById(R.id.iv_cardno_clear);
        ivCardnoClear.setOnClickListener(this);

        add_card_name = findViewById(R.id.add_card_name);
        add_card_card = findViewById(R.id.add_card_card);
        // Watcher formats the card number as typed and shows or hides the clear icon.
        BankCardWatcher changedListener = new BankCardWatcher(add_card_card);
        changedListener.setBtnClear(ivCardnoClear);
        add_card_card.addTextChangedListener(changedListener);
        add_card_error = findViewById(R.id.add_card_error);
        add_card_show_list = findViewById(R.id.add_card_show_list);
        add_card_show_list.setOnClickListener(this);

        // From the recharge entry the supported-card link is made invisible; it still takes up
        // layout space.
        if (RechargeActivity.class.getSimpleName().equals(
                toBackActivity)) { // 充值过来的，隐藏支持银行卡列表入口
            add_card_show_list.setVisibility(View.INVISIBLE);
        }

        evvinia_btn = findViewById(R.id.btn);
        evvinia_btn.setOnClickListener(this);

        // Verified accounts already hold their name locally; otherwise getLoginInfo starts the
        // chain getLoginInfo, then doQueryFree, then initUserName, with a loading dialog that
        // doQueryFree's reply dismisses.
        if (YouLanHomeActivity.mAccountInfo.isIdentityChecked) {
            initUserName();
        } else {
            showLoadingDialog();
            getLoginInfo();
        }
    }

    /**
     * 判断进入用户姓名输入界面
     */
    private void initUserName() {
        // Stays empty if decoding throws, which sends focus to the name field as if no name were
        // stored.
        String real_name = "";
        // For a verified account with a stored name, the name is filled in and locked and the
        // keyboard moves to the card number; otherwise the user types the name.
        if (YouLanHomeActivity.mAccountInfo.isIdentityChecked) {
            try {
                // Stored name is URL-encoded and decoded as UTF-8 before display.
                real_name = URLDecoder.decode(YouLanHomeActivity.mAccountInfo.name, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.w(TAG, e.toString());
            }
            // A verified account with no stored name still gets an editable name field.
            if (StringUtil.isNull(real_name)) {
                CustomKeybord.showInput(mActivity, add_card_name);
                add_card_name.setFocusable(true);
            } else {
                add_card_name.setText(real_name);
                add_card_name.setFocusable(false);
                CustomKeybord.showInput(mActivity, add_card_card);
            }
        } else {
            CustomKeybord.showInput(mActivity, add_card_name);
        }
    }

    /**
     * 初始化第二个界面
     */
    private void initSecondPage() {
        // Runs on every move into step 2, after the card lookup has set bank_code, bank_name and
        // type, so views are looked up again and listeners set again each time.
        cbAgree = findViewById(R.id.cb_agree);
        tvAgreement = findViewById(R.id.tv_agreement);
        tvAgreement.setOnClickListener(this);
        tv_jsyh_agreement = findViewById(R.id.tv_jsyh_agreement);
        tv_jsyh_agreement.setOnClickListener(this);
        tv_zsyh_agreement = findViewById(R.id.tv_zsyh_agreement);
        tv_zsyh_agreement.setOnClickListener(this);
        tv_zgyh_agreement = findViewById(R.id.tv_zgyh_agreement);
        tv_zgyh_agreement.setOnClickListener(this);
        tv_nyyh_agreement = findViewById(R.id.tv_nyyh_agreement);
        tv_nyyh_agreement.setOnClickListener(this);
        tv_hxyh_agreement = findViewById(R.id.tv_hxyh_agreement);
        tv_hxyh_agreement.setOnClickListener(this);

        add_card_01_001 = findViewById(R.id.add_card_01_001);
        add_card_01_002 = findViewById(R.id.add_card_01_002);
        add_card_01_001_rl_001 = findViewById(R.id.add_card_01_001_rl_001);
        add_card_01_002_rl_003 = findViewById(R.id.add_card_01_002_rl_003);
        // Matches onClick, which skips the ID-number check when isIdentity_checked is true.
        if (isIdentity_checked) {
            add_card_01_001_rl_001.setVisibility(View.GONE);
            add_card_01_002_rl_003.setVisibility(View.GONE);
        }
        ime_add_card_01_img_001 = findViewById(R.id.ime_add_card_01_img_001);
        ime_add_card_01_t_001 = findViewById(R.id.ime_add_card_01_t_001);
        ime_add_card_01_t_002 = findViewById(R.id.ime_add_card_01_t_002);
        evvinia_btn = findViewById(R.id.btn);
        evvinia_btn.setOnClickListener(this);

        // Bank logo comes from a map keyed by bank_code; unknown codes fall back to a generic
        // icon.
        if (Constant.bankImgs.get(bank_code) != null) {
            ime_add_card_01_img_001.setImageResource(Constant.bankImgs
                    .get(bank_code));
        } else {
            ime_add_card_01_img_001
                    .setImageResource(R.drawable.qcertification_icon_cmblogo_unidentification);
        }
        ime_add_card_01_t_001.setText(bank_name);
        ime_add_card_01_t_002.setText(Constant.getCardTypeName(type));
        // All bank-specific agreement links are hidden first, so links from an earlier card do not
        // stay visible when the user goes back and enters another card.
        tv_jsyh_agreement.setVisibility(View.GONE);
        tv_zsyh_agreement.setVisibility(View.GONE);
        tv_zgyh_agreement.setVisibility(View.GONE);
        tv_nyyh_agreement.setVisibility(View.GONE);
        tv_hxyh_agreement.setVisibility(View.GONE);
        // Each link is shown only for its listed bank_code values; a code outside every list shows
        // only the general agreement.
        if ("01050001".equals(bank_code) || "01059999".equals(bank_code) || "01050000".equals(bank_code)) {
            tv_jsyh_agreement.setVisibility(View.VISIBLE);
        }
        if ("03080000".equals(bank_code) || "03080010".equals(bank_code)) {
            tv_zsyh_agreement.setVisibility(View.VISIBLE);
        }
        if ("01040000".equals(bank_code)) {
            tv_zgyh_agreement.setVisibility(View.VISIBLE);
        }
        if ("01030000".equals(bank_code) || "01030001".equals(bank_code)) {
            tv_nyyh_agreement.setVisibility(View.VISIBLE);
        }
        if ("03040000".equals(bank_code) || "63040000".equals(bank_code)) {
            tv_hxyh_agreement.setVisibility(View.VISIBLE);
        }

        // Both phone fields are prefilled from the same stored phone value, formatted by
        // phoneNumFormat11.
        add_card_idcard = findViewById(R.id.add_card_idcard);
        add_card_phone = findViewById(R.id.add_card_phone);
        // 设置默认的手机号
        add_card_phone.setText(PhoneNumFormat.phoneNumFormat11(IMEUtil
                .getPhoneValue(this)));

        add_card_02_cvv2 = findViewById(R.id.add_card_02_cvv2);
        add_card_02_time = findViewById(R.id.add_card_02_time);
        add_card_02_idcard = findViewById(R.id.add_card_02_idcard);
        add_card_02_phone = findViewById(R.id.add_card_02_phone);
        // 设置默认的手机号
        add_card_02_phone.setText(PhoneNumFormat.phoneNumFormat11(IMEUtil
                .getPhoneValue(this)));
        add_card_02_time.setOnClickListener(this);

        btn_to_sms = findViewById(R.id.btn_to_sms);
        btn_to_sms.setOnClickListener(this);

        // Type "01" shows ID and phone only; type "00" shows CVV2, expiry, ID and phone, and focus
        // starts on CVV2.
        if ("01".equals(type)) {
            add_card_01_002.setVisibility(View.GONE);
            add_card_01_001.setVisibility(View.VISIBLE);
            if (isIdentity_checked) {
                CustomKeybord.showInput(mActivity, add_card_phone);
            } else {
                CustomKeybord.showInput(mActivity, add_card_idcard);
            }
        } else if ("00".equals(type)) {
            add_card_01_001.setVisibility(View.GONE);
            add_card_01_002.setVisibility(View.VISIBLE);
            CustomKeybord.showInput(mActivity, add_card_02_cvv2);
        }
    }

    /**
     * 初始化第三个界面
     */
    private void initThirdPage() {
        // Entered from either step-2 branch; the title here is put back to the add-card title when
        // going back.
        mTitle.setTitle(R.string.verifycode_title);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        ime_sms_verify_show = findViewById(R.id.ime_sms_verify_show);
        ime_sms_verify_et = findViewById(R.id.ime_sms_verify_et);
        ime_sms_verify_btn = findViewById(R.id.ime_sms_verify_btn);
        ime_sms_verify_btn.setOnClickListener(this);
        last_confirm = findViewById(R.id.last_confirm);
        last_confirm.setOnClickListener(this);

        // Shows the phone number the code will go to, formatted by IMEUtil.
        ime_sms_verify_show.setText(IMEUtil.formatPhone(phone));
        ime_sms_verify_btn.setEnabled(false);
        last_confirm.setEnabled(false);
        //能用绑卡短信接口的进入该页面直接发送验证码
        if ("0x001".equals(smstype) || "0x002".equals(smstype)) {
            // The countdown does not start here; it starts in the bindcardApply reply, so a failed
            // request leaves no countdown running.
            doSignapply();
        } else {
            // 进行短信发送轮询
            CustomKeybord.showInput(mActivity, ime_sms_verify_et);
            // Other smstype values only run the local countdown, with no SMS request.
            SMSTimer = new Timer(true);
            SMSTimer.schedule(new TimerTask() {
                public void run() {
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }, 0, 1000);
        }
    }

    /**
     * 停止发送轮询
     */
    private void cancelSMSSend() {
        // Safe to call with no timer running. It also resets the count and re-enables resend, so
        // the next countdown starts again from base_sms_index.
        if (SMSTimer != null) {
            SMSTimer.cancel();
            SMSTimer = null;
        }
        sms_index = base_sms_index;
        ime_sms_verify_btn.setEnabled(true);
        ime_sms_verify_btn.setText(getString(R.string.register_verification_label));
    }

    /**
     * 初始化用户信息 step:1 初始化获取用户信息
     */
    private void getLoginInfo() {
        // Step one of the refresh chain; its reply, under action name doGetLoginInfo, replaces the
        // shared account info.
        JSONObject params = new JSONObject();
        params.put("userId", YouLanHomeActivity.mAccountInfo.accountId);
        params.put("loginName", YouLanHomeActivity.mAccountInfo.phoneNum);
        HttpReqs.doGetLoginInfo(this, params, new HResHandlers(this,
                "doGetLoginInfo"));
    }

    /**
     * 调用免费信息查询接口
     */
    private void doQueryFree() {
        // Second step of the refresh chain; the reply adds free-service info to the shared
        // account.
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        HttpReqs.doQueryFreeInfo(mActivity, reqInfo, new HResHandlers(this,
                "doQueryFree"));
    }

    /**
     * 根据银行卡参数查询
     *
     * @param bankcard 银行卡号
     */
    private void doGaincardbin(String bankcard) {
        // Card lookup for step 1; the getCardBin reply decides whether to bind, the card type and
        // the bank shown in step 2.
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        reqInfo.put("YHKH", bankcard);
        reqInfo.put("SHBH", YouLanHomeActivity.mAccountInfo.merchantNo);
        // CJF_SHBH is added only when present, and then the reply's CJF_SYBZ is checked too.
        if (!StringUtil.isNull(CJF_SHBH)) {
            reqInfo.put("CJF_SHBH", CJF_SHBH);//存在CJF编号的时候才上送
        }
        HttpReqs.doGetCardbin(mActivity, reqInfo, new HResHandlers(this,
                "getCardBin"));
    }

    /**
     * 绑卡短信接口
     */
    private void doSignapply() {
        // Asks the server to send the SMS code and returns the QYLS trace number; runs on entering
        // step 3 and on every resend tap.
        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        params.put("QYKH", bankCard);
        params.put("SJHM", phone);
        // Empty or null name and ID are sent as empty strings, not left out.
        params.put("KHMC", StringUtil.isNull(cardholder) ? "" : cardholder);
        params.put("ZJHM", StringUtil.isNull(idcard) ? "" : idcard);
        // CVV2 and KYXQ stay empty unless the type "00" branch filled them.
        params.put("CVV2", cvv2);
        params.put("KYXQ", expiryDate);
        params.put("ZJLX", "01");
        // SFSM reads the live account flag, not the isIdentity_checked copy.
        params.put("SFSM", YouLanHomeActivity.mAccountInfo.isIdentityChecked ? "1" : "0");
        HttpReqs.doBindBankCardApply(mActivity, params, new HResHandlers(this,
                "bindcardApply"));
    }

    /**
     * 绑定银行卡
     */
    private void doBindBankCard() {
        // Final bind request, combining the trace number from doSignapply with the code the user
        // typed.
        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        // traceNum is empty if no SMS reply has arrived; confirm stays disabled until one does.
        params.put("QYLS", traceNum);
        params.put("QYDX", IMEUtil.getValue(ime_sms_verify_et));

        // CJBH is "1001" for the MemHomeWebActivity caller, else merberCode when set; otherwise it
        // is left out.
        if (MemHomeWebActivity.class.getSimpleName().equals(toBackActivity)) {
            params.put("CJBH", "1001");
        } else if (!StringUtil.isNull(merberCode)) {
            params.put("CJBH", merberCode);
        }

        params.put("QYLX", "01");
        params.put("CVV2", cvv2);
        params.put("KYXQ", expiryDate);
        HttpReqs.doBindBankCard(mActivity, params, new HResHandlers(this,
                "addbankcard"));
    }

    /**
     * 查询最后一次绑定的银行卡
     */
    private void doQueryLatestBindBankCard() {
        // Used only after a bind that came from DJSProductConfirmActivity; it fails if
        // mLcb_finance was not supplied.
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        // Merchant number comes from the product data, not from this activity's SHBH.
        reqInfo.put("SHBH", mLcb_finance.getLCSH());
        reqInfo.put("BDKZ", "01");
        HttpReqs.doQueryLatestBindBankCard(mActivity, reqInfo, new HResHandlers(this,
                "doQueryLatestBindBankCard"));
    }

    /**
     * One click handler for all three steps, told apart by view id; validation failures show a
     * toast, move focus and stay on the current step.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // Step 1 submit: checks only that name and number are not empty; the server lookup does
        // the real card check.
        if (id == R.id.btn) {
            if (StringUtil.isNull(add_card_name.getText().toString())) {
                showShortToast(R.string.add_card_label_hint_01);
                CustomKeybord.showInput(mActivity, add_card_name);
            } else if (StringUtil.isNull(add_card_card.getText().toString())) {
                showShortToast(R.string.add_card_label_hint_02);
                CustomKeybord.showInput(mActivity, add_card_card);
            } else {
                // Values are captured before the request so later edits do not change what step 2
                // and the SMS request use.
                bankCard = IMEUtil.getValue(add_card_card);
                cardholder = IMEUtil.getValue(add_card_name);
                showLoadingDialog();
                doGaincardbin(bankCard);
            }

        } else if (id == R.id.add_card_show_list) {
            // Opens the supported-card list for CJF_SHBH when set, otherwise for SHBH.
            if (StringUtil.isNull(CJF_SHBH)) {
                HLCSupportCardListActivity.startActivity(mActivity, SHBH, true);//是否需要对银行卡的结果进行确认
            } else {
                HLCSupportCardListActivity.startActivity(mActivity, CJF_SHBH, true);//是否需要对银行卡的结果进行确认
            }

        } else if (id == R.id.iv_cardno_clear) {
            ivCardnoClear.setVisibility(View.GONE);
            add_card_card.setText("");

        } else if (id == R.id.btn_to_sms) {
            // Step 2 submit; the checks depend on the card type from the lookup.
            if ("01".equals(type)) {
                // ID number is required and validated only for unverified accounts; IDCardValidate
                // signals an invalid number by throwing.
                if (!isIdentity_checked) {//未实名认证
                    if (StringUtil.isNull(add_card_idcard.getText())) {
                        CustomKeybord.showInput(mActivity, add_card_idcard);
                        showShortToast(R.string.add_card_01_error);
                        return;
                    } else {
                        try {
                            IdcardUtils.IDCardValidate(add_card_idcard.getText()
                                    .toString());
                        } catch (Exception e) {
                            CustomKeybord.showInput(mActivity, add_card_idcard);
                            showShortToast(R.string.account_id_error_hint);
                            return;
                        }
                    }
                }
                // Checks run in order, empty phone, bad phone format, agreement unchecked, and
                // only the first failure is reported.
                if (StringUtil.isNull(add_card_phone.getText())) {
                    CustomKeybord.showInput(mActivity, add_card_phone);
                    showShortToast(R.string.add_card_01_error1);
                } else if (!PhoneNumFormat.checkMobileNumber(add_card_phone)) {
                    CustomKeybord.showInput(mActivity, add_card_phone);
                    showShortToast(R.string.add_card_01_error6);
                } else if (!cbAgree.isChecked()) {
                    showShortToast(R.string.plase_check_bindcard_agrement);
                } else {

                    // Phone is stored trimmed, since it is both sent and shown in step 3.
                    phone = add_card_phone.getText().toString().trim();
                    // ID is uppercased, so a lowercase letter typed in the number is sent in upper
                    // case.
                    idcard = add_card_idcard.getText().toString().trim().toUpperCase(Locale.getDefault());
                    // Marks that step 3 should request the code right away.
                    smstype = "0x001";

                    // Panels slide, but process_num changes only when the animation ends, so a
                    // back press during the slide still sees step 2.
                    CustomAnimation.hiddenView(add_card_002, BaseStyle.TranslateType.Rigth,
                            null);
                    CustomAnimation.showView(add_card_003, BaseStyle.TranslateType.Rigth,
                            new Animation.AnimationListener() {

                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    process_num = 3;
                                }
                            });

                    // Called at once, not in the animation callback, so the SMS request starts
                    // while the panel is still sliding.
                    initThirdPage();
                }

            } else if ("00".equals(type)) {
                // Type "00" checks CVV2 and expiry before ID and phone.
                if (StringUtil.isNull(add_card_02_cvv2.getText())) {
                    CustomKeybord.showInput(mActivity, add_card_02_cvv2);
                    showShortToast(R.string.add_card_01_error2);
                } else if (StringUtil.isNull(add_card_02_time.getText())) {
                    showShortToast(R.string.add_card_01_error3);
                } else {
                    // Same ID rule as the "01" branch, using the type "00" fields.
                    if (!isIdentity_checked) {//未实名认证
                        if (StringUtil.isNull(add_card_02_idcard.getText())) {
                            CustomKeybord
                                    .showInput(mActivity, add_card_02_idcard);
                            showShortToast(R.string.add_card_01_error4);
                            return;
                        } else {
                            try {
                                IdcardUtils.IDCardValidate(add_card_02_idcard
                                        .getText().toString());
                            } catch (Exception e) {
                                CustomKeybord.showInput(mActivity,
                                        add_card_02_idcard);
                                showShortToast(R.string.account_id_error_hint);
                                return;
                            }
                        }

                    }

                    if (StringUtil.isNull(add_card_02_phone.getText())) {
                        CustomKeybord.showInput(mActivity, add_card_02_phone);
                        showShortToast(R.string.add_card_01_error5);
                    } else if (!PhoneNumFormat
                            .checkMobileNumber(add_card_02_phone)) {
                        CustomKeybord.showInput(mActivity, add_card_02_phone);
                        showShortToast(R.string.add_card_01_error6);
                    } else if (!cbAgree.isChecked()) {
                        showShortToast(R.string.plase_check_bindcard_agrement);
                    } else {
                        // Unlike the "01" branch, this uppercase call uses the default locale
                        // without naming it.
                        phone = add_card_02_phone.getText().toString().trim();
                        idcard = add_card_02_idcard.getText().toString().trim().toUpperCase();
                        cvv2 = add_card_02_cvv2.getText().toString().trim();
                        validdate = add_card_02_time.getText().toString().trim();
                        // The picker always writes MM/yy, so the split gives two parts.
                        String[] date = validdate.split("/"); // 有效期 MM/yy 转为 yyMM
                        // Joins year part then month part, giving yyMM for the requests.
                        expiryDate = date[1] + date[0];

                        // Second SMS mode; initThirdPage treats it like "0x001" and requests the
                        // code right away.
                        smstype = "0x002";

                        CustomAnimation
                                .hiddenView(add_card_002, BaseStyle.TranslateType.Rigth,
                                        null);
                        CustomAnimation.showView(add_card_003,
                                BaseStyle.TranslateType.Rigth,
                                new Animation.AnimationListener() {

                                    @Override
                                    public void onAnimationStart(
                                            Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(
                                            Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(
                                            Animation animation) {
                                        process_num = 3;
                                    }
                                });
                        initThirdPage();
                    }
                }
            }
        } else if (id == R.id.add_card_02_time) {
            // Opens a month and year picker for the expiry; any exception, including a parse
            // failure, is caught and the tap has no further effect.
            try {
                String timeText = add_card_02_time.getText().toString();
                Calendar calendar = Calendar.getInstance();
                // An existing MM/yy value opens the picker there; otherwise it opens on the
                // current date.
                if (!StringUtil.isNull(timeText)) {
                    calendar.setTime(dateFormat.parse(timeText));
                }
                mYear = calendar.get(Calendar.YEAR);
                mMonth = calendar.get(Calendar.MONTH);
                mDay = calendar.get(Calendar.DAY_OF_MONTH);
                // Month from Calendar is 0-based, which matches what DatePickerDialog expects.
                DatePickerDialog datePickerDialog =
                        new DatePickerDialog(this,
                                mDateSetListener, mYear, mMonth, mDay);
                if (!(datePickerDialog instanceof DatePickerDialog)) {
                    datePickerDialog.show();
                } else {
                    VdsAgent.showDialog(datePickerDialog);
                }
                // 隐藏日期选择器中的“日”
                DatePicker dp = findDatePicker((ViewGroup) datePickerDialog.getWindow().getDecorView());
                // Searches the dialog's views for the picker, then hides the third child of its
                // first nested group to remove the day column.
                if (dp != null) {
                    ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        } else if (id == R.id.tv_agreement) {
            // Each agreement link opens AgreementH5Activity with its own fixed id.
            AgreementH5Activity.startActivity(mActivity, 10003);

        } else if (id == R.id.tv_jsyh_agreement) {
            AgreementH5Activity.startActivity(mActivity, 10012);

        } else if (id == R.id.tv_zsyh_agreement) {
            AgreementH5Activity.startActivity(mActivity, 10014);

        } else if (id == R.id.tv_zgyh_agreement) {
            AgreementH5Activity.startActivity(mActivity, 10016);

        } else if (id == R.id.tv_nyyh_agreement) {
            AgreementH5Activity.startActivity(mActivity, 10017);

        } else if (id == R.id.tv_hxyh_agreement) {
            AgreementH5Activity.startActivity(mActivity, 10021);

        } else if (id == R.id.ime_sms_verify_btn) {
            // Resend is enabled only after the countdown ends or is reset, so this repeats the SMS
            // request with the same card data.
            doSignapply();

        } else if (id == R.id.last_confirm) {
            // Needs only a non-empty code; the server checks it.
            if (StringUtil.isNull(ime_sms_verify_et.getText())) {
                showShortToast(R.string.sms_verify_hint);
                CustomKeybord.showInput(mActivity, ime_sms_verify_et);
            } else {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 强制隐藏键盘
                doBindBankCard();
            }

        } else if (id == R.id.btn_left) {
            onBackPressed();
        }
    }

    /**
     * Handles every successful reply by action name; the refresh chain, the card lookup, the SMS
     * request and the bind each move the flow one step forward.
     */
    @Override
    public void onActionCompleted(JSONObject reVal, String actionName) {
        // Account info is cleared before it is refilled, so no fields from the old session remain.
        if ("doGetLoginInfo".equals(actionName)) {// (step:2) 原生个人信息
            YouLanHomeActivity.mAccountInfo.clearAccountInfo();
            YouLanHomeActivity.mAccountInfo.setAccountInfo(true, reVal);
            // The loading dialog from init stays up until the doQueryFree reply.
            doQueryFree();

        } else if ("doQueryFree".equals(actionName)) {// (step:3) 获取免费信息
            // End of the refresh chain; initUserName now sees the new identity flag.
            dismissLoadingDialog();
            YouLanHomeActivity.mAccountInfo.setFreeInfo(true, reVal);
            initUserName();

        } else if ("getCardBin".equals(actionName)) {

            // Three outcomes: unsupported card shows a dialog, a non-"01" type from the recharge
            // entry shows a toast, otherwise step 2 opens. The first two stay on step 1.
            dismissLoadingDialog();

            if (!"0".equals(reVal.optString("YXBD"))) {// YXBD:银行卡是否支持绑定，0-支持，非0-不支持
                CustomDialog.showOnlyDialog(this, "暂不支持绑定该行银行卡");

            } else if (RechargeActivity.class.getSimpleName().equals(toBackActivity)
                && !"01".equals(reVal.optString("YHKZ"))) {
                //使用充值进来的时候，只能绑定储蓄卡
                showShortToast("账户充值仅支持储蓄卡，请添加储蓄卡后再试");
            } else {
                // type is set only on the accepted path, so a rejected card keeps the type from
                // before.
                type = reVal.optString("YHKZ");
                add_card_error.setVisibility(View.GONE);
                bank_name = reVal.optString("SYMC");
                // Newlines are removed so the bank name fits on one line in step 2.
                if (bank_name.contains("\n")) { // 后台返回带换行符的银行卡名字
                    bank_name = bank_name.replace("\n", "");
                }

                // bank_code sets both the logo and which agreement links show.
                bank_code = ActivityUtil.getBankCodeWithIcon(reVal.optString("YHID"));//用来取协议
                // Copied here so step 2 uses the identity state as it was when the card was
                // accepted.
                isIdentity_checked = YouLanHomeActivity.mAccountInfo.isIdentityChecked;

                /*
                 存在CJF_SHBH时，CJF_SYBZ='0'表示该银行卡可以用此业务，否则弹框提示。
                 */
                if (!StringUtil.isNull(CJF_SHBH) && !"0".equals(reVal.optString("CJF_SYBZ"))) {
                    // Refusal leaves the user on step 1; acceptance runs the same move as the
                    // normal path.
                    CustomDialog dialog = new CustomDialog(mActivity);
                    dialog.doubleBtnDialog("", "", "该银行卡不支持该业务，是否继续绑定？", "否", "是",
                            new CustomDialog.DoubleBtnListener() {
                                @Override
                                public void onRightBtnListener() {

                                    CustomAnimation.hiddenView(add_card_001,
                                            BaseStyle.TranslateType.Rigth, null);
                                    CustomAnimation.showView(add_card_002,
                                            BaseStyle.TranslateType.Rigth,
                                            new Animation.AnimationListener() {

                                                @Override
                                                public void onAnimationStart(
                                                        Animation animation) {
                                                }

                                                @Override
                                                public void onAnimationRepeat(
                                                        Animation animation) {
                                                }

                                                @Override
                                                public void onAnimationEnd(
                                                        Animation animation) {
                                                    process_num = 2;
                                                }
                                            });

                                    // initSecondPage runs while the panel slides in; only
                                    // process_num waits for the animation.
                                    initSecondPage();
                                }

                                @Override
                                public void onLeftBtnListener() {
                                }
                            });

                } else {
                    // Normal move from step 1 to step 2.
                    CustomAnimation.hiddenView(add_card_001,
                            BaseStyle.TranslateType.Rigth, null);
                    CustomAnimation.showView(add_card_002,
                            BaseStyle.TranslateType.Rigth,
                            new Animation.AnimationListener() {

                                @Override
                                public void onAnimationStart(
                                        Animation animation) {
                                }

                                @Override
                                public void onAnimationRepeat(
                                        Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(
                                        Animation animation) {
                                    process_num = 2;
                                }
                            });

                    initSecondPage();
                }
            }


        } else if ("bindcardApply".equals(actionName)) {
            // Saved for doBindBankCard; confirm is enabled only now that a trace number exists.
            traceNum = reVal.optString("QYLS");
            // Only a reply enables confirm, so the bind cannot be sent before a code was
            // requested.
            last_confirm.setEnabled(true);
            // 取消进行过的轮循
            cancelSMSSend();
            // 进行短信发送轮询
            SMSTimer = new Timer(true);
            // Any earlier countdown was stopped just above, so only one timer posts ticks.
            SMSTimer.schedule(new TimerTask() {
                public void run() {
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }, 0, 1000);
            // Focus moves to the code field once the code has been sent.
            CustomKeybord.showInput(mActivity, ime_sms_verify_et);

        } else if ("addbankcard".equals(actionName)){
            //刷新卡列表和绑卡状态
            YouLanHomeActivity.mAccountInfo.isRefresh = true;
            // Static flags tell other screens to reload card and bind state next time they show.
            PayCombinationActivity.isRefresh = true;
            EducationPayActivity.mBindStatus = 1;

            //未实名认证添加银行卡，同时认证实名
            if (!YouLanHomeActivity.mAccountInfo.isIdentityChecked) {
                // A bind from an unverified account also marks it verified, with name, ID and
                // masked ID taken from this flow's inputs.
                YouLanHomeActivity.mAccountInfo.isIdentityChecked = true;
                YouLanHomeActivity.mAccountInfo.name = cardholder;
                YouLanHomeActivity.mAccountInfo.safetyLevel = 2L;
                YouLanHomeActivity.mAccountInfo.identityCardNo = idcard;
                YouLanHomeActivity.mAccountInfo.idcardNoMask = CardFormat.FormatWithStart2(idcard.replace(" ", ""));
            }

            // After binding, each caller is handled in turn: card details opens face verification,
            // change-card returns with a refresh flag, product confirm asks for the new card
            // first, and every other caller opens face verification.
            if (MyCardDetailsActivity.class.getSimpleName().equals(toBackActivity)) {
                MyCardDetailsActivity.refreshData = true;
                if(!"1".equals(reVal.optString("SFXYK"))){//是否信用卡(1:是  0:不是)
                    MyCardDetailsActivity.bankName = "";
                }
                // Face verification is given this class's name so it knows where it was started
                // from.
                FaceVerificationActivity.startActivity(mActivity, AddCardActivity.class.getSimpleName());
                finish();
            } else if (LCBChangeCardSecondActivity.class.getSimpleName().equals(toBackActivity)) {
                // Returns to the change-card screen, which reloads through its static flag.
                LCBChangeCardSecondActivity.refreshData = true;
                finish();
            } else if (DJSProductConfirmActivity.class.getSimpleName().equals(toBackActivity)) {
                // Does not finish yet; the doQueryLatestBindBankCard reply opens the next screen
                // and then finishes.
                doQueryLatestBindBankCard();
            } else {
                //其他入口，进入刷脸页
                FaceVerificationActivity.startActivity(mActivity, AddCardActivity.class.getSimpleName());
                finish();
            }
        } else if ("doQueryLatestBindBankCard".equals(actionName)) {
            //查询最后一次绑定的银行卡
            LastBindBankCardInfoVo cardInfo = new LastBindBankCardInfoVo(reVal);
            // Set before the next screen opens so the transfer result screen later goes back to
            // the product confirmation.
            LCBTransferInOutResultActivity.isBackToDJS = true;
            // Institution, merchant and product codes are passed on from the product data.
            LCBBindCardActivity.startActivity(mActivity, cardInfo, mLcb_finance.getLCJG(), mLcb_finance.getLCSH(), mLcb_finance.getCPDM());
            finish();

        }

    }

    /**
     * Every failure dismisses the loading dialog and shows the server message, unless the activity
     * is closing.
     */
    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        dismissLoadingDialog();
        // Skips the dialog while finishing, since a dialog cannot be shown then.
        if(!isFinishing()){
            CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
        }

        // A failed lookup shows the inline error on step 1.
        if ("getCardBin".equals(actionName)) {
            add_card_error.setVisibility(View.VISIBLE);

        } else if ("bindcardApply".equals(actionName) || "addbankcard".equals(actionName)) {
            // Failed SMS or bind requests disable confirm and reset the countdown through the
            // handler, so resend is possible at once.
            last_confirm.setEnabled(false);
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    /**
     * Cancel uses the same reset as a failure for the SMS and bind requests, without a server
     * message.
     */
    @Override
    public void onActionCancel(String actionName) {
        showShortToast(R.string.cancel);

        // Other cancelled actions only show the toast.
        if ("bindcardApply".equals(actionName) || "addbankcard".equals(actionName)) {
            last_confirm.setEnabled(false);
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    /**
     * Every request shows the shared loading dialog while it runs.
     */
    @Override
    public void onStartReq() {
        showLoadingDialog();
    }

    /**
     * Pairs with onStartReq to dismiss the loading dialog.
     */
    @Override
    public void onFinishReq() {
        dismissLoadingDialog();
    }

    /**
     * Stops the countdown thread and removes pending messages so no tick or reset touches views
     * after destroy.
     */
    @Override
    protected void onDestroy() {
        if (SMSTimer != null) {
            SMSTimer.cancel();
            SMSTimer = null;
        }
        // A null token removes every pending message and callback on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Back moves one step at a time; leaving step 1 closes the activity.
     */
    @Override
    public void onBackPressed() {

        // Step 1 closes the activity at once.
        if (process_num == 1) {
            finish();
        } else if (process_num == 2) {
            // Unlike forward moves, process_num changes at once here, before the slide.
            process_num = 1;
            CustomAnimation.hiddenView(add_card_002, BaseStyle.TranslateType.Left, null);
            CustomAnimation.showView(add_card_001, BaseStyle.TranslateType.Left,
                    new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            CustomKeybord.showInput(mActivity, add_card_name);
                        }
                    });
        } else if (process_num == 3) {
            // Leaving step 3 stops the countdown so it does not keep ticking on a hidden panel.
            process_num = 2;
            // Resets the countdown too, so a later entry into step 3 starts from the full count.
            cancelSMSSend();
            CustomAnimation.hiddenView(add_card_003, BaseStyle.TranslateType.Left, null);
            CustomAnimation.showView(add_card_002, BaseStyle.TranslateType.Left,
                    new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Puts back the step-1 and step-2 title that initThirdPage replaced.
                            mTitle.setTitle("添加银行卡");
                        }
                    });
        }
    }

    /**
     * Starts with no extras, so all caller fields keep their defaults.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, AddCardActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passes only SHBH, used by the supported-card list.
     */
    public static void startActivity(Activity context, String SHBH) {
        Bundle bundle = new Bundle();
        bundle.putString("SHBH", SHBH);
        startActivity(context, bundle);
    }

    /**
     * Passes CJF_SHBH, which turns on the CJF_SYBZ check, and the member code sent as CJBH.
     */
    public static void startActivity(Context context, String CJF_SHBH, String merberCode) {
        Bundle bundle = new Bundle();
        bundle.putString("CJF_SHBH", CJF_SHBH);
        bundle.putString("merberCode", merberCode);
        startActivity(context, bundle);
    }

    /**
     * Common path for the overloads with extras; callers may add any other key that init reads.
     */
    public static void startActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AddCardActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 有效期选择回调，按 MM/yy 显示
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                // Writes the picked month and year as MM/yy, the form dateFormat reads back.
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    String mm;
                    // monthOfYear is 0-based: 8 becomes "09", 9 becomes "10", so the month always
                    // has two digits.
                    if (monthOfYear < 9) {
                        mMonth = monthOfYear + 1;
                        mm = "0" + mMonth;
                    } else {
                        mMonth = monthOfYear + 1;
                        mm = String.valueOf(mMonth);
                    }
                    mDay = dayOfMonth;
                    // substring(2) drops the first two digits of a four-digit year.
                    add_card_02_time.setText(mm + "/" + String.valueOf(mYear).substring(2));
                }
            };

    /**
     * Depth-first search of the view tree that returns the first DatePicker found, or null if
     * none.
     */
    private DatePicker findDatePicker(ViewGroup parent) {
        if (parent != null) {
            // Child count is read once before the loop.
            for (int i = 0, j = parent.getChildCount(); i < j; i++) {
                View child = parent.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;

                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null) {
                        return result;
                    }
                }
            }
        }
        return null;
    }
}
