/*
 * Runs a payment flow as popups over a BaseActivity. A password popup takes the pay password,
 * encodes it, and then either hands it to a caller listener or sends it to the server for
 * checking. A passed check starts a pay-apply request, and that reply decides whether an SMS-code
 * popup comes before the final pay request. Each request routes its reply back to this object, and
 * onActionCompleted and onActionFailed branch on the action name given to HResHandlers. Fields
 * carry state from step to step (order, amount, encoded password, random value, trace number, SMS
 * flag, phone), and account data is read from the static YouLanHomeActivity.mAccountInfo.
 */
package com.evvinia.sdk.youlan.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.ResettingBySafetyVerificationActivity;
import com.evvinia.sdk.youlan.activity.authentication.MyAuthenticationRevisionActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.activity.more.ResettingBySecuritySmsActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.secure.PwdEncode;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.common.password.GridPasswordView;
import com.evvinia.sdk.youlan.common.password.IMEEditText;
import com.evvinia.sdk.youlan.common.password.IMEEditText.OnIMEEditTextViewActionListener;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.evvinia.sdk.youlan.util.TPopupUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Timer;
import java.util.TimerTask;

/**
 * One instance holds the state of one flow, so starting another payment on it replaces the order
 * fields used by replies still pending.
 */
public class PayUtil implements IHttpHandler {

    /**
     * base_sms_index is the live countdown, lowered once per timer tick, and sms_index keeps the
     * start value used to reset it. From 120 with ticks every 1000 ms, the button shows "120 s" at
     * the first tick and "0 s" at the 121st, about 120 seconds later. On that tick the counter
     * drops to -1, so the handler resets it and re-enables the button in the same call.
     */
    private int						base_sms_index	= 120;
    private int						sms_index		= 120;
    /**
     * Each place that starts this repeating timer first cancels and nulls the old one, so at most
     * one countdown runs per instance.
     */
    private Timer					SMSTimer		= null;
    /**
     * Handler of the latest SMS popup, kept so the rePayApply reply can restart that popup's
     * countdown.
     */
    private Handler					mHandlerSMS		= null;

    /**
     * Supplies the inflater, window, loading dialog and toasts used by every step.
     */
    public BaseActivity				mActivity;
    /**
     * Gets the final pay result; when it is null, results appear as toasts.
     */
    private PayListener				mListener;

    /**
     * When set, a password the server accepted goes to this listener and the flow stops there
     * instead of applying for payment.
     */
    private PayPwdChecked			mPayPwdCheckListener;
    /**
     * When set, the encoded password goes to this listener right after encoding, with no server
     * check.
     */
    private PayPwd					mPayPwdListener;

    private ChangePayType			mChangePayTypeListener;

    /**
     * Reassigned each time the password popup is built, so onActionFailed clears and refocuses the
     * newest grid.
     */
    private GridPasswordView		pwd;
    /**
     * Popup width as a share of screen width: on a 1080 px wide display, (int)(1080 * 0.90) gives
     * 972 px.
     */
    private double					p_scale			= 0.90;
    private PopupWindow				mPopupPWD;

    /**
     * mPayPwd holds the encoded password with the fixed prefix and suffix added by doCheckPayPwd.
     * mRandom is the first value PwdEncode returns, and both go out with the check and pay
     * requests.
     */
    private String					mPayPwd			= "";
    private String					mRandom			= "";

    public String					mOrderNo;
    /**
     * mTraceNum comes from ZFDD in the apply reply and is sent back in the pay request. mIsSendSM
     * is true when that reply's ZQFS is "1", and mPhone is its SJHM.
     */
    public String					mTraceNum;
    public boolean					mIsSendSM;
    public String					mPhone;
    /**
     * Unboxed when compared with freeLimit, which showPayFreeUtil does whenever the account's free
     * flag is on.
     */
    public Long						mAmount;
    /**
     * Sent as SHBH by doPayApply, which falls back to the account's merchantNo when this is empty.
     */
    private String					mSysid;
    public JSONObject				mPayInfo;

