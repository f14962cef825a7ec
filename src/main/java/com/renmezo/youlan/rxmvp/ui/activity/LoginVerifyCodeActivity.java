/*
 * Lets the user enter a six-digit verification code for a phone number passed by the caller, and
 * logs in through LoginPresenter once six digits are entered. A 60-second resend countdown starts
 * on open and again after each successful resend. It is driven by an RxJava timer and also by
 * "is_running"/"end_running" broadcasts; both write the shared timeCount and tv_send state. finish
 * hands the remaining seconds back to the caller, but only for a countdown begun by a resend.
 * After login, formLogin either closes this screen and the login screen and posts RefreshUrl, or
 * opens HomeAlexLazzyActivity, depending on the index stored in MyApplication.
 */
package com.renmezo.youlan.rxmvp.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.SelectView;
import com.renmezo.youlan.mvp.view.activity.HomeAlexLazzyActivity;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpActivity;
import com.renmezo.youlan.rxmvp.contract.LoginContract;
import com.renmezo.youlan.rxmvp.data.model.AccessTokenOfWx;
import com.renmezo.youlan.rxmvp.data.model.UserInfo;
import com.renmezo.youlan.rxmvp.data.model.UserInfoOfWx;
import com.renmezo.youlan.rxmvp.presenter.LoginPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AppManager;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.MobEventConstant;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Function: 验证码界面
 */
