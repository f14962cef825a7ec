/*
 * Loads the list of sign-in records and ends the page's pull-to-refresh. getSignRecordList sends
 * the caller's query map, usually including paging fields chosen by the page. A
 * FullSkySalarySignRecodList goes to refreshSignRecordList and errors go to showToast. stopRefresh
 * is triggered in every outcome through doFinally, and every callback checks mView for null first.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.FullSkySalarySignRecodListContract;
import com.renmezo.youlan.rxmvp.data.model.FullSkySalarySignRecodList;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 签到记录列表
 */
public class FullSkySalarySignRecodListPresenter extends BasePresenter<FullSkySalarySignRecodListContract.View> implements FullSkySalarySignRecodListContract.Presenter {

    public FullSkySalarySignRecodListPresenter(Activity activity, FullSkySalarySignRecodListContract.View view) {
        super(activity, view);
    }

    @Override
    public void getSignRecordList(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService("https://api.example/").getSignRecordList(params)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    if (mView != null) {
                        mView.stopRefresh();
                    }
                })
                .subscribe(new Consumer<FullSkySalarySignRecodList>() {
                    @Override
                    public void accept(FullSkySalarySignRecodList model) throws Exception {
                        // No merging with earlier pages happens here. Each response is handed over
                        // whole, and appending or replacing is the view's job.
                        if (mView != null && model != null) {
                            mView.refreshSignRecordList(model);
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
