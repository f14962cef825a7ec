/*
 * Manages the work-hour history page, which loads entries and deletes one. getUserWorkTime queries
 * getRecordWorkHour and always ends the refresh state. deleteWorkTime posts to editRecordWorkHour,
 * the same endpoint the save presenter uses. The delete result is kept apart only because it
 * reaches the view through refreshDeleatStatus, and the caller's map must carry the fields that
 * make the server delete. Both calls report failures as a toast.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.FullSkySalaryUserWorkTimeContract;
import com.renmezo.youlan.rxmvp.data.model.FullSkySalaryUserWorkTimeList;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 工时记录: 按月查询, 删除一条(与记录工时同一接口, type=2)
 */
public class FullSkySalaryUserWorkTimePresenter extends BasePresenter<FullSkySalaryUserWorkTimeContract.View> implements FullSkySalaryUserWorkTimeContract.Presenter {

    public FullSkySalaryUserWorkTimePresenter(Activity activity, FullSkySalaryUserWorkTimeContract.View view) {
        super(activity, view);
    }

    @Override
    public void getUserWorkTime(Map<String, String> params) {
        // The query map is passed through as given. A month filter or paging has to be put into
        // the map by the caller.
        addDisposable(RetrofitClient.getApiService("https://api.example/").getRecordWorkHour(params)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    if (mView != null) {
                        mView.stopRefresh();
                    }
                })
                .subscribe(new Consumer<FullSkySalaryUserWorkTimeList>() {
                    @Override
                    public void accept(FullSkySalaryUserWorkTimeList model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshUserWorkTime(model);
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
    public void deleteWorkTime(Map<String, String> params) {
        // Unlike the load, there is no doFinally here. A delete never calls stopRefresh, so a
        // refresh indicator started for the delete must be cleared in refreshDeleatStatus or in
        // the toast path.
        addDisposable(RetrofitClient.getApiService("https://api.example/").editRecordWorkHour(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BasicRequestResult>() {
                    @Override
                    public void accept(BasicRequestResult model) throws Exception {
                        if (mView != null && model != null) {
                            // The view receives the raw result and must check it before removing
                            // the entry locally.
                            mView.refreshDeleatStatus(model);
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
