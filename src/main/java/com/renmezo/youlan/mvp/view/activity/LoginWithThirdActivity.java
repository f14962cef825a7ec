package com.renmezo.youlan.mvp.view.activity;

/**
 * 登录（手机号取验证码、一键登录、微信登录）：个人主页和签到页经这里的 newIntent 打开 rxmvp 的同一个页面。
 * 视图由父类的 LoginWithThirdActivity_ViewBinding 绑定
 */
public class LoginWithThirdActivity extends com.renmezo.youlan.rxmvp.ui.activity.LoginWithThirdActivity {
}