public class LoginVerifyCodeActivity extends BaseMvpActivity<LoginPresenter>
        implements LoginContract.View {
    @BindView(R.id.et_verifycode)
    PinEntryEditText et_verifycode;
    @BindView(R.id.tv_verifyphone)
    TextView tv_verifyphone;
    @BindView(R.id.tv_send)
    TextView tv_send;
    /**
     * Login mode read from the "mLoginValue" extra (0 when absent); it is copied into
     * MyApplication, where formLogin reads it back to choose its path.
     */
    private int mTologin = 0;
    private String phoneStr;
    /**
     * Seconds left in the current countdown, written by the timer (59 down to 0) and by the
     * "is_running" broadcast, and read by finish.
     */
    private Long timeCount = 0L;
    /**
     * True while the countdown started on open is running; set false once a resend succeeds, which
     * is the only case where finish returns timeCount.
     */
    private boolean isFrist = false;
    /**
     * Handle to the running countdown; disposed when it completes, in refreshSendStatus, and in
     * onDestroy.
     */
    private Disposable mdDisposableTime;

    /**
     * The context must be an Activity because of the cast. The caller receives the remaining
     * seconds through its result for request code 10221.
     */
    public static void newIntent(Context context, String phoneNumber, int mLoginValue) {
        Intent intent = new Intent(context, LoginVerifyCodeActivity.class);
        intent.putExtra("phone", phoneNumber);
        intent.putExtra("mLoginValue", mLoginValue);
        ((Activity) context).startActivityForResult(intent, 10221);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_code;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        //显示软键盘并调整布局大小
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Views must be bound before initView writes tv_verifyphone and before startTime or the
        // receiver touch tv_send.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(mBroadcastReceiver, getcodeIntentFilter());
        mTologin = getIntent().getIntExtra("mLoginValue", 0);
        phoneStr = getIntent().getStringExtra("phone");
        initView();
        // Stores the mode globally so formLogin sees the value this screen was opened with.
        MyApplication.setMindex(mTologin);
        // Marks the countdown started next as the initial one, so finish reports nothing for it.
        isFrist = true;
        startTime();
        et_verifycode.setFocusable(true);
        et_verifycode.setFocusableInTouchMode(true);
        et_verifycode.requestFocus();
        // Requests the keyboard explicitly for the code field, in addition to the window's
        // SOFT_INPUT_STATE_VISIBLE mode.
        InputMethodManager inputMgr = (InputMethodManager) et_verifycode.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.showSoftInput(et_verifycode, 0);
        et_verifycode.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                // Login is only sent when exactly six characters have been entered.
                if (str.length() == 6) {
                    login(str.toString());
                }
            }
        });

    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(mContext, this);
    }


    private void initView() {
        tv_verifyphone.setText("验证码已发送至" + phoneStr);
    }

    private void startTime() {
        Log.d("ssssss", "dcccccc");
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 through 59, one per second starting at once.
        // Tick 0 shows 59 and tick 59 shows 0, then completion restores the resend text; results
        // are observed on the main thread so views can be touched.
        mdDisposableTime = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {

                    @Override
                    public void accept(Long aLong) throws Exception {
                        try {
                            if (tv_send != null) {
                                tv_send.setText((59 - aLong) + "秒后重获验证码");
                                tv_send.setClickable(false);
                                // Example: tick 20 sets timeCount to 39, which finish would return
                                // if the user left now after a resend.
                                timeCount = 59 - aLong;
                            }
                        } catch (Exception e) {
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // On completion tv_send becomes clickable again with the resend label.
                        if (mdDisposableTime != null) {
                            mdDisposableTime.dispose();
                            if (tv_send != null) {
                                tv_send.setClickable(true);
                                tv_send.setText("重获验证码");
                            }
                        }
                    }
                }).subscribe();
    }

    /**
     * Builds the login request from the stored phone number, this device's id and the entered
     * code, with type "4" and behavior "A_login". The loading dialog shown here is stopped in
     * refreshUserLoginStatus or showToast when the presenter answers.
     */
    private void login(String valiCode) {
        MobclickAgent.onEvent(this, "log_resetpassword_wancheng");
        CustomProgressDialog.showLoading(this, "登录中...", false);
        Map<String, String> map = new HashMap<>();
        map.put("login_name", phoneStr);
        map.put("client_id", UserUtils.getDeviceIds(this));
        map.put("appkey", "YOUR_APP_KEY");
        map.put("type", "4");
        map.put("valicode", valiCode);
        map.put("appSourceCode", MyApplication.getmAppSource());
        map.put("appChannelCode", "YOUR_APP_CHANNEL_CODE");
        map.put("fromKey", "YOUR_APP_KEY");
        map.put("behavior", "A_login");
        getPresenter().LoginHuiPai(map);
    }

    /**
     * 登录
     */
    @Override
    public void refreshUserLoginStatus(UserInfo userInfo) {
        CustomProgressDialog.stopLoading();
        // A success without data still navigates. A success with data first stores the login data
        // and sets the analytics user id. A failure only shows the server message.
        if (userInfo.isSuccess()) {
            if (userInfo.getData() == null) {
                formLogin();
            } else {
                if (userInfo.getData() != null) {
                    analysisLoginData(this, userInfo);
                    setGrowingIOCS();
                    formLogin();
                }
            }
        } else {
            ToastUtil(userInfo.getMessage());
        }
    }

    /**
     * Saves the phone number under two preference keys before requesting a new code; the answer
     * arrives in refreshUserGetCodeStatus.
     */
    private void getCode() {
        CustomProgressDialog.showLoading(this);
        AbSharedUtil.putString(this, "PHONENUMBER", phoneStr);
        AbSharedUtil.putString(this, "securityMobile", phoneStr);
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneStr);
        map.put("client_id", UserUtils.getDeviceIds(this));
        map.put("appkey", "YOUR_APP_KEY");
        map.put("type", "4");
        getPresenter().getMsCode(map);
    }

    /**
     * 登录获取验证码
     */
    @Override
    public void refreshUserGetCodeStatus(BaseModel baseModel) {
        CustomProgressDialog.stopLoading();
        if (baseModel.isSuccess()) {
            // A successful resend clears isFrist, restarts the countdown and posts SelectView(1).
            isFrist = false;
            startTime();
            EventBus.getDefault().post(new SelectView(1));
        } else {
            showToast(baseModel.getMessage());
        }
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.img_close, R.id.tv_send})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.img_close:
                // Both actions are skipped when CommonUtils reports a fast double click.
                if (!CommonUtils.isFastDoubleClick()) {
                    finish();
                }
                break;
            case R.id.tv_send:
                if (!CommonUtils.isFastDoubleClick()) {
                    getCode();
                }
                break;
        }
    }

    /**
     * Matches the two actions handled by mBroadcastReceiver.
     */
    private IntentFilter getcodeIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("is_running");
        intentFilter.addAction("end_running");
        return intentFilter;
    }

    /**
     * Accepts a Number or a numeric string; anything else, including null, gives 0. Examples:
     * Integer 42 gives 42, " 17 " gives 17, and null becomes "null", fails to parse and gives 0.
     */
    private static long parseTime(Object time) {
        if (time instanceof Number) {
            return ((Number) time).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(time).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Mirrors a countdown broadcast by another component: "is_running" disables resend, shows the
     * seconds from the "time" extra and stores them in timeCount, while "end_running" restores the
     * get-code label. It returns early when tv_send is not bound.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (tv_send == null) return;
            switch (action) {
                case "is_running":// 正在计时
                    if (tv_send.isClickable()) {
                        tv_send.setClickable(false);
                    }
                    // time is null when the intent carries no extras; parseTime then gives 0.
                    Object time = intent.getExtras() == null ? null : intent.getExtras().get("time");
                    tv_send.setText(time + "秒后重获验证码");
                    timeCount = parseTime(time);
                    break;
                case "end_running":// 结束运行
                    tv_send.setText(Res.getString(R.string.get_code));
                    tv_send.setClickable(true);
                    break;
            }
        }
    };

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page and session tracking opened here are closed in onPause.
        MobclickAgent.onPageStart(MobEventConstant.APP_dengluzhuce);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.APP_dengluzhuce);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is disposed so that no further ticks update views of the destroyed screen.
        unregisterReceiver(mBroadcastReceiver);
        if (mdDisposableTime != null) {
            if (!mdDisposableTime.isDisposed()) {
                mdDisposableTime.dispose();
            }
        }
    }

    @Override
    public void finish() {
        // Sets a result only after a successful resend and with 1 to 60 seconds left. Example:
        // with timeCount 39 the caller gets RESULT_OK carrying 39; with the initial countdown, or
        // at 0, no result is set.
        if (!isFrist && timeCount > 0 && timeCount <= 60) {
            Intent intent = new Intent();
            intent.putExtra("timeCount", timeCount);
            setResult(RESULT_OK, intent);
        }
        super.finish();
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
    }

    @Subscribe
    public void refreshData1(RefreshUrl event) {

    }

    @Override
    public void refreshExitAccountStatus(BaseModel baseModel) {

    }

    @Override
    public void refreshCancelAccountStatus(BaseModel baseModel) {

    }

    /**
     * Stops the countdown early and re-enables resend, matching what completion does.
     */
    @Override
    public void refreshSendStatus() {
        if (mdDisposableTime != null) {
            mdDisposableTime.dispose();
            if (tv_send != null) {
                tv_send.setClickable(true);
                tv_send.setText("重获验证码");
            }
        }
    }

    @Override
    public void refreshUserInfoWX(UserInfoOfWx userInfoOfWx) {

    }

    @Override
    public void refreshWechatLogin(AccessTokenOfWx result) {

    }

    /**
     * 登录跳转
     */
    public void formLogin() {
        // A non-zero mode closes this screen and LoginWithThirdActivity and posts RefreshUrl with
        // that mode; mode 0 opens HomeAlexLazzyActivity instead.
        if (MyApplication.getMindex() != 0) {
            finish();
            AppManager.getAppManager().finishActivity(LoginWithThirdActivity.class);
            EventBus.getDefault().post(new RefreshUrl(MyApplication.getMindex()));
            overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        } else {
            Intent mintent = new Intent(LoginVerifyCodeActivity.this, HomeAlexLazzyActivity.class);
            startActivity(mintent);
        }
    }

    private void setGrowingIOCS() {
        // Reads the "ylUserId" preference, so it is called after analysisLoginData in
        // refreshUserLoginStatus.
        GrowingIO.getInstance().setUserId(AbSharedUtil.getString(LoginVerifyCodeActivity.this, "ylUserId"));
    }

    @Override
    public void showToast(String message) {
        // Stopping the loading dialog here means presenter errors do not leave it on screen.
        CustomProgressDialog.stopLoading();
        ToastUtil(message);
    }

}
