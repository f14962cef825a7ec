package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.WxLoginType;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpActivity;
import com.renmezo.youlan.rxmvp.contract.LoginContract;
import com.renmezo.youlan.rxmvp.data.model.AccessTokenOfWx;
import com.renmezo.youlan.rxmvp.data.model.UserInfo;
import com.renmezo.youlan.rxmvp.data.model.UserInfoOfWx;
import com.renmezo.youlan.rxmvp.presenter.LoginPresenter;
import com.renmezo.youlan.rxmvp.ui.activity.BindMobileActivity;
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
 * 登录（旧版）：手机号与验证码在同一页，另有一键登录与微信登录
 */
public class LoginWithThirdActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.img_close)
    ImageView img_close;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.logo_login)
    ImageView logo_login;
    @Bind(R.id.login_editText_phone)
    DivisionEditText mLoginEditTextPhone;
    @Bind(R.id.login_obtain_msg)
    Button mLoginObtainMsg;
    @Bind(R.id.login_msg)
    EditText mLoginMsg;
    @Bind(R.id.btn_login)
    Button mBtnLogin;
    @Bind(R.id.btn_free_login)
    Button btn_free_login;
    @Bind(R.id.login_invite_code)
    EditText login_invite_code;
    @Bind(R.id.lin_valite_code)
    LinearLayout lin_valite_code;
    @Bind(R.id.img_intro)
    ImageView img_intro;
    @Bind(R.id.login_view)
    LinearLayout login_view;
    @Bind(R.id.checkbox)
    CheckBox checkbox;

    /**
     * 登录完成后以RefreshUrl发回的值, 0为回首页
     */
    private int mLoginValue;
    private String mPhoneNumber;
    private TimeCount mTime;
    private IWXAPI mWxApi;

    public static void newIntent(Context context, int loginValue) {
        Intent intent = new Intent(context, LoginWithThirdActivity.class);
        intent.putExtra("mLoginValue", loginValue);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone_code;
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(mContext, this);
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        mLoginValue = getIntent().getIntExtra("mLoginValue", 0);
        MyApplication.setMindex(mLoginValue);
        setSupportActionBar(toolbar_top);
        tv_title.setText(R.string.login_title);
        String phone = AbSharedUtil.getString(this, "PHONENUMBER");
        if (!TextUtils.isEmpty(phone)) {
            mLoginEditTextPhone.setText(phone);
        }
    }

    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.img_close || id == R.id.btn_free_login) {
            finish();
        } else if (id == R.id.login_obtain_msg) {
            if (isAgreed()) {
                getCode();
            }
        } else if (id == R.id.btn_login) {
            if (isAgreed()) {
                login();
            }
        } else if (id == R.id.login_onekey) {
            if (isAgreed()) {
                oneKeyLogin();
            }
        } else if (id == R.id.login_wx) {
            if (isAgreed()) {
                wechatAuth();
            }
        } else if (id == R.id.login_qq) {
            ToastUtil(Res.getString(R.string.login_qq_unavailable));
        } else if (id == R.id.tv_login_contract) {
            CompanyDetailActivity.newInatance(this, Res.getString(R.string.user_a), "2");
        } else if (id == R.id.private_policy_tv) {
            CompanyDetailActivity.newInatance(this, Res.getString(R.string.private_agreement), "8");
        } else if (id == R.id.full_sky_clause_tv) {
            CompanyDetailActivity.newInatance(this, Res.getString(R.string.fullsky_salary_agreement), "9");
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

    private String phone() {
        return mLoginEditTextPhone.getText().toString().replaceAll(" ", "").trim();
    }

    /**
     * 获取登录短信验证码, 发出后在本页输入
     */
    private void getCode() {
        MobclickAgent.onEvent(this, "start_login01");
        mPhoneNumber = phone();
        if (TextUtils.isEmpty(mPhoneNumber) || !UserUtils.isMobileNo(mPhoneNumber)) {
            ToastUtil(Res.getString(R.string.tv_please_inout_phone));
            return;
        }
        CustomProgressDialog.showLoading(this);
        AbSharedUtil.putString(this, "PHONENUMBER", mPhoneNumber);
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
            lin_valite_code.setVisibility(View.VISIBLE);
            mLoginMsg.requestFocus();
            mTime = new TimeCount(60000, 1000);
            mTime.start();
        } else {
            ToastUtil(baseModel.getMessage());
        }
    }

    /**
     * 手机号加验证码登录
     */
    private void login() {
        String code = mLoginMsg.getText().toString().trim();
        if (TextUtils.isEmpty(mPhoneNumber) || !mPhoneNumber.equals(phone())) {
            ToastUtil(Res.getString(R.string.tv_please_inout_phone));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil(Res.getString(R.string.login_input_code));
            return;
        }
        CustomProgressDialog.showLoading(this);
        AbSharedUtil.putString(this, "securityMobile", mPhoneNumber);
        Map<String, String> map = new HashMap<>();
        map.put("login_name", mPhoneNumber);
        map.put("client_id", UserUtils.getDeviceIds(this));
        map.put("appkey", "YOUR_APP_KEY");
        map.put("type", "4");
        map.put("valicode", code);
        map.put("appSourceCode", MyApplication.getmAppSource());
        map.put("appChannelCode", "YOUR_APP_CHANNEL_CODE");
        map.put("fromKey", "YOUR_APP_KEY");
        map.put("behavior", "A_login");
        getPresenter().LoginHuiPai(map);
    }

    @Override
    public void refreshSendStatus() {
        if (mTime != null) {
            mTime.cancel();
            mTime.onFinish();
        }
    }

    /**
     * 一键登录先做运营商预取号, 不可用时提示改用验证码登录
     */
    private void oneKeyLogin() {
        CustomProgressDialog.showLoading(this);
        JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String message) {
                CustomProgressDialog.stopLoading();
                if (code != 7000) {
                    ToastUtil("一键登录不可用，请使用验证码登录");
                    mLoginEditTextPhone.requestFocus();
                }
            }
        });
    }

    /**
     * 微信授权, 授权码由微信回调页以WxLoginType发回
     */
    private void wechatAuth() {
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

    @Override
    public void refreshWechatLogin(AccessTokenOfWx accessTokenOfWx) {
        if (TextUtils.isEmpty(accessTokenOfWx.getAccess_token())) {
            CustomProgressDialog.stopLoading();
            ToastUtil("微信授权失败");
            return;
        }
        AbSharedUtil.putString(this, "access_token", accessTokenOfWx.getAccess_token());
        AbSharedUtil.putString(this, "openid", accessTokenOfWx.getOpenid());
        Map<String, String> params = new HashMap<>();
        params.put("access_token", accessTokenOfWx.getAccess_token());
        params.put("openid", accessTokenOfWx.getOpenid());
        getPresenter().getWechatUserInfo(params);
    }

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
                nick = new String(userInfoOfWx.getNickname().getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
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
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), new JSONObject(params).toString());
        getPresenter().wechatLogin(body);
    }

    /**
     * 登录结果: 微信登录未绑定手机号的去绑定, 其余存下登录信息后回到原操作
     */
    @Override
    public void refreshUserLoginStatus(UserInfo userInfo) {
        CustomProgressDialog.stopLoading();
        if (!userInfo.isSuccess()) {
            ToastUtil(userInfo.getMessage());
            return;
        }
        if (userInfo.getData() == null || TextUtils.isEmpty(userInfo.getData().getMobile())) {
            Intent intent = new Intent(this, BindMobileActivity.class);
            intent.putExtra("mOpenId", AbSharedUtil.getString(this, "openid"));
            startActivity(intent);
            return;
        }
        analysisLoginData(this, userInfo);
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
        CustomProgressDialog.stopLoading();
        ToastUtil(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
            if (mLoginObtainMsg != null) {
                mLoginObtainMsg.setClickable(false);
                mLoginObtainMsg.setText(millisUntilFinished / 1000 + "秒后重获验证码");
            }
        }

        @Override
        public void onFinish() {
            mTime = null;
            if (mLoginObtainMsg != null) {
                mLoginObtainMsg.setClickable(true);
                mLoginObtainMsg.setText(Res.getString(R.string.get_code));
            }
        }
    }
}
