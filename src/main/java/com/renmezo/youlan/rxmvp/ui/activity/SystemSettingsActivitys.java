/*
 * Settings screen that shows the signed-in account and handles exit and cancellation. showAccount
 * builds each label from the token, stored preferences and one card-auth request, and runs again
 * when a RefreshUrl carrying mToBindPhone or any WxLoginType event arrives. Exit and cancellation
 * each go through a confirm dialog, then a presenter call with accountBody, then the matching
 * refresh callback. On success, that callback runs clearLogin and restarts at the home screen. The
 * login-route callbacks of LoginContract are left empty here.
 */
package com.renmezo.youlan.rxmvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.WxLoginType;
import com.renmezo.youlan.mvp.view.activity.HomeAlexLazzyActivity;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpActivity;
import com.renmezo.youlan.rxmvp.contract.LoginContract;
import com.renmezo.youlan.rxmvp.data.model.AccessTokenOfWx;
import com.renmezo.youlan.rxmvp.data.model.UserInfo;
import com.renmezo.youlan.rxmvp.data.model.UserInfoOfWx;
import com.renmezo.youlan.rxmvp.presenter.LoginPresenter;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AppManager;
import com.renmezo.youlan.util.AppUtils;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 系统设置: 账号(手机号, 微信, QQ, 身份证), 退出登录, 注销账号
 */
public class SystemSettingsActivitys extends BaseMvpActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {

    /**
     * These fields are used without lookup in initViewAndData and showAccount, so they must be set
     * by the time super.initViewAndData returns; only mTvExitLogin is looked up in this class.
     */
    TextView mTvSettingPhone;
    RelativeLayout mRlSettingPhone;
    TextView mTvSettingWechat;
    LinearLayout mLlSettingWechat;
    TextView mTvSettingQq;
    LinearLayout mLlSettingQq;
    LinearLayout mLlPhoneWxQqLayout;
    TextView tv_idcard;
    RelativeLayout mRlBack;
    RelativeLayout mRlAccountManageMent;
    private TextView mTvExitLogin;

