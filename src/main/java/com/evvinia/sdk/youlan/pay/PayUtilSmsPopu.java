/*
 * Shows an SMS verification code popup near the top of an activity and reports user actions to a
 * BtnClickListener. The constructor inflates and caches the views once. Each show call that finds
 * no popup on screen builds a new PopupWindow around those views, wires the buttons and code
 * input, and dims the window. A single 120 second countdown disables the retry button and restarts
 * on every show call. Any dismissal cancels it, restores the button and the dimming, and notifies
 * the listener.
 */
package com.evvinia.sdk.youlan.pay;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.common.password.IMEEditText;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.evvinia.sdk.youlan.util.TPopupUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PayUtilSmsPopu {

    private PopupWindow mPopupWindow;
    private Activity mActivity;

    private IMEEditText input;
    private TextView tv_moblie;
    private Button okBtn;
    private Button cancelBtn;

    /**
     * Fraction of the screen width given to the popup; on a 1080 pixel wide screen, 1080 * 0.9
     * gives 972 pixels after the int cast.
     */
    private double p_scale = 0.9;

    private View actionView;

    private BtnClickListener mListener;

    /**
     * Counts down 120 seconds in one second steps; this one instance is restarted by every show
     * call.
     */
    private CountDownTimer mTimer = new CountDownTimer(120 * 1000, 1000) {

        @Override
        public void onTick(long millisInFuture) {
            okBtn.setEnabled(false);
            // Integer division truncates the remaining time, so 59,500 ms shows as "59 s".
            okBtn.setText((millisInFuture / 1000) + " s");
        }

        @Override
        public void onFinish() {
            okBtn.setEnabled(true);
            okBtn.setText(mActivity.getString(R.string.mobile_verifycode_btn));
        }
    };

    public PayUtilSmsPopu(Activity activity) {
        this.mActivity = activity;
        this.actionView = LayoutInflater.from(mActivity).inflate(R.layout.activity_mobile_verifycode_alert, null);
        this.tv_moblie = (TextView) actionView.findViewById(R.id.moblie_verifvcode_001);
        this.input = (IMEEditText) actionView.findViewById(R.id.moblie_verifvcode_002);
        this.input.setActivity(mActivity);
        this.okBtn = (Button) actionView.findViewById(R.id.alert_ok_btn);
        this.cancelBtn = (Button) actionView.findViewById(R.id.alert_cancel_btn);

    }

    public void showMobileVerifyCodeAlert(String moblie) {

        // When the popup is already on screen the whole setup is skipped, but the timer at the end
        // still restarts, so a repeated call only resets the countdown.
        if (mPopupWindow == null || !(mPopupWindow.isShowing())) {
            tv_moblie.setText(IMEUtil.formatPhone(moblie));
            mPopupWindow = new PopupWindow(actionView, (int) (getWinWidth() * p_scale),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(false);
            mPopupWindow.setAnimationStyle(R.style.PopupTopAnimation);
            mPopupWindow.update();

            cancelBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    mPopupWindow.dismiss();
                }
            });

            // The ok button only forwards onRetry; it does not restart the countdown, which
            // restarts only when showMobileVerifyCodeAlert is called again.
            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mListener != null) {
                        mListener.onRetry();
                    }
                }
            });

            input.setListener(new IMEEditText.OnIMEEditTextViewActionListener() {

                @Override
                public void onIMEEditTextOKAction() {
                    String code = "";
                    // If reading the value throws, the trace is printed and onOkkey is not called,
                    // so the listener hears nothing for that attempt.
                    try {
                        code = input.getValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    if (mListener != null) {
                        mListener.onOkkey(code);
                    }


                }
            });

            // Halves the opacity of the activity window behind the popup; onDismiss sets it back
            // to 1.
            backgroundAlpha(0.5f);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Calls onFinish directly to give the retry button back its enabled label.
                    // mTimer is cancelled first so no further tick runs on the dismissed view.
                    mTimer.cancel();
                    mTimer.onFinish();
                    TPopupUtil.hideAtLocation();
                    PayUtilSmsPopu.this.backgroundAlpha(1f);
                    if (mListener != null) {
                        mListener.onDismiss();
                    }
                }
            });

            // Anchors the popup to the decor view at the top, with x offset 0 and the y offset
            // that IMEUtil.dip2px returns for 80.
            VdsAgent.showAtLocation(mPopupWindow, mActivity.getWindow().getDecorView(), Gravity.TOP, 0,
                    IMEUtil.dip2px(mActivity, 80));

            input.startInput();
        }

        mTimer.start();
    }

    /**
     * Alters the whole activity window's attributes; the popup has its own window, so at 0.5 only
     * the activity behind it is dimmed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0     
        mActivity.getWindow().setAttributes(lp);
    }

    public int getWinWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public BtnClickListener getmListener() {
        return mListener;
    }

    public void setmListener(BtnClickListener mListener) {
        this.mListener = mListener;
    }


    /**
     * Dismisses only a popup that is on screen, which runs the dismiss listener; with no popup or
     * a hidden one it does nothing.
     */
    public void onDismissPopu() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }

    }

    public interface BtnClickListener {
        public void onOkkey(String code);

        public void onRetry();

        public void onCancel();

        public void onDismiss();
    }
}
