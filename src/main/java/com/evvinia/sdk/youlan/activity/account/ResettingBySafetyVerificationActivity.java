/*
 * Runs the second identity check for resetting the pay password, using two panels on one screen:
 * the first asks for an ID number and a bank card number, and the second asks for an SMS code. The
 * caller passes the card, bank, card type, phone and holder name as extras, and init uses them to
 * mask the name and describe which card to fill in. Passing the first panel slides in the second
 * and requests an SMS. The send response stores FSLS and starts a Timer whose ticks reach the
 * Handler, which drives a 120-second countdown on the resend button. The finish button forwards
 * the ID, card, code and FSLS to PayPasswordActivity, and process_num decides what Back does.
 */
package com.evvinia.sdk.youlan.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.fragment.BaseStyle;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.BankCardWatcher;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.evvinia.sdk.youlan.util.IdcardUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 密码重置 -- 安全校验
 */

public class ResettingBySafetyVerificationActivity extends BaseActivity implements View.OnFocusChangeListener, View.OnClickListener, IHttpHandler {

    private EditText et_username = null;
    private EditText et_id_number;
    private EditText et_short_message_identification2 = null;
    private ImageView img_short_message_identification = null;
    private TextView tv_bank_card_info = null;
    private TextView tv_short_message_identification = null;
    private EditText et_bank_card_info = null;
    /**
     * Seconds left on the resend button. It counts down from base_sms_index, and cancelSMSSend
     * resets it to that value.
     */
    private int sms_index = 120;
    private int base_sms_index = 120;
    private String bankcard = null;
    private String bankname = null;
    private String phone = null;
    private String name = null;
    private String banktype = null;
    /**
     * Daemon timer that posts one tick per second. It is non-null only while a countdown runs,
     * which lets cancelSMSSend and onDestroy stop it.
     */
    private Timer SMSTimer = null;
    private Button btn_short_message_identification2 = null;
    private Button btn_next_safety_verification = null;
    private Button btn_next_safety_verification_finish = null;
    private LinearLayout ll_reset_paypassword_001 = null;
    private LinearLayout ll_reset_paypassword_002 = null;

    /**
     * Which panel is showing: 1 for ID and card entry, 2 for the SMS code. Back uses it to choose
     * between closing the screen and returning to panel 1.
     */
    private int process_num = 1;

    /**
     * Value taken from the SMS send response and passed on with the code. It stays empty until a
     * send has completed.
     */
    private String FSLS = "";

    /**
     * Starts this screen with the caller's bundle as extras. init reads bankcard, bankname,
     * banktype, phone and name from that bundle.
     */
    public static void startActivity(Activity context, Bundle bundle) {
        Intent intent = new Intent(context, ResettingBySafetyVerificationActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_safety_verification, 3);
    }

    @Override
    public void init() {

        getTitlebarView().setTitle(R.string.resetting_by_safety_verification_title);
        getTitlebarView().getLeftBtn().setOnClickListener(this);
        // Extras are read before the views are set up because the masked name and the card hint
        // below depend on them.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            bankcard = bundle.getString("bankcard");
            bankname = bundle.getString("bankname");
            banktype = bundle.getString("banktype");
            phone = bundle.getString("phone");
            name = bundle.getString("name");
        }
        ll_reset_paypassword_001 = (LinearLayout) findViewById(R.id.ll_reset_paypassword_001);
        ll_reset_paypassword_002 = (LinearLayout) findViewById(R.id.ll_reset_paypassword_002);
        et_username = (EditText) findViewById(R.id.et_username);
        et_id_number = (EditText) findViewById(R.id.et_id_number);
        et_short_message_identification2 = (EditText) findViewById(R.id.et_short_message_identification2);
        img_short_message_identification = (ImageView) findViewById(R.id.img_short_message_identification);
        et_short_message_identification2.setOnFocusChangeListener(this);
        tv_bank_card_info = (TextView) findViewById(R.id.tv_bank_card_info);
        et_bank_card_info = (EditText) findViewById(R.id.et_bank_card_info);
        et_bank_card_info.addTextChangedListener(new BankCardWatcher(et_bank_card_info));
        tv_short_message_identification = (TextView) findViewById(R.id.tv_short_message_identification);

