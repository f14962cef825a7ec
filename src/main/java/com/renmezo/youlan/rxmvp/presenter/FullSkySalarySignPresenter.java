/*
 * Drives the daily clock-in screen with six independent requests, each following the same shape.
 * Each builds an API call, applies RequestManager.applyIoSchedulers, subscribes, and registers the
 * Disposable with addDisposable. Results go to a matching refresh method on the view and failures
 * to a toast built by ExceptionHandler. Four of the calls wrap the request in loadView and
 * hideView: sign info, sign, pre-sign and sign-status update. The clock-record list and the new
 * sign info load without those hooks. Requests go to one of two base addresses depending on the
 * endpoint, so moving an endpoint means changing the string passed to getApiService.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.FullSkySalarySignContract;
import com.renmezo.youlan.rxmvp.data.model.CurrencyModel;
import com.renmezo.youlan.rxmvp.data.model.FullskyClockRecordList;
import com.renmezo.youlan.rxmvp.data.model.FullskySalarySignData;
import com.renmezo.youlan.rxmvp.data.model.UserSignInfoModel;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 日结打卡: 点击打卡信息, 提交打卡, 预签到与签到, 当天打卡岗位, 签到配置
 */
public class FullSkySalarySignPresenter extends BasePresenter<FullSkySalarySignContract.View> implements FullSkySalarySignContract.Presenter {

    public FullSkySalarySignPresenter(Activity activity, FullSkySalarySignContract.View view) {
        super(activity, view);
    }

    @Override
    public void getUserSignInfo(Map<String, String> params) {
        // Fetches the sign-in details for the clicked work item from a query map. The response
        // type UserSignInfoModel is what reFreshUserSignWoekInfo expects.
        addDisposable(RetrofitClient.getApiService("https://api.example/").getUserSignWorkInfo(params)
                .compose(RequestManager.applyIoSchedulers()).doOnSubscribe(disposable -> {
                    // doOnSubscribe fires as soon as subscribe is called, so loadView is shown
                    // before the network result arrives.
                    if (mView != null) {
                        mView.loadView();
                    }
                }).doFinally(() -> {
                    // doFinally runs after success, after error, and on disposal. hideView is
                    // therefore called exactly once for every loadView, even if the request fails.
                    if (mView != null) {
                        mView.hideView();
                    }
                })
                .subscribe(new Consumer<UserSignInfoModel>() {
                    @Override
                    public void accept(UserSignInfoModel model) throws Exception {
                        if (mView != null && model != null) {
                            // The misspelled view method name must stay as it is, because it is
                            // what the contract interface declares.
                            mView.reFreshUserSignWoekInfo(model);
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

    @Override
    public void userSign(RequestBody body) {
        // Submits a clock-in as a prebuilt RequestBody to the other base address. The body's
        // encoding is chosen by the caller, not here.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").userSign(body)
                .compose(RequestManager.applyIoSchedulers()).doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.loadView();
                    }
                }).doFinally(() -> {
                    if (mView != null) {
                        mView.hideView();
                    }
                })
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            // A BaseModel result is passed through unchanged, so the view has to
                            // read its status itself to tell acceptance from rejection.
                            mView.refreshUserSignStatue(model);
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

    @Override
    public void userPreSign(RequestBody body) {
        // Pre-sign follows the same path as userSign but calls userPreSign and reports to
        // refreshUserPreSignStatue. The view can then tell the two outcomes apart even though both
        // return BaseModel.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").userPreSign(body)
                .compose(RequestManager.applyIoSchedulers()).doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.loadView();
                    }
                }).doFinally(() -> {
                    if (mView != null) {
                        mView.hideView();
                    }
                })
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshUserPreSignStatue(model);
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

    @Override
    public void upDataUserSign(Map<String, String> parms) {
        // Updates the sign status with a form map against the first base address, and returns a
        // CurrencyModel rather than a BaseModel.
        addDisposable(RetrofitClient.getApiService("https://api.example/").upDataUserSignStatu(parms)
                .compose(RequestManager.applyIoSchedulers()).doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.loadView();
                    }
                }).doFinally(() -> {
                    if (mView != null) {
                        mView.hideView();
                    }
                })
                .subscribe(new Consumer<CurrencyModel>() {
                    @Override
                    public void accept(CurrencyModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshUserSignStatus(model);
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

    @Override
    public void getClockDayRecordList(RequestBody body) {
        // Loads the day's clock records silently. No loadView or hideView is triggered, so a list
        // refresh does not block the page.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getClockRecordList(body)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<FullskyClockRecordList>() {
                    @Override
                    public void accept(FullskyClockRecordList model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshDayClockRecordList(model);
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

    @Override
    public void getNewUserSignInfo(Map<String, String> params) {
        // Fetches the sign configuration. Like the clock-record list, it shows no loading view,
        // and errors only toast.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getNewUserSignInfo(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<FullskySalarySignData>() {
                    @Override
                    public void accept(FullskySalarySignData model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshNewUserSignInfo(model);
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
