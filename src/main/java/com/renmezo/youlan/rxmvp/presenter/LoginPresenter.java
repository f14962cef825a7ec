/*
 * Runs the sign-in and account requests: SMS codes with or without a captcha, code login, one-key
 * login, WeChat token and profile lookups, WeChat login and phone binding, logout and account
 * cancellation. Each method issues one request, applies RequestManager.applyIoSchedulers and
 * reports back through mView callbacks guarded by a null check. The two WeChat lookups go to the
 * WeChat API host; all other methods use the app's API base URL. The presenter keeps no fields and
 * never chains requests, so the page drives any order, such as token before profile.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.LoginContract;
import com.renmezo.youlan.rxmvp.data.model.AccessTokenOfWx;
import com.renmezo.youlan.rxmvp.data.model.UserInfo;
import com.renmezo.youlan.rxmvp.data.model.UserInfoOfWx;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 登录: 短信验证码, 验证码登录, 一键登录, 微信授权登录与绑定手机号, 退出登录, 注销账号
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Holds no state of its own; mView and addDisposable come from BasePresenter.
     */
    public LoginPresenter(Activity activity, LoginContract.View view) {
        super(activity, view);
    }

    /**
     * 发送失败时恢复"获取验证码"按钮
     */
    @Override
    public void getMsCode(Map<String, String> param) {
        // Success passes the BaseModel to refreshUserGetCodeStatus without inspecting it, so the
        // view decides whether the code counts as sent.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").sendSms(param)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshUserGetCodeStatus(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                            // Runs only on failure, after the toast; the success path never calls
                            // it.
                            mView.refreshSendStatus();
                        }
                    }
                }));
    }

    /**
     * Code login. LoginHuiPai, wechatLogin, wechatAndPhone and oneKeyLogin all report through
     * refreshUserLoginStatus, so the callback alone cannot tell the view which login path produced
     * the UserInfo.
     */
    @Override
    public void LoginHuiPai(Map<String, String> param) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").loginHuiPai(param)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshUserLoginStatus(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }

    /**
     * Same flow as getMsCode, including the refreshSendStatus call on error, but this one calls
     * sendSmsWithCaptcha. Both share the success callback, so the view handles either result the
     * same way.
     */
    @Override
    public void getMsCodeWithCaptch(Map<String, String> param) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").sendSmsWithCaptcha(param)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshUserGetCodeStatus(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                            mView.refreshSendStatus();
                        }
                    }
                }));
    }

    /**
     * Asks the WeChat API for an access token using the page's parameters and passes the
     * AccessTokenOfWx to refreshWechatLogin. Nothing is stored here, so the page must take any
     * value it needs for later calls from that callback.
     */
    @Override
    public void getWechatToken(Map<String, String> param) {
        addDisposable(RetrofitClient.getApiService("https://api.weixin.qq.com/").getWechatToken(param)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<AccessTokenOfWx>() {
                    @Override
                    public void accept(AccessTokenOfWx model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshWechatLogin(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }

    /**
     * 取不到微信用户信息时交给页面null, 由页面提示并结束流程
     */
    @Override
    public void getWechatUserInfo(Map<String, String> param) {
        // The model check means success never forwards null, so a null argument to
        // refreshUserInfoWX always means the request failed. This path shows no toast.
        addDisposable(RetrofitClient.getApiService("https://api.weixin.qq.com/").getWechatUserInfo(param)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<UserInfoOfWx>() {
                    @Override
                    public void accept(UserInfoOfWx model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshUserInfoWX(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.refreshUserInfoWX(null);
                        }
                    }
                }));
    }

    /**
     * Logs in with the WeChat data in the request body; an error shows only a toast and triggers
     * no other callback.
     */
    @Override
    public void wechatLogin(RequestBody requestBody) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").wechatLogin(requestBody)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshUserLoginStatus(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }

    /**
     * On success the returned UserInfo is reported exactly as a normal login is, through
     * refreshUserLoginStatus.
     */
    @Override
    public void wechatAndPhone(RequestBody requestBody) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").wechatAndPhone(requestBody)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshUserLoginStatus(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }

    /**
     * One-key login sends a map payload to onKeyLogin, while wechatLogin uses a RequestBody;
     * success and error handling match LoginHuiPai.
     */
    @Override
    public void oneKeyLogin(Map<String, String> data) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").onKeyLogin(data)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshUserLoginStatus(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }

    /**
     * Passes the raw BaseModel to refreshExitAccountStatus. This presenter clears no local data on
     * either outcome.
     */
    @Override
    public void exitAccount(RequestBody body) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").exitAccount(body)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshExitAccountStatus(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }

    /**
     * Calls cancleAccount and reports through a separate callback, refreshCancelAccountStatus, so
     * the page can treat cancellation differently from logout.
     */
    @Override
    public void cancelAccount(RequestBody body) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").cancleAccount(body)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshCancelAccountStatus(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }
}
