/*
 * Loads the user's make-up clock-in application records for a refreshable list. The caller's
 * string map is sent to getReplenishClokRecord, the UserRecordList goes to refreshRecordList and
 * errors become a toast. doFinally calls stopRefresh however the request ends, including disposal.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.FullskySalaryPatchRecordContract;
import com.renmezo.youlan.rxmvp.data.model.UserRecordList;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 补卡申请记录
 */
public class FullSkySalaryPatchRecordPresenter extends BasePresenter<FullskySalaryPatchRecordContract.View> implements FullskySalaryPatchRecordContract.Presenter {

    public FullSkySalaryPatchRecordPresenter(Activity activity, FullskySalaryPatchRecordContract.View view) {
        super(activity, view);
    }

    /**
     * On failure stopRefresh is the only cleanup. The list keeps its previous rows, because
     * refreshRecordList is not called when the request errors or the bean is null.
     */
    @Override
    public void getRecordList(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService("https://api.example/").getReplenishClokRecord(params)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    if (mView != null) {
                        mView.stopRefresh();
                    }
                })
                .subscribe(new Consumer<UserRecordList>() {
                    @Override
                    public void accept(UserRecordList model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshRecordList(model);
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
