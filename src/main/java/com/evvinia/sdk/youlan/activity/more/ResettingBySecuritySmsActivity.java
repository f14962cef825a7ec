/*
 * Collects an SMS code for resetting the pay password and passes it on to PayPasswordActivity. On
 * entry, a 120-second countdown starts at once on the resend button, and the screen states that a
 * code was sent to the masked phone number. The send serial FSLS comes from the launch bundle. A
 * Timer thread posts a message every second to the handler, which updates the button on the main
 * thread and restores it when the count runs out. Resend calls doSendsms, and its success restarts
 * the countdown and replaces FSLS. Confirm forwards the code, FSLS and fixed values in a bundle.
 */
package com.evvinia.sdk.youlan.activity.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.PayPasswordActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.common.CustomKeybord;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Description: 使用短信验证方式重设支付密码
 */
public class ResettingBySecuritySmsActivity extends BaseActivity implements IHttpHandler, View.OnClickListener, View.OnFocusChangeListener {

    private TextView tv_short_message_identification = null;
    private EditText et_short_message_identification = null;
    private Button btn_short_message_identification = null;
    private Button btn_confirm_security_question = null;
    private ImageView icon_password_01 = null;
    /**
     * This is the SMS send serial. It stays null when the launch bundle lacks it, until a resend
     * succeeds.
     */
    private String FSLS;
    private Timer SMSTimer = null;
    /**
     * The second currently shown on the button. base_sms_index holds the value it is reset to.
     */
    private int sms_index = 120;
    private int base_sms_index = 120;
    /**
     * A Handler built without a Looper binds to the thread that creates the activity, the main
     * thread. That lets the timer's ticks, which run on the Timer's own thread, update the button
     * safely.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) { // 短信验证码倒计时
            switch (msg.what) {
                case 2:
                    btn_short_message_identification.setEnabled(false);
                    // The count is shown first and then decremented, so the button reads 120 s
                    // down to 0 s. After 0 s the count reaches -1, cancelSMSSend resets it, and
                    // the countdown has taken 121 ticks.
                    btn_short_message_identification.setText(sms_index + " s");
                    sms_index--;
                    if (sms_index < 0) {
                        cancelSMSSend();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_security_sms, 3);
    }

    @Override
    public void init() {
        getTitlebarView().setTitle("短信验证");
        et_short_message_identification = (EditText) findViewById(R.id.et_short_message_identification);
        tv_short_message_identification = (TextView) findViewById(R.id.tv_short_message_identification);
        btn_short_message_identification = (Button) findViewById(R.id.btn_short_message_identification);
        btn_confirm_security_question = (Button) findViewById(R.id.btn_confirm_security_question);
        btn_short_message_identification.setOnClickListener(this);
        btn_confirm_security_question.setOnClickListener(this);
        icon_password_01 = (ImageView) findViewById(R.id.icon_password_01);
        et_short_message_identification.setOnFocusChangeListener(this);

        tv_short_message_identification.setText("已向" + IMEUtil.formatPhone(YouLanHomeActivity.mAccountInfo.phoneNum) + "发送短信校验码");

        // 添加定时器
        SMSTimer = new Timer(true);
        SMSTimer.schedule(new TimerTask() {
            public void run() {
                Message message = new Message();
                message.what = 2;
                handler.sendMessage(message);
            }
        }, 0, 1000);
        CustomKeybord.showInput(mActivity, et_short_message_identification);
        if(getIntent()!=null) {
            Bundle bundle = getIntent().getExtras();
            if(bundle!=null) {
                FSLS = bundle.getString("FSLS");
            }
        }
    }

    @Override
    public void onActionCompleted(JSONObject reVal, String actionName) {
        if ("sendsms".equals(actionName)) {// 发送短信请求
            // The running timer is cancelled first and the count reset to 120. Without this, two
            // timers would both post ticks and the countdown would run twice as fast.
            cancelSMSSend();
            // 添加定时器
            SMSTimer = new Timer(true);
            SMSTimer.schedule(new TimerTask() {
                public void run() {
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }, 0, 1000);
            CustomKeybord.showInput(mActivity, et_short_message_identification);
            // The serial of the latest SMS replaces the one from the launch bundle, so confirm
            // always forwards the newest serial.
            FSLS = reVal.optString("FSLS");
        }
    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
    }

    @Override
    public void onActionCancel(String actionName) {
        showShortToast(getString(R.string.cancel));
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.btn_short_message_identification) {// 发送短信
            doSendsms();
        } else if (v.getId() == R.id.btn_confirm_security_question) {

            // With an empty code, nothing is forwarded. The keyboard reopens on the field and a
            // toast asks for the code.
            if (StringUtil.isNull(et_short_message_identification.getText())) {
                CustomKeybord.showInput(mActivity, et_short_message_identification);
                showShortToast("请输入验证码");
            } else {
                String code = IMEUtil.getValue(et_short_message_identification);
                Bundle bundle = new Bundle();
                // Besides the code and the serial, the bundle carries fixed values: the target
                // class name, type "0x002" and action "sms".
                bundle.putString("toGoActivity", PayPasswordActivity.class.getName());
                bundle.putString("type", "0x002");
                bundle.putString("code", code);
                bundle.putString("FSLS", FSLS);
                bundle.putString("action", "sms");
                toActivity(PayPasswordActivity.class, bundle, true);
            }

        }
    }

    /**
     * 发送短信
     */
    private void doSendsms() {
        final JSONObject paramMap = new JSONObject();
        paramMap.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        paramMap.put("SJHM", YouLanHomeActivity.mAccountInfo.phoneNum);//手机号码
        // The SMS type is sent as the fixed code "qb3".
        paramMap.put("DXLX", "qb3");// 短信类型
        HttpReqs.doSendMsg(mActivity, paramMap, new HResHandlers(this, "sendsms"));
    }

    /**
     * 取消短信校验码的定时器
     */
    private void cancelSMSSend() {
        // The null check lets this run more than once, from both the handler and the resend
        // response, without failing.
        if (SMSTimer != null) {
            SMSTimer.cancel();
            SMSTimer = null;
        }
        // Resetting the count makes the next countdown start again from the full 120 seconds.
        sms_index = base_sms_index;
        btn_short_message_identification.setEnabled(true);
        btn_short_message_identification.setText(getString(R.string.register_verification_label));
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer and removing queued tick messages stops any tick from reaching the
        // handler and touching the button after the activity is destroyed.
        if (SMSTimer != null) {
            SMSTimer.cancel();
            SMSTimer = null;
        }
        handler.removeMessages(2);
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The lock icon turns blue while the code field has focus and gray when it loses focus.
        switch (v.getId()) {
            case R.id.et_short_message_identification://  短信验证码
                if (hasFocus) {
                    icon_password_01.setImageResource(R.drawable.com_icon_lockblue);
                } else {
                    icon_password_01.setImageResource(R.drawable.com_icon_lockgray);
                }
                break;
        }
    }

    @Override
    public void onStartReq() {
        showLoadingDialog();
    }

    @Override
    public void onFinishReq() {
        dismissLoadingDialog();
    }

    /**
     * The bundle should carry FSLS, which init reads as the initial send serial.
     */
    public static void startActivity(Activity context, Bundle bundle) {
        Intent intent = new Intent(context, ResettingBySecuritySmsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
