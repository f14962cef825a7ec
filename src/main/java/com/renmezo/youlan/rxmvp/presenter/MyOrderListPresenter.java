/*
 * Fetches the user's sign-up list and reports in two steps: first refreshMyOrderList on success or
 * requestMyOrderListException on failure, then requestMyOrderListFinally. The failure callback
 * carries no message or throwable, so what to show is left to the view.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.MyOrderListContract;
import com.renmezo.youlan.rxmvp.data.model.MyOrderList;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

/**
 * 我的报名列表
 */
public class MyOrderListPresenter extends BasePresenter<MyOrderListContract.View> implements MyOrderListContract.Presenter {

    public MyOrderListPresenter(Activity activity, MyOrderListContract.View view) {
        super(activity, view);
    }

    @Override
    public void getMyOrderList(RequestBody requestBody) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getMyOrderList(requestBody)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    if (mView != null) {
                        mView.requestMyOrderListFinally();
                    }
                })
                .subscribe(new Consumer<MyOrderList>() {
                    @Override
                    public void accept(MyOrderList model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshMyOrderList(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.requestMyOrderListException();
                        }
                    }
                }));
    }
}