    /**
     * Read only while a popup with a non-empty payHint is built, so changing it has no effect on a
     * popup already on screen.
     */
    private boolean					isShowChange	= true;

    public PayUtil(BaseActivity activity) {
        mActivity = activity;
    }

    /**
     * Records order data for the later apply request and opens the password popup; fee, feeHint
     * and payHint only shape the popup's text.
     */
    public void showPayUtil(String orderNo, Long amount, Long fee, String feeHint, JSONObject payInfo, String payHint) {
        mOrderNo = orderNo;
        mAmount = amount;
        mPayInfo = payInfo;

        showMobilePayPasswordAlert(amount, payHint, fee, feeHint);
    }

    /**
     * Same as the overload above, but also sets the merchant id that doPayApply sends.
     */
    public void showPayUtil(String sysid, String orderNo, Long amount, Long fee, String feeHint, JSONObject payInfo, String payHint) {

        mSysid = sysid;
        mOrderNo = orderNo;
        mAmount = amount;
        mPayInfo = payInfo;

        showMobilePayPasswordAlert(amount, payHint, fee, feeHint);
    }

    /**
     * Skips the password popup when the account allows password-free payment up to freeLimit. In
     * that case it sends payApply straight away and shows the loading dialog itself.
     */
    public void showPayFreeUtil(String sysid, String orderNo, Long amount, Long fee, String feeHint, JSONObject payInfo, String payHint) {
        mSysid = sysid;
        mOrderNo = orderNo;
        mAmount = amount;
        mPayInfo = payInfo;

        // With freeLimit 500, an amount of 500 takes the direct path and 501 opens the popup.
        // doPay uses the negated test to decide whether to send ZFMM.
        if (YouLanHomeActivity.mAccountInfo.isFree && mAmount <= YouLanHomeActivity.mAccountInfo.freeLimit) {

            mActivity.showLoadingDialog();
            doPayApply("payApply");

        } else {
            showMobilePayPasswordAlert(amount, payHint, fee, feeHint);
        }
    }

    /**
     * Registers mPayPwdListener before showing the popup, so the encoded password is handed over
     * with no check and no payment.
     */
    public void showPayPwdPopu(Long amount, String payHint, Long fee, String feeHint, PayPwd listener) {
        mPayPwdListener = listener;
        showMobilePayPasswordAlert(amount, payHint, fee, feeHint);
    }

    /**
     * Registers mPayPwdCheckListener, so the flow ends after the server accepts the password.
     */
    public void showPayPwdPopuCheck(Long amount, String payHint, long fee, String feeHint, PayPwdChecked listener) {
        mPayPwdCheckListener = listener;
        showMobilePayPasswordAlert(amount, payHint, fee, feeHint);
    }

    public void setPayListener(PayListener listener) {
        mListener = listener;
    }

    public void setChangePayType(ChangePayType listener) {
        mChangePayTypeListener = listener;
    }

