/*
 * Fetches clock-in data for the clock list screen: the positions with their clock records, and the
 * positions that need a clock-in today. Each method posts the caller's RequestBody to the jobs API
 * base URL and wraps the request in a loading display. doOnSubscribe calls loadView when the
 * subscription starts, and doFinally calls hideView on success, error or disposal. Results reach
 * the view only when both the view and the bean are non-null, and errors become a toast.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.FullSkySalaryClockListContract;
import com.renmezo.youlan.rxmvp.data.model.FullskyClockRecordList;
import com.renmezo.youlan.rxmvp.data.model.FullskyClockRecordMapList;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

/**
 * 打卡列表: 岗位与打卡记录, 当天需打卡的岗位
 */
public class FullSkySalaryClockListPresenter extends BasePresenter<FullSkySalaryClockListContract.View> implements FullSkySalaryClockListContract.Presenter {

    public FullSkySalaryClockListPresenter(Activity activity, FullSkySalaryClockListContract.View view) {
        super(activity, view);
    }

    /**
     * This method calls the service's getClockRecordMapList and reports a
     * FullskyClockRecordMapList through refreshClockRecordList. The service's getClockRecordList
     * is the one used by getClockDayRecordList below.
     */
    @Override
    public void getClockRecordList(RequestBody body) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getClockRecordMapList(body)
                .compose(RequestManager.applyIoSchedulers()).doOnSubscribe(disposable -> {
                    // Runs when the subscription is made, before any response arrives, so loadView
                    // and hideView come in pairs per request. Two overlapping calls show the
                    // loading view twice and hide it twice.
                    if (mView != null) {
                        mView.loadView();
                    }
                }).doFinally(() -> {
                    if (mView != null) {
                        mView.hideView();
                    }
                })
                .subscribe(new Consumer<FullskyClockRecordMapList>() {
                    @Override
                    public void accept(FullskyClockRecordMapList model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshClockRecordList(model);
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
     * Uses the same loading wrapper as above, but calls the service's getClockRecordList and sends
     * the FullskyClockRecordList to refreshDayClockRecordList. FullSkySalaryPresenter issues the
     * same request without loadView and hideView.
     */
    @Override
    public void getClockDayRecordList(RequestBody body) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getClockRecordList(body)
                .compose(RequestManager.applyIoSchedulers()).doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.loadView();
                    }
                }).doFinally(() -> {
                    if (mView != null) {
                        mView.hideView();
                    }
                })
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
}
