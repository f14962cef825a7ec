/*
 * Backs the daily-pay home screen: job list, claimable salary, sign-in configuration, today's
 * clock-in positions, the getHro request, pre-sign-in and sign-in. Each method builds the service
 * for the jobs API base URL, sends a RequestBody or a string map unchanged and composes the shared
 * scheduler transformer. It then routes a non-null bean to its own view callback, or any Throwable
 * to a toast through ExceptionHandler. The four read requests run without a loading display, while
 * getHro, userPreSign and userSign call loadView on subscribe and hideView in doFinally. The calls
 * are independent and share only the inherited view reference and what addDisposable keeps.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.FullSkySalaryContract;
import com.renmezo.youlan.rxmvp.data.model.FullskyClockRecordList;
import com.renmezo.youlan.rxmvp.data.model.FullskySalaryDataList;
import com.renmezo.youlan.rxmvp.data.model.FullskySalarySignData;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 日结首页: 岗位, 可领薪资, 签到配置, 当天打卡岗位, 领取薪资, 预签到与签到
 */
public class FullSkySalaryPresenter extends BasePresenter<FullSkySalaryContract.View> implements FullSkySalaryContract.Presenter {

    public FullSkySalaryPresenter(Activity activity, FullSkySalaryContract.View view) {
        super(activity, view);
    }

    /**
     * Sends the job list request and passes the HomeJobDataModel to refreshJobList. With no
     * loading hook the view gets no start or end signal, so a failed request leaves only the
     * toast.
     */
    @Override
    public void getJobList(RequestBody body) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getJobList(body)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<HomeJobDataModel>() {
                    @Override
                    public void accept(HomeJobDataModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshJobList(model);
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
     * Posts the body to getSalaryInfo and forwards the FullskySalaryDataList to refreshSalaryInfo.
     * The presenter reads none of its fields.
     */
    @Override
    public void getSalaryInfo(RequestBody body) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getSalaryInfo(body)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<FullskySalaryDataList>() {
                    @Override
                    public void accept(FullskySalaryDataList model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshSalaryInfo(model);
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
     * The only method here that takes a string map instead of a RequestBody. The map goes to
     * getNewUserSignInfo, and the FullskySalarySignData result reaches refreshNewUserSignInfo.
     */
    @Override
    public void getNewUserSignInfo(Map<String, String> params) {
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

    /**
     * Makes the same getClockRecordList call, with the same refreshDayClockRecordList callback, as
     * FullSkySalaryClockListPresenter.getClockDayRecordList. It omits loadView and hideView, so
     * this screen shows no loading state for it.
     */
    @Override
    public void getClockDayRecordList(RequestBody body) {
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

    /**
     * getHro returns a plain BaseModel that is handed to refreshHro without inspection, so the
     * view must read it to decide the outcome.
     */
    @Override
    public void getHro(RequestBody body) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getHro(body)
                .compose(RequestManager.applyIoSchedulers()).doOnSubscribe(disposable -> {
                    // loadView fires at subscription, ahead of the network call. Because doFinally
                    // runs its action after relaying the terminal event downstream, refreshHro or
                    // the error toast runs first and hideView follows it.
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
                        // A null BaseModel skips refreshHro, so in that case hideView is the only
                        // visible effect of the request.
                        if (mView != null && model != null) {
                            mView.refreshHro(model);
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
     * Pre-sign-in request with the same loading wrapper as getHro; its BaseModel goes to
     * refreshUserPreSignStatue. Nothing here makes userSign wait for this call, so any required
     * order between pre-sign-in and sign-in has to be kept by the view.
     */
    @Override
    public void userPreSign(RequestBody body) {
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

    /**
     * Sign-in request shaped like userPreSign but reporting through refreshUserSignStatue. Each
     * call starts a new request and a new loadView, since earlier requests are not cancelled.
     */
    @Override
    public void userSign(RequestBody body) {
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
}
