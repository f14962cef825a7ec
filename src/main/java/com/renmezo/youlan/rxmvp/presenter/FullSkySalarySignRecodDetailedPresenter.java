/*
 * Loads the detailed sign-in records for the record-detail page and ends its pull-to-refresh
 * state. getSignRecordDetail sends the query map, passes a UserRecordList to
 * refreshSignRecordDetail, and turns failures into a toast. The model type is the same one
 * FullSkySalaryRecordPresenter uses. The view is checked for null in every callback, and the
 * subscription is registered through addDisposable.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.FullSkySalarySignRecodDetailedContract;
import com.renmezo.youlan.rxmvp.data.model.UserRecordList;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 签到记录明细
 */
public class FullSkySalarySignRecodDetailedPresenter extends BasePresenter<FullSkySalarySignRecodDetailedContract.View> implements FullSkySalarySignRecodDetailedContract.Presenter {

    public FullSkySalarySignRecodDetailedPresenter(Activity activity, FullSkySalarySignRecodDetailedContract.View view) {
        super(activity, view);
    }

    @Override
    public void getSignRecordDetail(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService("https://api.example/").getSignRecordDetail(params)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    if (mView != null) {
                        mView.stopRefresh();
                    }
                })
                .subscribe(new Consumer<UserRecordList>() {
                    @Override
                    public void accept(UserRecordList model) throws Exception {
                        // Because stopRefresh comes from doFinally, it may run after this
                        // callback. The view should not depend on the spinner already being
                        // stopped when refreshSignRecordDetail is called.
                        if (mView != null && model != null) {
                            mView.refreshSignRecordDetail(model);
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
