package com.renmezo.youlan.mvp.view.activity;

/**
 * 登录（手机号取验证码、一键登录、微信登录）：圈子话题点赞未登录时打开的这一份与 rxmvp 的同一个页面。
 * 视图由父类的 LoginWithThirdActivity_ViewBinding 绑定
 */
public class LoginWithThirdActivity2 extends com.renmezo.youlan.rxmvp.ui.activity.LoginWithThirdActivity {
}