        btn_next_safety_verification_finish = (Button) findViewById(R.id.btn_next_safety_verification_finish);
        btn_short_message_identification2 = (Button) findViewById(R.id.btn_short_message_identification2);
        btn_next_safety_verification = (Button) findViewById(R.id.btn_next_safety_verification);

        btn_next_safety_verification_finish.setOnClickListener(this);
        btn_next_safety_verification.setOnClickListener(this);
        btn_short_message_identification2.setOnClickListener(this);

        // Replaces the first character of the holder's name with an asterisk. For example, a
        // two-character name becomes an asterisk followed by its second character.
        et_username.setText("*" + name.substring(1));

        // When the card value has more than four characters, the hint names the bank, the card
        // type and the last four digits; for example, 1234567890 gives 7890. Shorter values fall
        // back to a generic hint.
        if (bankcard.length() > 4)
            tv_bank_card_info.setText("填入" + bankname + Constant.getCardTypeName(banktype) + "（尾号" + bankcard.substring(bankcard.length() - 4) + "）的信息");
        else
            tv_bank_card_info.setText("填入最近一次绑定过的银行卡号");

    }

    /**
     * Runs on the thread that created the activity, so ticks from the Timer thread update the
     * button there. what 2 is the only message this handler acts on.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:/*正在计时*/

                    // Each tick shows the current count and then decrements it. Starting from 120,
                    // the button shows 120 s down to 0 s. The tick that shows 0 s drops the index
                    // to -1 and resets the button at once, making 121 ticks in all.
                    btn_short_message_identification2.setEnabled(false);
                    btn_short_message_identification2.setText(sms_index + " s");
                    sms_index--;
                    if (sms_index < 0) {
                        cancelSMSSend();
                    }

                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Stops any running countdown, sets the index back to base_sms_index, and re-enables the
     * button with its normal label. It also works when no timer exists, so callers can use it
     * unconditionally.
     */
    private void cancelSMSSend() {
        if (SMSTimer != null) {
            SMSTimer.cancel();
            SMSTimer = null;
        }
        sms_index = base_sms_index;
        btn_short_message_identification2.setEnabled(true);
        btn_short_message_identification2.setText(getString(R.string.register_verification_label));
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int viewId = v.getId();
        // Only the SMS code field registers this listener. Its lock icon turns blue while the
        // field has focus and gray otherwise.
        if (viewId == R.id.et_short_message_identification2) {
            if (hasFocus) {
                img_short_message_identification.setImageResource(R.drawable.com_icon_lockblue);
            } else {
                img_short_message_identification.setImageResource(R.drawable.com_icon_lockgray);
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int viewId = v.getId();
        // The resend button is disabled during a countdown, so a new request from here can only
        // start after the previous countdown ends.
        if (viewId == R.id.btn_short_message_identification2) {

            doSendsms();

        } else if (viewId == R.id.btn_left) {
            onBackPressed();
        } else if (viewId == R.id.btn_next_safety_verification) {
            //下一步
            if (StringUtil.isNull(et_id_number.getText())) {
                CustomKeybord.showInput(mActivity, et_id_number);
                showShortToast("请输入身份证号");
            } else {
                //校验身份证号是否通过
                try {
                    // The validator reports a bad ID by throwing. Any exception refocuses the ID
                    // field and returns before the card number is looked at.
                    IdcardUtils.IDCardValidate(et_id_number.getText().toString());
                } catch (Exception e) {
                    CustomKeybord.showInput(mActivity, et_id_number);
                    showShortToast(R.string.account_id_error_hint);
                    return;
                }
                // Only emptiness of the card number is checked before moving on.
                if (StringUtil.isNull(et_bank_card_info.getText())) {
                    CustomKeybord.showInput(mActivity, et_bank_card_info);
                    showShortToast("请输入银行卡卡号");
                } else {
                    //银行卡校验先不做
                    CustomAnimation.hiddenView(ll_reset_paypassword_001, BaseStyle.TranslateType.Rigth, null);
                    // The SMS is requested only when the slide-in ends, and process_num switches
                    // to 2 at that same point. Back pressed during the animation therefore still
                    // acts as in panel 1.
                    CustomAnimation.showView(ll_reset_paypassword_002, BaseStyle.TranslateType.Rigth, new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            process_num = 2;
                            tv_short_message_identification.setText("已向" + IMEUtil.formatPhone(phone) + "发送短信校验码");
                            doSendsms();
                        }
                    });
                }
            }
        } else if (viewId == R.id.btn_next_safety_verification_finish) {
            // The code is checked only for emptiness. The ID, card, code and FSLS are forwarded
            // for the next screen to use.
            if (StringUtil.isNull(et_short_message_identification2.getText())) {
                CustomKeybord.showInput(mActivity, et_short_message_identification2);
                showShortToast("请输入验证码");
            } else {
                String idcard = IMEUtil.getValue(et_id_number);
                String bankcard = IMEUtil.getValue(et_bank_card_info);
                String code = IMEUtil.getValue(et_short_message_identification2);

                Bundle bundle = new Bundle();
                bundle.putString("toGoActivity", PayPasswordActivity.class.getName());
                bundle.putString("type", "0x002");
                bundle.putString("idcard", idcard);
                bundle.putString("bankcard", bankcard);
                bundle.putString("code", code);
                bundle.putString("action", "identity");
                bundle.putString("FSLS", FSLS);
                toActivity(PayPasswordActivity.class, bundle, true);
            }
        }
    }

    /**
     * Requests an SMS to the phone from the extras for the current account. The result arrives in
     * onActionCompleted or onActionFailed under the action name doSendSM.
     */
    private void doSendsms() {
        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        params.put("SJHM", phone);
        params.put("DXLX", "qb24");
        HttpReqs.doSendMsg(mActivity, params, new HResHandlers(this, "doSendSM"));
    }


    @Override
    public void onActionCompleted(JSONObject reVal, String actionName) {
        if ("doSendSM".equals(actionName)) {
            // Kept for the finish step, which sends it along with the entered code.
            FSLS = reVal.optString("FSLS");
            // stop a countdown that may still be running before starting a new one
            cancelSMSSend();
            // The first tick fires with no delay, so the full count appears immediately; after
            // that a tick fires every 1000 ms.
            SMSTimer = new Timer(true);
            SMSTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            }, 0, 1000);

            // Moves input to the code field so the user can type the SMS code straight away.
            CustomKeybord.showInput(mActivity, et_short_message_identification2);

        }
        // This toast is shown for every completed action. doSendSM is the only action this screen
        // issues.
        showShortToast("发送成功");
    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        // Shows the server's message in a dialog. No countdown starts on failure, so the button
        // stays enabled for another try.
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

    @Override
    protected void onDestroy() {
        // Cancels the timer first so no new ticks are posted, then drops ticks already queued.
        // After destroy, the handler no longer touches the button.
        if (SMSTimer != null) {
            SMSTimer.cancel();
            SMSTimer = null;
        }
        handler.removeMessages(2);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In panel 1, Back closes the screen. In panel 2, it slides back to panel 1, keeps the
        // entered ID and card, and clears focus from both fields once the slide ends.
        if (process_num == 1) {
            finish();
        } else if (process_num == 2) {
            // Unlike the forward step, this value is set before the animation starts, so a second
            // Back during the slide closes the screen.
            process_num = 1;
            CustomAnimation.hiddenView(ll_reset_paypassword_002, BaseStyle.TranslateType.Left, null);
            CustomAnimation.showView(ll_reset_paypassword_001, BaseStyle.TranslateType.Left, new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    et_id_number.clearFocus();
                    et_bank_card_info.clearFocus();
                }
            });
        }
    }

}
