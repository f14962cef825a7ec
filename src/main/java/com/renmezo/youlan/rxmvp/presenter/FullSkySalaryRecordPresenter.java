/*
 * Loads the user's pay-out records for the record-by-date screen. The page calls getUserRecordList
 * with its query map, and the result reaches the view through refreshUserReceiveRecord. A failure
 * reaches it as a toast whose text comes from ExceptionHandler. The subscription is handed to
 * BasePresenter through addDisposable, and mView is checked before every callback.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.FullSkySalaryRecordContract;
import com.renmezo.youlan.rxmvp.data.model.UserRecordList;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 按日期的发放记录
 */
public class FullSkySalaryRecordPresenter extends BasePresenter<FullSkySalaryRecordContract.View> implements FullSkySalaryRecordContract.Presenter {

    public FullSkySalaryRecordPresenter(Activity activity, FullSkySalaryRecordContract.View view) {
        super(activity, view);
    }

    @Override
    public void getUserRecordList(Map<String, String> params) {
        // The query map is passed through unchanged to getUserMTXRecord, so the caller decides
        // which date or page is fetched.
        addDisposable(RetrofitClient.getApiService("https://api.example/").getUserMTXRecord(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<UserRecordList>() {
                    @Override
                    public void accept(UserRecordList model) throws Exception {
                        // The record list is forwarded only when a view is attached and the model
                        // is present. Otherwise the response is dropped without any further call.
                        if (mView != null && model != null) {
                            mView.refreshUserReceiveRecord(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // Errors are not rethrown. The view only gets the message produced by
                            // ExceptionHandler.handleException, so the page stays in whatever
                            // state it had before the request.
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }
}
