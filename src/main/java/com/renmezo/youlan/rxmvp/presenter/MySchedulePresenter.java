/*
 * Requests the user's interview schedule with a map of string parameters and reports back in the
 * same result-then-finally pattern as the sign-up list. The view gets refreshMySchedule or
 * requestMyScheduleException, and then doRequestMyScheduleFinally. The request uses an api service
 * built with a different base address than the saved-job and sign-up presenters.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.platform.ScheduleModelData;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.MyScheduleContract;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 我的日程(面试安排)
 */
public class MySchedulePresenter extends BasePresenter<MyScheduleContract.View> implements MyScheduleContract.Presenter {

    public MySchedulePresenter(Activity activity, MyScheduleContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestMySchedule(Map<String, String> data) {
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestMySchedule(data)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    if (mView != null) {
                        mView.doRequestMyScheduleFinally();
                    }
                })
                .subscribe(new Consumer<ScheduleModelData>() {
                    @Override
                    public void accept(ScheduleModelData model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshMySchedule(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.requestMyScheduleException();
                        }
                    }
                }));
    }
}
