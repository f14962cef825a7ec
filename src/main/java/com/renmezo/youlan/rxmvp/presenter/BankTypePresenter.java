/*
 * Looks up which bank a card belongs to. The card parameters go in a string map to
 * bankTypecardInfo, a non-null reply reaches refreshBankTypeInfo while the view is attached, and a
 * failure becomes a toast via ExceptionHandler.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.BankTypeBean;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.BankTypeContract;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 按银行卡号查所属银行
 */
public class BankTypePresenter extends BasePresenter<BankTypeContract.View> implements BankTypeContract.Presenter {

    public BankTypePresenter(Activity activity, BankTypeContract.View view) {
        super(activity, view);
    }

    @Override
    public void setBankTypeParames(Map<String, String> params) {
        // Each call starts a new request and registers it with addDisposable, and earlier lookups
        // are not cancelled here. Rapid repeated calls can therefore each deliver their own reply
        // to refreshBankTypeInfo.
        addDisposable(RetrofitClient.getApiService("https://api.example/").bankTypecardInfo(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BankTypeBean>() {
                    @Override
                    public void accept(BankTypeBean model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshBankTypeInfo(model);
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