    /**
     * Passed to BindMobileActivity.newInstance and compared with RefreshUrl values, so only a
     * RefreshUrl carrying this value refreshes the labels.
     */
    private static final int mToBindPhone = 9066112;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_settings;
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(mContext, this);
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        mTvExitLogin = findViewById(R.id.tv_exit_login);
        mRlBack.setOnClickListener(this);
        mRlSettingPhone.setOnClickListener(this);
        mLlSettingWechat.setOnClickListener(this);
        mRlAccountManageMent.setOnClickListener(this);
        mTvExitLogin.setOnClickListener(this);
        showAccount();
    }

    /**
     * 已登录时显示账号信息与退出登录
     */
    private void showAccount() {
        // A non-empty token is the only login test; when it is empty, the account block,
        // cancellation and exit are all hidden.
        boolean isLogin = !TextUtils.isEmpty(ParamUtils.getToken());
        mLlPhoneWxQqLayout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mRlAccountManageMent.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mTvExitLogin.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        String phone = AbSharedUtil.getString(this, "securityMobile");
        // Only an 11-character number is masked, so "13812345678" shows as "138****5678"; any
        // other length shows 未绑定.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            mTvSettingPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        } else {
            mTvSettingPhone.setText("未绑定");
        }
        // 微信账号以微信登录存下的openid为凭; 资料昵称(wx_nickname)短信登录也会写入
        String wx = AbSharedUtil.getString(this, "wx_nickname");
        mTvSettingWechat.setText(TextUtils.isEmpty(AbSharedUtil.getString(this, "openid")) ? "未绑定" : wx);
        String qq = AbSharedUtil.getString(this, "qq_nickname");
        mTvSettingQq.setText(TextUtils.isEmpty(qq) ? "未绑定" : qq);
        // 实名认证以服务端记录为准, 与个人中心问的是同一个接口
        tv_idcard.setText("未认证");
        // The request runs only when logged in. The label changes only for a successful reply with
        // data whose isWechatAuth is true; errors are swallowed and the label stays 未认证.
        if (isLogin) {
            RetrofitClient.getApiService("https://api.jobs.example/api/").getSiteUserCardAuth(accountBody())
                    .compose(RequestManager.applyIoSchedulers())
                    .subscribe(auth -> {
                        if (auth.isSuccess() && auth.getData() != null && auth.getData().isWechatAuth()) {
                            tv_idcard.setText("已认证");
                        }
                    }, error -> { });
        }
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.rl_setting_phone) {
            // The phone row acts only when no securityMobile is stored; a bound number opens
            // nothing.
            if (TextUtils.isEmpty(AbSharedUtil.getString(this, "securityMobile"))) {
                BindMobileActivity.newInstance(this, mToBindPhone);
            }
        } else if (id == R.id.ll_setting_wechat) {
            // The WeChat row only shows a hint, and only while no openid is stored.
            if (TextUtils.isEmpty(AbSharedUtil.getString(this, "openid"))) {
                ToastUtil("请在登录页使用微信登录完成绑定");
            }
        } else if (id == R.id.rl_accountmangment) {
            confirm("注销后账号的简历、钱包与记录将无法找回，确定注销账号吗？", new Runnable() {
                @Override
                public void run() {
                    CustomProgressDialog.showLoading(SystemSettingsActivitys.this);
                    getPresenter().cancelAccount(accountBody());
                }
            });
        } else if (id == R.id.tv_exit_login) {
            confirm("确定退出登录吗？", new Runnable() {
                @Override
                public void run() {
                    CustomProgressDialog.showLoading(SystemSettingsActivitys.this);
                    getPresenter().exitAccount(accountBody());
                }
            });
        }
    }

    /**
     * onOk runs only on the positive button; the negative button has no listener and just
     * dismisses the dialog.
     */
    private void confirm(String message, final Runnable onOk) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        onOk.run();
                    }
                })
                .show();
    }

    /**
     * Built fresh on each call, so it carries the user id and token current at that moment.
     */
    private RequestBody accountBody() {
        Map<String, String> map = new HashMap<>();
        map.put("ylUserId", ParamUtils.getUserId());
        map.put("token", ParamUtils.getToken());
        map.put("client_id", UserUtils.getDeviceIds(this));
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
    }

    @Override
    public void refreshExitAccountStatus(BaseModel baseModel) {
        CustomProgressDialog.stopLoading();
        // EX999: 登录已失效, 本地登录信息同样清掉
        if (baseModel.isSuccess() || "EX999".equals(baseModel.getCode())) {
            clearLogin();
        } else {
            ToastUtil(baseModel.getMessage());
        }
    }

    @Override
    public void refreshCancelAccountStatus(BaseModel baseModel) {
        CustomProgressDialog.stopLoading();
        // Unlike exit, cancellation clears local state only when the server reports success.
        if (baseModel.isSuccess()) {
            ToastUtil("账号已注销");
            clearLogin();
        } else {
            ToastUtil(baseModel.getMessage());
        }
    }

    /**
     * 清掉本地登录信息与聊天登录, 回到首页
     */
    private void clearLogin() {
        AppUtils.deleteUserInfo(this);
        // Blanking openid makes the WeChat row show 未绑定 the next time showAccount runs.
        AbSharedUtil.putString(this, "openid", "");
        MyApplication.getInstance().logout(this, false, null);
        // All activities are finished first, then home starts in a new task with CLEAR_TOP.
        AppManager.getAppManager().finishAllActivity();
        Intent intent = new Intent(this, HomeAlexLazzyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Subscribe
    public void reFreshData(RefreshUrl refreshUrl) {
        // RefreshUrl values other than mToBindPhone are ignored here.
        if (refreshUrl.getmValue() == mToBindPhone) {
            showAccount();
        }
    }

    @Subscribe
    public void onBindWxResult(WxLoginType wxLoginType) {
        // Any WeChat result, success or not, reloads the labels.
        showAccount();
    }

    @Override
    public void refreshSendStatus() {

    }

    @Override
    public void refreshUserLoginStatus(UserInfo userInfo) {

    }

    @Override
    public void refreshUserGetCodeStatus(BaseModel baseModel) {

    }

    @Override
    public void refreshUserInfoWX(UserInfoOfWx baseModel) {

    }

    @Override
    public void refreshWechatLogin(AccessTokenOfWx baseModel) {

    }

    @Override
    public void showToast(String message) {
        // Also closes the loading dialog opened by a confirmed exit or cancellation.
        CustomProgressDialog.stopLoading();
        ToastUtil(message);
    }
}
