/*
 * Fetches the withdrawal income history for the caller's map and hands the VaultIncomeModel to the
 * view. The chain is applyIoSchedulers, a success consumer that forwards non-null replies, and an
 * error consumer. The Disposable is registered with addDisposable.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.platform.VaultIncomeModel;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.VaultHistoryContract;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 提现到账记录
 */
public class VaultHistoryPresenter extends BasePresenter<VaultHistoryContract.View> implements VaultHistoryContract.Presenter {

    public VaultHistoryPresenter(Activity activity, VaultHistoryContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestVaultIncomeHistory(Map<String, String> map) {
        // This class does not use ExceptionHandler. On error the view only gets
        // requestVaultHistoryException with no message, and this class shows no toast.
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestValutHistory(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<VaultIncomeModel>() {
                    @Override
                    public void accept(VaultIncomeModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshVaultHistory(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.requestVaultHistoryException();
                        }
                    }
                }));
    }
}
