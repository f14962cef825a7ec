/*
 * Runs a phone-number registration screen. init reads the phone number and app id from the
 * launching intent, uses the shared account flags to decide whether the ID-card and SMS-code
 * inputs appear, and sends a code straight away when one is needed. The next button builds one
 * registration request from the visible inputs. Each reply returns through onActionCompleted or
 * onActionFailed and is routed by the action name given when the request was made. Every
 * successful SMS send starts a one-second Timer that posts to a main-thread Handler, which counts
 * sms_index down on the resend button. process_num records which of the three panels is showing,
 * and the back key steps back through them.
 */
package com.evvinia.sdk.youlan.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.activity.more.SetPayPasswordActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.common.CustomAnimation;
import com.evvinia.sdk.youlan.common.CustomKeybord;
import com.evvinia.sdk.youlan.common.password.GridPasswordView;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.fragment.BaseStyle;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.AddSpaceTextWatcher;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.evvinia.sdk.youlan.util.IdcardUtils;
import com.evvinia.sdk.youlan.util.TKeyboardUtil;
import com.evvinia.sdk.youlan.util.TPopupUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 通联钱包注册页面
 * @info	手机号码  验证码验证  支付密码的设置  三个步骤的注册界面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, IHttpHandler{
    private Button register_next_btn = null;
    private Button pay_password_btn = null;
    private Button pay_password_complete_btn = null;
    private Button register_verification_btn = null;
    private EditText register_verification_et = null;
    /**
     * register_002, register_003 and register_004 are the three panels. The first password grid
     * sits in register_003 and the confirmation grid in register_004.
     */
    private LinearLayout register_002 = null;
    private LinearLayout register_003 = null;
    private LinearLayout register_004 = null;
    private TextView register_phone_002 = null;
    private GridPasswordView password001 = null;
    private GridPasswordView password002 = null;
    /**
     * Null when no countdown is running. Every new Timer is created right after cancelSMSSend, so
     * at most one is ever live.
     */
    private Timer SMSTimer = null;
    /**
     * 1 means the code panel, 2 the first password panel and 3 the confirmation panel.
     * onBackPressed moves it down one step at a time.
     */
    private int process_num = 1;
    private TextView register_title_back;
    /**
     * Both are overwritten in init. getStringExtra returns null for a missing extra, so these
     * empty defaults only last when getIntent() is null.
     */
    private String mUsername = "";
    private String appid = "";
    private Button iv_voice_code;
    /**
     * Set only when the matching value is actually put into the registration request. After a
     * successful reply they decide which shared account flags change.
     */
    private boolean isInputSMS = false;
    private boolean isInputIDCardNumber = false;
    //短信发送流水
    private String FSLS = "";
    private LinearLayout input_id_card_number_layout;
    private EditText edit_input_id_card_number;
    private InputMethodManager imm;
    //设置短信 验证时间
    int sms_index = 120;
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_register);
    }
    private LinearLayout input_sms_layout;
    private AddSpaceTextWatcher addSpaceTextWatcher;

    @Override
    public void init() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        isShowGesture = false;

        // These extras are the ones written by the static startActivity helper at the bottom of
        // this class.
        if(getIntent() != null){
            mUsername = getIntent().getStringExtra("username");
            appid = getIntent().getStringExtra("appid");
        }
        input_id_card_number_layout = (LinearLayout) findViewById(R.id.input_id_card_number_layout);
        edit_input_id_card_number = (EditText) findViewById(R.id.edit_input_id_card_number);
        input_sms_layout = (LinearLayout) findViewById(R.id.input_sms_layout);
        register_title_back = (TextView) findViewById(R.id.register_title_back);
        register_title_back.setOnClickListener(this);
        register_002 = (LinearLayout) findViewById(R.id.register_002);
        register_003 = (LinearLayout) findViewById(R.id.register_003);
        register_004 = (LinearLayout) findViewById(R.id.register_004);
        register_phone_002 = (TextView) findViewById(R.id.register_phone_002);
        register_verification_et = (EditText) findViewById(R.id.register_verification_et);
        register_verification_btn = (Button) findViewById(R.id.register_verification_btn);
        register_verification_btn.setOnClickListener(this);

        // Each grid is looked up inside its own panel rather than across the whole window.
        password001 = (GridPasswordView) register_003.findViewById(R.id.pay_password_001);
        password002 = (GridPasswordView) register_004.findViewById(R.id.pay_password_002);
        password001.setActivity(this);
        password002.setActivity(this);
        //NextBtn
        register_next_btn = (Button) findViewById(R.id.register_next_btn);
        register_next_btn.setOnClickListener(this);

        pay_password_btn = (Button) findViewById(R.id.pay_password_btn);
        pay_password_btn.setOnClickListener(this);
        pay_password_complete_btn = (Button) findViewById(R.id.pay_password_complete_btn);
        pay_password_complete_btn.setOnClickListener(this);

        iv_voice_code = (Button) findViewById(R.id.iv_voice_code);
        iv_voice_code.setOnClickListener(this);
        register_verification_et.addTextChangedListener(new TextWatcher() {



            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {



            }



            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {



            }



            @Override

            public void afterTextChanged(Editable s) {



            }

        });
        // onClick strips every space from this field before validating it, so any formatting this
        // watcher adds never reaches the request.
        addSpaceTextWatcher = new AddSpaceTextWatcher(edit_input_id_card_number,21);
        //SpaceType当前EditText输入类型
        addSpaceTextWatcher.setSpaceType(AddSpaceTextWatcher.SpaceType.IDCardNumberType);
        iv_voice_code.setEnabled(true);
        // mAccountInfo is static and shared with other screens. The same needCheckUserId flag also
        // decides, in onClick, whether SFZH is sent.
        if (!YouLanHomeActivity.mAccountInfo.needCheckUserId) {
            input_id_card_number_layout.setVisibility(View.GONE);
        } else {
            input_id_card_number_layout.setVisibility(View.VISIBLE);
        }
        // If no code is needed, nothing is sent. Otherwise the "sendsms_01" reply fills in FSLS
        // and starts the countdown.
        if (YouLanHomeActivity.mAccountInfo.hasCheckSMS) {
            input_sms_layout.setVisibility(View.GONE);
        } else {
            sendSms(mUsername, 0, "sendsms_01");
            input_sms_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The analytics hook is called before dispatching, so every click gets recorded, including
        // ones that return early.
        VdsAgent.onClick(this, v);
        //信息下一步
        if (v.getId() == R.id.register_next_btn) {
            //隐藏软键盘
            View focusView = getCurrentFocus();
            if (focusView != null) {
                imm.hideSoftInputFromWindow(focusView.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            String verificationCode = register_verification_et.getText().toString();
            // Spaces are removed after trimming. For example, " 1101 0119 " becomes "11010119".
            String userIdCardNumber = (edit_input_id_card_number.getText().toString().trim()).replaceAll(" ","");

            // Any exception in this block shows the ID-number error toast and returns without
            // sending, whichever step threw it.
            try {
                JSONObject reqInfo = new JSONObject();
                if (YouLanHomeActivity.mAccountInfo.needCheckUserId) {
                    //判断 身份证输入内容
                    IdcardUtils.IDCardValidate(userIdCardNumber);
                    if (StringUtil.isNull(userIdCardNumber)) {
                        showShortToast(getString(R.string.register_verification_user_card_number));
                        CustomKeybord.showInput(mActivity, edit_input_id_card_number);
                        return;
                    }
                    isInputIDCardNumber = true;
                    //小写x 变大小X
                    userIdCardNumber = userIdCardNumber.toUpperCase();
                    reqInfo.put("SFZH", userIdCardNumber);
                }

                if (!YouLanHomeActivity.mAccountInfo.hasCheckSMS) {

                    //验证码判断
                    if (StringUtil.isNull(verificationCode)) {
                        showShortToast(getString(R.string.register_verification_hint));
                        CustomKeybord.showInput(mActivity, register_verification_et);
                        return;
                    }
                    isInputSMS = true;
                    reqInfo.put("DXMA", verificationCode);
                    // FSLS comes from the last successful send or voice reply. It stays empty if
                    // none has succeeded yet.
                    reqInfo.put("FSLS", FSLS);
                }

                // The phone number and app id are added to every registration request, whatever
                // flags are set.
                reqInfo.put("SJHM", mUsername);
                reqInfo.put("SHHYID", appid);
                // The result comes back to onActionCompleted or onActionFailed under the name
                // "doRegisterUser".
                HttpReqs.doRegisterUser(this, reqInfo, new HResHandlers(this, "doRegisterUser"));


            } catch (Exception e) {
                showToast("身份证号码有误，请重新输入", 0);
                return;
            }
            //支付密码下一步

        } else if (v.getId() == R.id.pay_password_btn) {
            try {
                // The return value is thrown away. The call only acts as a check, and if it throws
                // the panel stays where it is.
                password001.getPassword();
            } catch (Exception e) {
                showShortToast(getString(R.string.password_error));
                return;
            }
            // This is set before the animations start, so a back press during the slide already
            // treats the confirmation panel as current.
            process_num = 3;
            //隐藏动画 支付密码第一次界面 右侧呼出
            CustomAnimation.hiddenView(register_003, BaseStyle.TranslateType.Rigth, null);
            //显示动画 呼出对面的  支付密码第二次确认界面
            CustomAnimation.showView(register_004, BaseStyle.TranslateType.Rigth, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The confirmation grid is cleared and given input only once it has finished
                    // sliding in.
                    password002.clearInput();
                    password002.startInput();
                }
            });

            //支付密码确认
        } else if (v.getId() == R.id.pay_password_complete_btn) {
            try {
                password002.getPassword();
            } catch (Exception e) {
                showShortToast(getString(R.string.password_error));
                return;
            }
            String password_append;
            String password_append_again;
            // Both grids are read again here, so a value read at this point that throws shows the
            // exception's own message.
            try {
                password_append = password001.getPassword();
                password_append_again = password002.getPassword();
            } catch (Exception e) {
                showShortToast(e.getMessage());
                return;
            }
            //判断两次输入的密码是否一致
            if (!password_append.equals(password_append_again)) {
                showShortToast(getString(R.string.tow_password_error));
            }
            //语音验证码
        } else if (v.getId() == R.id.iv_voice_code) {
            // Only the right button does anything. It requests a code with type 2 under
            // "sendVoiceCode". The left button just closes the dialog.
            CustomDialog dialog = new CustomDialog(mActivity);
            dialog.doubleBtnDialog("", "", "短信验证码可能会有延迟，您可以试试语音验证", "再等等", "去语音验证", new CustomDialog.DoubleBtnListener() {
                @Override
                public void onRightBtnListener() {
                    sendSms(mUsername, 2, "sendVoiceCode");
                }

                @Override
                public void onLeftBtnListener() {

                }
            });
            //验证码获取
        } else if (v.getId() == R.id.register_verification_btn) {
            // Both buttons are turned off before sending. A successful reply starts the countdown,
            // and a failure for "sendsms_02" turns them back on.
            register_verification_btn.setEnabled(false);
            iv_voice_code.setEnabled(false);
            sendSms(mUsername, 0, "sendsms_02");

        }else if(v.getId() == R.id.btn_left){
            onBackPressed();
            //返回登录界面
        }else if (v.getId() == R.id.register_title_back) {
            finish();
        }
    }

    /**
     * 返回页面和返回按钮
     */
    @Override
    public void onBackPressed() {
        // Each press goes back one step. From 3 it slides the confirmation panel out and the first
        // password panel in, then sets the state to 2. From 2 it returns to the code panel. From 1
        // it asks before finishing.
        if (process_num == 3) {
            process_num = 2;
            CustomAnimation.hiddenView(register_004, BaseStyle.TranslateType.Left, null);
            CustomAnimation.showView(register_003, BaseStyle.TranslateType.Left, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Both grids are wiped so the user re-enters the password from scratch, with
                    // input focus on the first grid.
                    password002.clearInput();
                    password002.clearFocus();
                    TPopupUtil.hideAtLocation();
                    password001.clearInput();
                    password001.startInput();
                }
            });
        } else if (process_num == 2) {
            process_num = 1;
            CustomAnimation.hiddenView(register_003, BaseStyle.TranslateType.Left, null);
            CustomAnimation.showView(register_002, BaseStyle.TranslateType.Left, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    TPopupUtil.hideAtLocation();
                }
            });
        } else if (process_num == 1) {
            showBackDialog();
        }
    }

    //显示返回页面弹窗
    private void showBackDialog() {
        // The right button ends the activity and the left button only closes the dialog.
        String msg = "验证码短信可能略有延迟\n确认返回并重新开始？";
        CustomDialog dialog = new CustomDialog(mActivity);
        dialog.doubleBtnDialog("", "", msg, "取消", "确认", new CustomDialog.DoubleBtnListener() {
            @Override
            public void onRightBtnListener() {
                finish();
            }

            @Override
            public void onLeftBtnListener() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped so its thread stops posting countdown messages once the activity is
        // destroyed.
        cancelSMSSend();
        super.onDestroy();
    }

    //具体发短信 已经发送类型选择
    private void sendSms(String phoneNo, int msgType, String actionName) {
        //本地定义body对象
        JSONObject reqInfo = new JSONObject();
        //用户编号
        reqInfo.put("YHBH", "");
        //手机号码
        reqInfo.put("SJHM", phoneNo);
        //短信类型
        reqInfo.put("DXLX", "qb1");
        //短信种类
        reqInfo.put("DXZL", msgType);
        HttpReqs.doSendMsg(mActivity, reqInfo, new HResHandlers(RegisterActivity.this, actionName));
    }

    private void doQueryFree() {
    }

    @Override
    public void onActionCompleted(JSONObject reVals, String actionName) {
        if ("sendsms_01".equals(actionName)) {
            //从报文中取出 短信 发送流水号
            FSLS = reVals.optString("FSLS");
            // Only the first send resets the panel state, shows the formatted phone number and
            // clears the code field, before starting the countdown.
            process_num = 1;
            register_phone_002.setText(IMEUtil.formatPhone0(mUsername));
            //弹出软键盘
            TKeyboardUtil.showSoftInput(register_verification_et, mActivity);
            //清空验证码输入框
            register_verification_et.setText("");
            // Cancelling first stops any older timer and resets sms_index to 120, so the new
            // countdown always starts from 120.
            cancelSMSSend();
            // This is a daemon timer that first fires at 0 ms and then every 1000 ms. Its task
            // runs on the timer thread, so it only posts a message and leaves the views to the
            // Handler.
            SMSTimer = new Timer(true);
            SMSTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }, 0, 1000);
        } else if ("sendsms_02".equals(actionName)) {
            //从报文中取出 短信 发送流水号
            FSLS = reVals.optString("FSLS");
            cancelSMSSend();
            SMSTimer = new Timer(true);
            SMSTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }, 0, 1000);
        } else if ("sendVoiceCode".equals(actionName)) {
            // A voice send only disables its own button and replaces FSLS. It does not start a
            // countdown.
            iv_voice_code.setEnabled(false);
            FSLS = reVals.optString("FSLS");


        } else if ("appregister".equals(actionName)) {


        } else if ("login".equals(actionName)) {


        } else if ("doQueryFree".equals(actionName)) {


        } else if ("doRegisterUser".equals(actionName)) {
            // Only a JYJG of "0000" counts as success. Any other value falls through with no
            // action here.
            if ("0000".equals(reVals.optString("JYJG"))) {
                YouLanHomeActivity.mAccountInfo.setAccountId(reVals.optString("YHBH"));

                // Flags change only for the inputs that were actually submitted. The next screen
                // then depends on whether a payment password already exists.
                if (isInputSMS)
                    YouLanHomeActivity.mAccountInfo.hasCheckSMS = true;
                if (isInputIDCardNumber)
                    YouLanHomeActivity.mAccountInfo.needCheckUserId = false;
                if (YouLanHomeActivity.mAccountInfo.isSetPayPwd) {

                    toActivity(YouLanHomeActivity.class, true);

                } else {

                    toActivity(SetPayPasswordActivity.class, true);
                }

            }
        }
    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        // Only the resend buttons from the "sendsms_02" path are turned back on. Every failure
        // then shows either the duplicate-account dialog or the server's message.
        if ("sendsms_02".equals(actionName)) {
            register_verification_btn.setEnabled(true);
            iv_voice_code.setEnabled(true);
        }
        if ("30003".equals(errorVal.optString("errorCode"))) {
            showAccountDupDialog();
        } else {
            CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
        }
    }

    /**
     * The right button ends this activity and the left button only closes the dialog.
     */
    private void showAccountDupDialog() {
        String msg = "该手机号已经注册\n是否直接登录通联钱包";
        CustomDialog dialog = new CustomDialog(mActivity);
        dialog.doubleBtnDialog("", "", msg, "取消", "登录", new CustomDialog.DoubleBtnListener() {
            @Override
            public void onRightBtnListener() {
                finish();
            }

            @Override
            public void onLeftBtnListener() {

            }
        });
    }

    @Override
    public void onActionCancel(String actionName) {
        // A cancelled request only shows a toast. Button states and the countdown are left
        // unchanged.
        showShortToast(getString(R.string.cancel));
    }

    /**
     * Works even when no timer exists. It resets the count, the button text and both buttons'
     * enabled state. It is called from onDestroy, before each new timer, and when the count falls
     * below zero.
     */
    private void cancelSMSSend() {
        if (SMSTimer != null) {
            SMSTimer.cancel();
            SMSTimer = null;
        }
        sms_index = 120;
        register_verification_btn.setEnabled(true);
        register_verification_btn.setText(getString(R.string.register_verification_label));
        iv_voice_code.setEnabled(true);
    }

    /**
     * A Handler with no arguments binds to the looper of the thread that creates it. Here that is
     * the main thread, since it is built as a field of the activity.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Here is a trace of one countdown. The first tick shows "120秒后重发" and leaves 119. The
            // voice button turns on at the tick that shows 90, about 30 seconds in. After the tick
            // that shows 0, the count drops to -1 and cancelSMSSend resets everything and swaps
            // the colors. That makes 121 ticks in total.
            switch (msg.what) {
                //倒计时每秒刷新验证码按钮
                case 2:
                    register_verification_btn.setEnabled(false);
                    register_verification_btn.setText(sms_index + "秒后重发");
                    if (sms_index == 90) iv_voice_code.setEnabled(true);
                    sms_index--;
                    if (sms_index < 0) {
                        cancelSMSSend();
                        register_verification_btn.setBackgroundResource(R.color.ime_text_color0);
                        register_verification_btn.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        register_verification_btn.setBackgroundResource(R.color.white);
                        register_verification_btn.setTextColor(getResources().getColor(R.color.ime_text_color0));
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onStartReq() {
        showLoadingDialog();
    }

    @Override
    public void onFinishReq() {
        dismissLoadingDialog();
    }

    /**
     * The "username" and "appid" extras set here are the ones init reads back.
     */
    public static void startActivity(Context context, String username,String appid) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("username", username);
        intent.putExtra("appid", appid);
        context.startActivity(intent);
    }
}
