/*
 * Fetches the withdrawal order history for the caller's map and hands the VaultOutHistoryModel to
 * the view through refreshVaultOutHistory. The request passes through
 * RequestManager.applyIoSchedulers, and its Disposable is registered with addDisposable.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.platform.VaultOutHistoryModel;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.VaultOutHistoryContract;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 提现订单记录
 */
public class VaultOutHistoryPresenter extends BasePresenter<VaultOutHistoryContract.View> implements VaultOutHistoryContract.Presenter {

    public VaultOutHistoryPresenter(Activity activity, VaultOutHistoryContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestVaultOutHistory(Map<String, String> map) {
        // No finally hook is attached. The view's only end signals are refreshVaultOutHistory on a
        // non-null reply and requestVaultOutHistoryException on error.
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestVaultOutHistory(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<VaultOutHistoryModel>() {
                    @Override
                    public void accept(VaultOutHistoryModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshVaultOutHistory(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // The throwable is dropped, so the view is told only that the request
                            // failed, not why.
                            mView.requestVaultOutHistoryException();
                        }
                    }
                }));
    }
}
