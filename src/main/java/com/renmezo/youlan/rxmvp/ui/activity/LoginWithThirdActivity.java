/*
 * Login screen with three routes: an SMS code for the entered phone, which hands off to
 * LoginVerifyCodeActivity once the code is sent; one-key carrier login through
 * JVerificationInterface; and WeChat authorisation. The WeChat route is a chain of callbacks:
 * wechatAuth sends the request, the code comes back as a WxLoginType event, then the presenter
 * fetches an access token, then the user info, then posts a login body. Each failure branch shown
 * closes the loading dialog, as do showToast and refreshUserLoginStatus. On success, formLogin
 * reads the login value kept in MyApplication and either posts it through RefreshUrl or opens the
 * home screen.
 */
package com.renmezo.youlan.rxmvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.WxLoginType;
import com.renmezo.youlan.mvp.view.activity.CompanyDetailActivity;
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
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.DivisionEditText;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 登录页: 手机号获取验证码(下一步到验证码页), 一键登录, 微信登录; 登录完成后按带来的值回到原操作
 */
public class LoginWithThirdActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    /**
     * These view fields are used directly without lookup, so they must be assigned by the time
     * super.initViewAndData returns.
     */
    Toolbar toolbar_top;
    ImageView img_close;
    DivisionEditText mLoginEditTextPhone;
    Button mLoginObtainMsg;
    LinearLayout login_view;
    CheckBox checkbox;

    /**
     * 登录完成后以RefreshUrl发回的值, 0为回首页
     */
    private int mLoginValue;
    private String mPhoneNumber;
    /**
     * Countdown for the get-code button, or null when none is running; onFinish resets it to null.
     */
    private TimeCount mTime;
    /**
     * Created on the first WeChat tap and kept for later taps.
     */
    private IWXAPI mWxApi;

    public static void newIntent(Context context, int loginValue) {
        newIntent(context, loginValue, false);
    }

    /**
     * isNewTask: 登录失效时从非页面处打开, 在新任务中打开并清掉其上的页面
     */
    public static void newIntent(Context context, int loginValue, boolean isNewTask) {
        Intent intent = new Intent(context, LoginWithThirdActivity.class);
        intent.putExtra("mLoginValue", loginValue);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, hence
        // the else branch. In the new-task case, CLEAR_TOP also removes activities above an
        // existing instance of this page.
        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_with_third;
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(mContext, this);
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        // The value is also copied into MyApplication, and formLogin reads it from there rather
        // than from this field.
        mLoginValue = getIntent().getIntExtra("mLoginValue", 0);
        MyApplication.setMindex(mLoginValue);
        setSupportActionBar(toolbar_top);
        // Pre-fills the last phone number saved by getCode.
        String phone = AbSharedUtil.getString(this, "PHONENUMBER");
        if (!TextUtils.isEmpty(phone)) {
            mLoginEditTextPhone.setText(phone);
        }
    }

    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Quick repeated taps are dropped before any branch runs, so a double tap cannot start two
        // logins.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.img_close) {
            finish();
        } else if (id == R.id.login_obtain_msg) {
            // Each login route first requires the agreement checkbox; the two agreement links
            // below open without it.
            if (isAgreed()) {
                getCode();
            }
        } else if (id == R.id.login_onekey) {
            if (isAgreed()) {
                oneKeyLogin();
            }
        } else if (id == R.id.login_wx) {
            if (isAgreed()) {
                wechatAuth();
            }
        } else if (id == R.id.tv_login_contract) {
            CompanyDetailActivity.newInatance(this, Res.getString(R.string.user_a), "2");
        } else if (id == R.id.private_policy_tv) {
            CompanyDetailActivity.newInatance(this, Res.getString(R.string.private_agreement), "8");
        }
    }

    /**
     * 未勾选用户协议与隐私政策时不登录
     */
    private boolean isAgreed() {
        if (!checkbox.isChecked()) {
            ToastUtil("请先阅读并同意用户协议和隐私政策");
            return false;
        }
        return true;
    }

    /**
     * 获取登录短信验证码, 成功后到验证码页
     */
    private void getCode() {
        MobclickAgent.onEvent(this, "start_login01");
        // Spaces are stripped before validation, so "138 1234 5678" becomes "13812345678".
        mPhoneNumber = mLoginEditTextPhone.getText().toString().replaceAll(" ", "").trim();
        if (TextUtils.isEmpty(mPhoneNumber) || !UserUtils.isMobileNo(mPhoneNumber)) {
            ToastUtil(Res.getString(R.string.tv_please_inout_phone));
            return;
        }
        CustomProgressDialog.showLoading(this);
        // Both keys are written before the request result is known. PHONENUMBER pre-fills this
        // page next time; securityMobile is what SystemSettingsActivitys masks, shows and checks
        // before offering binding.
        AbSharedUtil.putString(this, "PHONENUMBER", mPhoneNumber);
        AbSharedUtil.putString(this, "securityMobile", mPhoneNumber);
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mPhoneNumber);
        map.put("client_id", UserUtils.getDeviceIds(this));
        map.put("appkey", "YOUR_APP_KEY");
        map.put("type", "4");
        getPresenter().getMsCode(map);
    }

    @Override
    public void refreshUserGetCodeStatus(BaseModel baseModel) {
        CustomProgressDialog.stopLoading();
        if (baseModel.isSuccess()) {
            LoginVerifyCodeActivity.newIntent(this, mPhoneNumber, mLoginValue);
        } else {
            ToastUtil(baseModel.getMessage());
        }
    }

    /**
     * 验证码页返回时还在倒计时, 按钮接着倒计时
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10221 with RESULT_OK and non-null data is handled; a timeCount of 0 or
        // less leaves the button alone.
        if (requestCode == 10221 && resultCode == RESULT_OK && data != null) {
            long timeCount = data.getLongExtra("timeCount", 0);
            if (timeCount > 0) {
                if (mTime != null) {
                    mTime.cancel();
                }
                // timeCount is in seconds, so 45 becomes a 45000 ms timer that ticks every 1000
                // ms. Any running timer is cancelled first, so two timers never write the label at
                // once.
                mTime = new TimeCount(timeCount * 1000, 1000);
                mTime.start();
            }
        }
    }

    @Override
    public void refreshSendStatus() {
        if (mTime != null) {
            mTime.cancel();
            // onFinish is called by hand because CountDownTimer.cancel does not invoke it; this
            // re-enables the button and clears mTime.
            mTime.onFinish();
        }
    }

    /**
     * 一键登录先做运营商预取号, 可用时取登录token交给服务器登录, 不可用时提示改用验证码登录
     */
    private void oneKeyLogin() {
        CustomProgressDialog.showLoading(this);
        // preLogin waits up to 5000 ms. Only code 7000 continues to loginAuth; any other code ends
        // in oneKeyUnavailable.
        JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String message) {
                if (code == 7000) {
                    JVerificationInterface.loginAuth(LoginWithThirdActivity.this, new VerifyListener() {
                        @Override
                        public void onResult(int code, String content, String operator) {
                            // Only code 6000 sends content to the server as loginToken; any other
                            // code ends in oneKeyUnavailable.
                            if (code == 6000) {
                                Map<String, String> map = new HashMap<>();
                                map.put("loginToken", content);
                                map.put("client_id", UserUtils.getDeviceIds(LoginWithThirdActivity.this));
                                map.put("appSourceCode", MyApplication.getmAppSource());
                                map.put("appChannelCode", "YOUR_APP_CHANNEL_CODE");
                                map.put("fromKey", "YOUR_APP_KEY");
                                map.put("behavior", "A_login");
                                getPresenter().oneKeyLogin(map);
                            } else {
                                oneKeyUnavailable();
                            }
                        }
                    });
                } else {
                    oneKeyUnavailable();
                }
            }
        });
    }

    /**
     * Shared exit for both one-key failure points: it closes the loading dialog, tells the user,
     * and moves focus to the phone field for the SMS route.
     */
    private void oneKeyUnavailable() {
        CustomProgressDialog.stopLoading();
        ToastUtil("一键登录不可用，请使用验证码登录");
        mLoginEditTextPhone.requestFocus();
    }

    /**
     * 微信授权, 授权码由微信回调页以WxLoginType发回
     */
    private void wechatAuth() {
        // Registration happens once per page, but the installed check runs on every tap, so
        // nothing is sent when the client is missing.
        if (mWxApi == null) {
            mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
            mWxApi.registerApp("YOUR_WX_APP_ID");
        }
        if (!mWxApi.isWXAppInstalled()) {
            ToastUtil("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "youlan_wx_login";
        mWxApi.sendReq(req);
    }

    @Subscribe
    public void getAccessTokenWithCode(WxLoginType wxLoginType) {
        // An empty code stops the chain. Type 0 shows the generic failure, type -4 appends
        // getDenied() and any other type appends getCancel(). The loading dialog has not been
        // opened yet on this path, so there is nothing to close.
        if (TextUtils.isEmpty(wxLoginType.getCode())) {
            ToastUtil(wxLoginType.getType() == 0 ? "微信授权失败" : "微信授权" + (wxLoginType.getType() == -4 ? wxLoginType.getDenied() : wxLoginType.getCancel()));
            return;
        }
        CustomProgressDialog.showLoading(this);
        Map<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_WX_APP_ID");
        map.put("secret", "YOUR_WX_APP_SECRET");
        map.put("code", wxLoginType.getCode());
        map.put("grant_type", "authorization_code");
        getPresenter().getWechatToken(map);
    }

    /**
     * 拿到微信token后取微信用户信息
     */
    @Override
    public void refreshWechatLogin(AccessTokenOfWx accessTokenOfWx) {
        // An empty token ends the chain here and closes the dialog opened in
        // getAccessTokenWithCode.
        if (TextUtils.isEmpty(accessTokenOfWx.getAccess_token())) {
            CustomProgressDialog.stopLoading();
            ToastUtil("微信授权失败");
            return;
        }
        // 绑定手机号页面从这里读token
        AbSharedUtil.putString(this, "access_token", accessTokenOfWx.getAccess_token());
        // openid is read again by refreshUserLoginStatus for the binding page, and by
        // SystemSettingsActivitys to decide whether WeChat shows as bound.
        AbSharedUtil.putString(this, "openid", accessTokenOfWx.getOpenid());
        Map<String, String> params = new HashMap<>();
        params.put("access_token", accessTokenOfWx.getAccess_token());
        params.put("openid", accessTokenOfWx.getOpenid());
        getPresenter().getWechatUserInfo(params);
    }

    /**
     * 用微信用户信息登录
     */
    @Override
    public void refreshUserInfoWX(UserInfoOfWx userInfoOfWx) {
        if (userInfoOfWx == null) {
            CustomProgressDialog.stopLoading();
            ToastUtil("获取微信用户信息失败");
            return;
        }
        String nick = "蓝友";
        if (!TextUtils.isEmpty(userInfoOfWx.getNickname())) {
            try {
                // The nickname's characters are re-read as ISO-8859-1 bytes and decoded as UTF-8:
                // "Ã©" becomes bytes C3 A9, which decode to "é". An empty nickname keeps the
                // default "蓝友". Both charsets are standard on every Java platform, so the catch is
                // not expected to run.
                nick = new String(userInfoOfWx.getNickname().getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // SystemSettingsActivitys shows this stored nickname as the WeChat account name.
        AbSharedUtil.putString(this, "wx_nickname", nick);
        Map<String, Object> params = new HashMap<>();
        params.put("openId", userInfoOfWx.getOpenid());
        params.put("unionId", userInfoOfWx.getUnionid());
        params.put("unionLoginType", "1");
        params.put("needLogin", "1");
        params.put("nickname", nick);
        params.put("sex", userInfoOfWx.getSex());
        params.put("headImgUrl", userInfoOfWx.getHeadimgurl());
        params.put("client_id", UserUtils.getDeviceIds(this));
        params.put("appSourceCode", MyApplication.getmAppSource());
        params.put("appChannelCode", "YOUR_APP_CHANNEL_CODE");
        params.put("fromKey", "YOUR_APP_KEY");
        params.put("behavior", "A_login");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        getPresenter().wechatLogin(body);
    }

    /**
     * 微信登录结果: 未绑定手机号的去绑定
     */
    @Override
    public void refreshUserLoginStatus(UserInfo userInfo) {
        CustomProgressDialog.stopLoading();
        if (!userInfo.isSuccess()) {
            ToastUtil(userInfo.getMessage());
            return;
        }
        // A login without a mobile number does not finish here: the user goes to
        // BindMobileActivity with the saved openid, and this page stays open.
        if (userInfo.getData() == null || TextUtils.isEmpty(userInfo.getData().getMobile())) {
            Intent intent = new Intent(this, BindMobileActivity.class);
            intent.putExtra("mOpenId", AbSharedUtil.getString(this, "openid"));
            startActivity(intent);
            return;
        }
        analysisLoginData(this, userInfo);
        formLogin();
    }

    /**
     * 登录跳转: 带值的回到原操作, 否则回首页
     */
    private void formLogin() {
        // A non-zero index is posted as RefreshUrl and only this page is closed; 0 opens
        // HomeAlexLazzyActivity instead.
        if (MyApplication.getMindex() != 0) {
            EventBus.getDefault().post(new RefreshUrl(MyApplication.getMindex()));
            AppManager.getAppManager().finishActivity(LoginWithThirdActivity.class);
        } else {
            startActivity(new Intent(this, HomeAlexLazzyActivity.class));
            finish();
        }
    }

    @Override
    public void refreshExitAccountStatus(BaseModel baseModel) {

    }

    @Override
    public void refreshCancelAccountStatus(BaseModel baseModel) {

    }

    @Override
    public void showToast(String message) {
        // The loading dialog is closed before the message, so a presenter message also ends
        // whichever route was waiting.
        CustomProgressDialog.stopLoading();
        ToastUtil(message);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from writing to the button after the page is gone.
        if (mTime != null) {
            mTime.cancel();
        }
    }

    /**
     * 获取验证码按钮倒计时
     */
    class TimeCount extends CountDownTimer {

        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The null check guards ticks that arrive after the view field is cleared. While
            // counting, the button cannot be clicked and shows whole seconds left, so 30500 ms
            // shows 30.
            if (mLoginObtainMsg != null) {
                mLoginObtainMsg.setClickable(false);
                mLoginObtainMsg.setText(millisUntilFinished / 1000 + "秒后重获验证码");
            }
        }

        @Override
        public void onFinish() {
            // mTime is cleared first, so onActivityResult and refreshSendStatus both see the
            // countdown as over.
            mTime = null;
            if (mLoginObtainMsg != null) {
                mLoginObtainMsg.setClickable(true);
                mLoginObtainMsg.setText(Res.getString(R.string.get_code));
            }
        }
    }
}