    /** 显示密码输入-弹窗 */
    public void showMobilePayPasswordAlert(Long amount, String payHint, Long fee, String feeHint) {

        View actionView = mActivity.getLayoutInflater().inflate(R.layout.activity_pay_password_alert, null);
        TextView tv_amount = (TextView) actionView.findViewById(R.id.pay_password_alert_amount);
        tv_amount.setText(MoneyFormat.formatMoney(amount + ""));

        RelativeLayout pay_password_alert_type_00 = (RelativeLayout) actionView.findViewById(R.id.pay_password_alert_type_00);
        RelativeLayout pay_password_alert_type_01 = (RelativeLayout) actionView.findViewById(R.id.pay_password_alert_type_01);
        // Kept in a field because the server's reply, handled later in onActionFailed, must reach
        // this grid.
        pwd = (GridPasswordView) actionView.findViewById(R.id.pay_password_alert_001);// 初始化交易密码输入框
        pwd.setActivity(mActivity);
        Button okBtn = (Button) actionView.findViewById(R.id.alert_ok_btn);
        Button cancelBtn = (Button) actionView.findViewById(R.id.alert_cancel_btn);

        // Width comes from the display width times p_scale; height wraps the inflated layout.
        mPopupPWD = new PopupWindow(actionView, (int) (getWinWidth() * p_scale), LayoutParams.WRAP_CONTENT);

        mPopupPWD.setOutsideTouchable(true);
        mPopupPWD.setFocusable(false);
        mPopupPWD.setAnimationStyle(R.style.PopupTopAnimation);

        mPopupPWD.update();

        // The hint layout and its switch link are set up only for a non-empty payHint; otherwise
        // both rows keep the visibility from the layout file.
        if (!StringUtil.isNull(payHint)) {
            pay_password_alert_type_00.setVisibility(View.VISIBLE);
            pay_password_alert_type_01.setVisibility(View.GONE);

            TextView type = (TextView) actionView.findViewById(R.id.pay_password_alert_type);
            type.setText(payHint + " 付款");

            TextView replacing = (TextView) actionView.findViewById(R.id.pay_password_alert_replacing);

            if (isShowChange) {
                replacing.setVisibility(View.VISIBLE);
            } else {
                replacing.setVisibility(View.GONE);
            }

            // Dismissing first runs the dismiss listener, which restores the background, before
            // the caller switches payment type.
            replacing.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mPopupPWD != null) {
                        mPopupPWD.dismiss();
                    }
                    // 切换付款方式
                    if (mChangePayTypeListener != null) {
                        mChangePayTypeListener.onChangeAccount();
                    }
                }
            });
        }

        // The fee row is shown only for a positive fee, so a null or zero fee leaves it as the
        // layout defines it.
        if (fee != null && fee > 0) {

            RelativeLayout rlFeeHint = (RelativeLayout) actionView.findViewById(R.id.rl_fee_hint);
            final CheckBox ivFeeInfoHint = (CheckBox) actionView.findViewById(R.id.iv_fee_info_hint);
            final TextView tvFeeInfo = (TextView) actionView.findViewById(R.id.tv_fee_info);

            rlFeeHint.setVisibility(View.VISIBLE);
            ivFeeInfoHint.setChecked(false);
            tvFeeInfo.setTextColor(tvFeeInfo.getResources().getColor(R.color.white));
            tvFeeInfo.setText("付款金额包含手续费" + MoneyFormat.formatMoney(fee + "") + "元");

            // Checking the box swaps the fee sentence for the caller's feeHint, or empty text when
            // that is null or empty; unchecking restores the fee sentence.
            ivFeeInfoHint.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (ivFeeInfoHint.isChecked()) {
                        tvFeeInfo.setTextColor(tvFeeInfo.getResources().getColor(R.color.pay_combination));
                        tvFeeInfo.setText(StringUtil.isNull(feeHint) ? "" : feeHint);
                    } else {
                        tvFeeInfo.setTextColor(tvFeeInfo.getResources().getColor(R.color.white));
                        tvFeeInfo.setText("付款金额包含手续费" + MoneyFormat.formatMoney(String.valueOf(fee)) + "元");
                    }
                }
            });

        }

        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mPopupPWD != null) {
                    mPopupPWD.dismiss();
                }
            }
        });

        // This button does not submit the payment. It closes the popup and starts a reset request:
        // the bank-card path if identity is checked, otherwise the SMS path, and each reply opens
        // a reset activity in onActionCompleted.
        okBtn.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mPopupPWD != null && mPopupPWD.isShowing()) {
                    mPopupPWD.dismiss();
                }

                if (YouLanHomeActivity.mAccountInfo.isIdentityChecked) {
                    // 找回密码
                    doResetpassbank();
                } else {
                    // 发送短信
                    doSendsms();
                }
            }
        });

        // Submission comes from the grid's OK action, which passes the raw password to
        // doCheckPayPwd; any exception is shown as a toast and nothing is sent.
        pwd.setListener(new GridPasswordView.OnPasswordViewActionListener() {
            @Override
            public void onPasswordOKAction() {

                try {
                    String pwdStr = pwd.getPassword();
                    doCheckPayPwd("checkPayPwd", pwdStr);
                } catch (Exception e) {
                    mActivity.showShortToast(e.getMessage());
                }
            }

            @Override
            public void onPasswordErrorAction() {
                mActivity.showShortToast("请输入密码");
            }
        });

        // 背景变暗
        backgroundAlpha(0.5f);

        mPopupPWD.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                TPopupUtil.hideAtLocation();
                backgroundAlpha(1f);
            }
        });

        // 防止键盘推开pub框
        PopupWindow pub = mPopupPWD;
        // Anchored to the decor view at the top, 80 dp down, converted to pixels for the current
        // density.
        VdsAgent.showAtLocation(pub, mActivity.getWindow().getDecorView(), Gravity.TOP, 0, IMEUtil.dip2px(mActivity, 80));
        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one, in practice the UI thread. The timer task runs on the timer
        // thread and only posts a message, and the handler cancels the one-shot timer before
        // focusing input.
        final Timer timer = new Timer(true);
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                case 1:
                    try {
                        timer.cancel();
                        pwd.startInput();
                    } catch (Exception e) {

                    }
                    break;
                default:
                    break;
                }
                super.handleMessage(msg);
            }
        };
        // 延迟50ms后开始输入
        timer.schedule(new TimerTask() {
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 50);

    }

    /**
     * Builds the SMS-code popup. Its OK button doubles as the resend button and shows the
     * countdown, and entering a code closes the popup and sends the pay request.
     */
    @SuppressWarnings("deprecation")
    /** 显示短信验证-弹窗 */
    private void showMobileVerifycodeAlert(String moblie) {

        View actionView = mActivity.getLayoutInflater().inflate(R.layout.activity_mobile_verifycode_alert, null);
        TextView tv_moblie = (TextView) actionView.findViewById(R.id.moblie_verifvcode_001);
        tv_moblie.setText(IMEUtil.formatPhone(moblie));
        final IMEEditText input = (IMEEditText) actionView.findViewById(R.id.moblie_verifvcode_002);
        input.setActivity(mActivity);
        final Button okBtn = (Button) actionView.findViewById(R.id.alert_ok_btn);
        Button cancelBtn = (Button) actionView.findViewById(R.id.alert_cancel_btn);

        // Stays disabled until the countdown reaches its end in the tick handler.
        okBtn.setEnabled(false);

        @SuppressWarnings("deprecation")
        final Handler handlerSMS = new Handler() {
            @SuppressWarnings("unused")
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                case 1:
                    okBtn.setEnabled(false);
                    okBtn.setText(base_sms_index + " s");
                    base_sms_index--;
                    if (base_sms_index < 0) {

                        if (SMSTimer != null) {
                            SMSTimer.cancel();
                            SMSTimer = null;
                        }

                        // Resetting here means the next countdown, after a resend, starts again
                        // from the full value.
                        base_sms_index = sms_index;
                        okBtn.setEnabled(true);
                        okBtn.setText(mActivity.getString(R.string.mobile_verifycode_btn));
                    }

                    break;
                case 2:
                    if (SMSTimer != null) {
                        SMSTimer.cancel();
                        SMSTimer = null;
                    }
                    SMSTimer = new Timer(true);
                    // 每秒刷新一次倒计时
                    SMSTimer.schedule(new TimerTask() {
                        public void run() {
                            Message message = new Message();
                            message.what = 1;
                            sendMessage(message);
                        }
                    }, 0, 1000);

                    input.startInput();
                    break;
                default:
                    break;
                }
                super.handleMessage(msg);
            }
        };

        // Overwritten by each new SMS popup, so a resend reply always drives the most recently
        // built popup.
        mHandlerSMS = handlerSMS;

        final PopupWindow mPopupWindow = new PopupWindow(actionView, (int) (getWinWidth() * p_scale), LayoutParams.WRAP_CONTENT);

        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setAnimationStyle(R.style.PopupTopAnimation);

        mPopupWindow.update();

        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mPopupWindow.dismiss();
            }
        });

        // Resending reuses the apply request under the name "rePayApply". Its reply replaces
        // mTraceNum and restarts the countdown instead of opening a new popup.
        okBtn.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                mActivity.showLoadingDialog();
                doPayApply("rePayApply");
            }
        });

        // The popup closes before the request, and its dismiss listener stops the countdown.
        // payModel is 1 if the last apply reply asked for SMS, otherwise 3.
        input.setListener(new OnIMEEditTextViewActionListener() {
            @Override
            public void onIMEEditTextOKAction() {
                try {

                    mPopupWindow.dismiss();

                    mActivity.showLoadingDialog();

                    String code = input.getValue();
                    int payModel = mIsSendSM ? 1 : 3;
                    doPay(code, payModel);
                } catch (Exception e) {
                    mActivity.showShortToast(e.toString());
                    e.printStackTrace();
                }
            }
        });

        // 背景变暗
        backgroundAlpha(0.5f);

        // Stopping the timer and restoring the counter here means a popup reopened after a pay
        // error starts a full countdown.
        mPopupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

                if (SMSTimer != null) {
                    SMSTimer.cancel();
                    SMSTimer = null;
                }

                base_sms_index = sms_index;

                TPopupUtil.hideAtLocation();
                backgroundAlpha(1f);
            }
        });

        // 防止键盘推开pub框
        PopupWindow pub = mPopupWindow;
        VdsAgent.showAtLocation(pub, mActivity.getWindow().getDecorView(), Gravity.TOP, 0, IMEUtil.dip2px(mActivity, 80));
        // Same delayed start as the password popup, except the countdown timer is also started 50
        // ms after showing.
        final Timer timer = new Timer(true);
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                case 1:
                    try {
                        timer.cancel();
                        if (SMSTimer != null) {
                            SMSTimer.cancel();
                            SMSTimer = null;
                        }
                        SMSTimer = new Timer(true);
                        // 每秒刷新一次倒计时
                        SMSTimer.schedule(new TimerTask() {
                            public void run() {
                                Message message = new Message();
                                message.what = 1;
                                handlerSMS.sendMessage(message);
                            }
                        }, 0, 1000);

                        input.startInput();
                    } catch (Exception e) {

                    }
                    break;
                default:
                    break;
                }
                super.handleMessage(msg);
            }
        };
        // 延迟50ms后开始倒计时和输入
        timer.schedule(new TimerTask() {
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 50);
    }

    /** 支付密码校验 */
    private void doCheckPayPwd(String actionName, String payPwds) {

        try {
            String[] result = PwdEncode.pwdEncode(payPwds, "0000000000000000");
            mRandom = result[0];
            payPwds = result[1];
        } catch (Exception e) {
            e.printStackTrace();
            mActivity.showShortToast(e.getMessage());
            return;
        }

        // The same constant passed to PwdEncode is appended after the encoded value, following a
        // fixed prefix.
        mPayPwd = "_CKB2_" + payPwds + "_" + "0000000000000000";

        // This path closes the popup at once and makes no request, so no loading dialog is shown.
        if (mPayPwdListener != null) {

            mPayPwdListener.onPayPwd(mPayPwd, mRandom);
            mPopupPWD.dismiss();
            return;
        }

        mActivity.showLoadingDialog();

        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId); // 用户编号
        params.put("ZFMM", mPayPwd); // 支付密码

        // The reply returns to this object under "checkPayPwd" and either continues to payApply or
        // reaches mPayPwdCheckListener.
        HttpReqs.doCheckPayPwd(mActivity, mRandom, params, new HResHandlers(this, actionName));
    }

    /** 我要付款（申请） */
    private void doPayApply(String actionName) {

        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId); // 用户编号
        params.put("TLDD", mOrderNo); // 通联订单号
        params.put("ZFXXLB", mPayInfo); // 支付信息列表
        // The SHBH fallback works on StringUtil.isNull, so an unset mSysid (as after the shorter
        // showPayUtil overload) uses the account's merchantNo.
        params.put("SHBH", StringUtil.isNull(mSysid) ? YouLanHomeActivity.mAccountInfo.merchantNo : mSysid);

        HttpReqs.doPayApply(mActivity, params, new HResHandlers(this, actionName));
    }

    /**
     * 支付请求
     * 
     * @param code
     *            短信验证码
     */
    private void doPay(String code, int payModel) {

        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId); // 用户编号
        params.put("TLDD", mOrderNo); // 通联订单号
        params.put("DXYZ", code); // 短信验证码
        params.put("ZFDD", mTraceNum); // 支付订单号
        params.put("ZQFS", payModel); // 支付周期方式

        // This is the exact negation of the password-free test in showPayFreeUtil, so a payment
        // that skipped the popup sends no ZFMM.
        if (!YouLanHomeActivity.mAccountInfo.isFree || mAmount > YouLanHomeActivity.mAccountInfo.freeLimit) {
            params.put("ZFMM", mPayPwd); // 支付密码
        }

        // mRandom goes with the request alongside the ZFMM value built from it.
        HttpReqs.doPay(mActivity, mRandom, params, new HResHandlers(this, "pay"));
    }

    /** 找回密码 */
    private void doResetpassbank() {

        mActivity.showLoadingDialog();

        JSONObject params = new JSONObject();

        if (!StringUtil.isNull(YouLanHomeActivity.mAccountInfo.accountId)) {
            params.put("USER_ID", YouLanHomeActivity.mAccountInfo.accountId);
            HttpReqs.doGetPwdBankCard(mActivity, params, new HResHandlers(this, "getPwdBankCard"));
        }
    }

    /** 发送短信验证码 */
    private void doSendsms() {

        mActivity.showLoadingDialog();

        JSONObject params = new JSONObject();
        if (!StringUtil.isNull(YouLanHomeActivity.mAccountInfo.phoneNum)) {
            params.put("SJHM", YouLanHomeActivity.mAccountInfo.phoneNum);
            params.put("DXLX", "qb24");
            if (!StringUtil.isNull(YouLanHomeActivity.mAccountInfo.accountId)) {
                params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
                HttpReqs.doSendMsg(mActivity, params, new HResHandlers(this, "sendSM"));
            }
        }
    }

    @Override
    public void onStartReq() {
    }

    @Override
    public void onFinishReq() {
    }

    /**
     * Routes each reply by the action name given to its HResHandlers; an unmatched name does
     * nothing.
     */
    @Override
    public void onActionCompleted(JSONObject object, String actionName) {

        // Without a PayPwdChecked listener, the chain goes straight into payApply, and the loading
        // dialog from doCheckPayPwd stays up.
        if ("checkPayPwd".equals(actionName)) { // 校验支付密码
            if (mPayPwdCheckListener != null) {
                mPayPwdCheckListener.onPayPwdChecked(mPayPwd, mRandom);
                mPopupPWD.dismiss();
            } else {
                doPayApply("payApply");
            }

        } else if ("payApply".equals(actionName)) { // 我要付款（申请）

            // A ZQFS of "1" opens the SMS popup, using the reply phone or else the account phone.
            // Any other value pays at once with an empty code; since mIsSendSM is false in that
            // branch, payModel is always 3 there.
            if (mPopupPWD != null) {
                mPopupPWD.dismiss();
            }

            mTraceNum = object.optString("ZFDD");
            mIsSendSM = "1".equals(object.optString("ZQFS")); // 支付周期方式 1：短信验证
            mPhone = object.optString("SJHM");

            if (mIsSendSM) {
                mActivity.dismissLoadingDialog();
                showMobileVerifycodeAlert(StringUtil.isNull(mPhone) ? YouLanHomeActivity.mAccountInfo.phoneNum : mPhone);
            } else {
                int payModel = mIsSendSM ? 1 : 3;
                doPay("", payModel);
            }

        } else if ("pay".equals(actionName)) {// 支付请求
            mActivity.dismissLoadingDialog();

            // presentBonus is -1 when the serialized reply text has no "CSJF", and optLong gives 0
            // when it is present but unreadable. CSJF 20 sends "20"; any result of 0 or less sends
            // the whole reply's text instead.
            long presentBonus = -1;
            if (object.toString().contains("CSJF")) {
                presentBonus = object.optLong("CSJF", 0);
            }

            if (mListener != null) {
                mListener.onPaySuccess("0000", "" + (presentBonus <= 0 ? object : presentBonus));
            } else {
                mActivity.showLongToast("交易成功");
            }

        } else if ("rePayApply".equals(actionName)) {// 重新发送验证码
            // The new trace number replaces the old one, so the next doPay refers to the latest
            // apply.
            mActivity.dismissLoadingDialog();
            mTraceNum = object.optString("ZFDD");
            if (mHandlerSMS != null) {
                mHandlerSMS.sendEmptyMessage(2);
            }

        } else if ("getPwdBankCard".equals(actionName)) { // 找回密码
            // The phone falls back to the account's number when MOBILE_NO is empty.
            mActivity.dismissLoadingDialog();

            String phoneNo = object.optString("MOBILE_NO");

            Bundle bundle = new Bundle();
            bundle.putString("bankcard", object.optString("CARD_NO"));
            bundle.putString("bankname", object.optString("BANK_NAME"));
            bundle.putString("banktype", object.optString("ACCOUNT_TYPE"));
            bundle.putString("name", YouLanHomeActivity.mAccountInfo.name);
            bundle.putString("phone", StringUtil.isNull(phoneNo) ? YouLanHomeActivity.mAccountInfo.phoneNum : phoneNo);

            ResettingBySafetyVerificationActivity.startActivity(mActivity, bundle);
        } else if ("sendSM".equals(actionName)) { // 发送短信验证码
            mActivity.dismissLoadingDialog();

            Bundle bundle = new Bundle();
            bundle.putString("FSLS", object.optString("FSLS"));
            ResettingBySecuritySmsActivity.startActivity(mActivity, bundle);
        }
    }

    /**
     * Error codes are checked before action names, so the six listed codes show the limit dialog
     * for any action. Both branches close the password popup and call transLimitDialog in the same
     * way.
     */
    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {

        if ("240002".equals(errorVal.optString("errorCode")) || "240003".equals(errorVal.optString("errorCode")) || "240004".equals(errorVal.optString("errorCode"))
                || "240005".equals(errorVal.optString("errorCode")) || "240011".equals(errorVal.optString("errorCode"))) {

            if (mPopupPWD != null && mPopupPWD.isShowing()) {
                mPopupPWD.dismiss();
            }

            transLimitDialog(errorVal.optString("errorCode"), errorVal.optString("message"));

        } else if ("240010".equals(errorVal.optString("errorCode"))) {

            if (mPopupPWD != null && mPopupPWD.isShowing()) {
                mPopupPWD.dismiss();
            }

            transLimitDialog(errorVal.optString("errorCode"), errorVal.optString("message"));

        } else if ("checkPayPwd".equals(actionName)) { // 校验支付密码
            // If the password popup is still showing, the grid is cleared and refocused for
            // another try; otherwise only a long toast appears.
            mActivity.dismissLoadingDialog();
            if (mPopupPWD != null && mPopupPWD.isShowing() && pwd != null) {
                mActivity.showShortToast(errorVal.optString("message"));
                pwd.clearInput();
                pwd.startInput();
            } else {
                mActivity.showLongToast(errorVal.optString("message"));
            }

        } else if ("payApply".equals(actionName)) { // 我要付款（申请）
            mActivity.dismissLoadingDialog();

            if (mPopupPWD != null) {
                mPopupPWD.dismiss();
            }

            if (mListener != null) {
                mListener.onPayFail(errorVal.optString("errorCode"), errorVal.optString("message"));
            } else {
                mActivity.showLongToast(errorVal.optString("message"));
            }
        } else if ("pay".equals(actionName)) { // 支付请求
            mActivity.dismissLoadingDialog();

            // On 50001 the SMS popup opens again for another code. mTraceNum is unchanged, so the
            // retry pays against the same apply.
            if ("50001".equals(errorVal.optString("errorCode"))) {
                mActivity.showShortToast(errorVal.optString("message"));

                showMobileVerifycodeAlert(StringUtil.isNull(mPhone) ? YouLanHomeActivity.mAccountInfo.phoneNum : mPhone);
            } else {

                if (mListener != null) {
                    mListener.onPayFail(errorVal.optString("errorCode"), errorVal.optString("message"));
                } else {
                    mActivity.showShortToast(errorVal.optString("message"));
                }
            }

        } else if ("rePayApply".equals(actionName)) { // 重新发送验证码
            // The failure goes to mListener if set, otherwise it becomes a long toast.
            mActivity.dismissLoadingDialog();

            if (mPopupPWD != null) {
                mPopupPWD.dismiss();
            }

            if (mListener != null) {
                mListener.onPayFail(errorVal.optString("errorCode"), errorVal.optString("message"));
            } else {
                mActivity.showLongToast(errorVal.optString("message"));
            }
        } else {
            // Other actions, such as the reset requests, only show the message.
            mActivity.showLongToast(errorVal.optString("message"));
        }
    }

    /**
     * Every cancel dismisses the loading dialog, but only a cancelled "pay" reaches mListener,
     * with code "9999" and the cancel string.
     */
    @Override
    public void onActionCancel(String actionName) {
        mActivity.dismissLoadingDialog();

        if ("pay".equals(actionName)) {
            if (mListener != null) {
                mListener.onPayFail("9999", mActivity.getResources().getString(R.string.cancel));
            }
        }

    }

    /**
     * Reads the default display's metrics in pixels; both popups are sized from this width.
     */
    @SuppressWarnings("deprecation")
    public int getWinWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @SuppressWarnings("deprecation")
    public int getWinHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * onPaySuccess always receives code "0000". onPayFail receives the server's code and message,
     * or "9999" when pay is cancelled.
     */
    public interface PayListener {

    	/**付款成功回调
    	 * 
    	 * @param code 返回码
    	 * @param bonus 奖励积分
    	 */
        public void onPaySuccess(String code, String bonus);

        public void onPayFail(String errorCode, String errorStr);
    }

    /**
     * Called with the encoded password and random value only after the server accepted them.
     */
    public interface PayPwdChecked {
        public void onPayPwdChecked(String payPwd, String random);
    }

    /**
     * Called with the encoded password and random value before any server check.
     */
    public interface PayPwd {
        public void onPayPwd(String payPwd, String random);
    }

    public interface ChangePayType {
        public void onChangeAccount();
    }

    /**
     * Changes the alpha of the whole activity window: the popups pass 0.5 when shown and 1 when
     * dismissed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }

    public boolean isShowChange() {
        return isShowChange;
    }

    public void setShowChange(boolean isShowChange) {
        this.isShowChange = isShowChange;
    }

    /**
     * Dismisses the loading dialog, then picks the dialog by the account's safetyLevel. At 4 or
     * above it shows a one-button notice; at level 3, for example, it shows two buttons, and the
     * right one opens MyAuthenticationRevisionActivity.
     */
    private void transLimitDialog(String errorCode, final String msg) {
        // 安全等级低于4时引导用户去认证
        final long safetyLevel = YouLanHomeActivity.mAccountInfo.safetyLevel;
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                mActivity.dismissLoadingDialog();
            }
        });

        CustomDialog dialog = new CustomDialog(mActivity);
        if (safetyLevel >= 4) {
            dialog.onlyBtnListener("", "", msg, "知道了",
                    new CustomDialog.OnlyBtnListener() {
                        @Override
                        public void onOkListener() {
                        }
                    });
        } else {
            dialog.doubleBtnDialog("", "", msg, "取消", "去认证", new CustomDialog.DoubleBtnListener() {
                @Override
                public void onRightBtnListener() {
                    mActivity.startActivity(new Intent(mActivity, MyAuthenticationRevisionActivity.class));
                }
                @Override
                public void onLeftBtnListener() {
                }
            });
        }
    }
}
