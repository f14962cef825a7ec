/*
 * Loads the daily-wage arrival records and the application detail for the salary account screen.
 * The arrival list is requested with a string map against one base URL, while the detail is posted
 * as an OkHttp RequestBody to the jobs API base URL. Both chains add a doFinally that calls
 * stopRefresh. As a result the view's refresh state is stopped after success, after an error, and
 * also when the subscription is disposed.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.FullSkySalaryAccountArrivalContract;
import com.renmezo.youlan.rxmvp.data.model.FullSkySalaryAccountAeeival;
import com.renmezo.youlan.rxmvp.data.model.FullSkySalaryAccountDetail;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 日薪到账记录与申请明细
 */
public class FullSkySalaryAccountArrivalPresenter extends BasePresenter<FullSkySalaryAccountArrivalContract.View> implements FullSkySalaryAccountArrivalContract.Presenter {

    public FullSkySalaryAccountArrivalPresenter(Activity activity, FullSkySalaryAccountArrivalContract.View view) {
        super(activity, view);
    }

    /**
     * doFinally sits after compose, so stopRefresh runs however the request ends. Without it the
     * error path would never call stopRefresh, because the error consumer only shows a toast.
     */
    @Override
    public void getAccountArrival(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService("https://api.example/").getAccountArrival(params)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    if (mView != null) {
                        mView.stopRefresh();
                    }
                })
                .subscribe(new Consumer<FullSkySalaryAccountAeeival>() {
                    @Override
                    public void accept(FullSkySalaryAccountAeeival model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshAccountArrival(model);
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
     * The body is built by the caller and passed through untouched, so its content type and fields
     * are set there, not here. Result and error handling mirror getAccountArrival, including
     * stopRefresh. Firing both requests together therefore calls stopRefresh twice, once as each
     * one ends.
     */
    @Override
    public void getAccountDetail(RequestBody body) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getAccountDetail(body)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    if (mView != null) {
                        mView.stopRefresh();
                    }
                })
                .subscribe(new Consumer<FullSkySalaryAccountDetail>() {
                    @Override
                    public void accept(FullSkySalaryAccountDetail model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshAccountDetail(model);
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
