package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.ShopsContract;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

/**
 * 附近及其他门店
 */
public class ShopsPresenter extends BasePresenter<ShopsContract.View> implements ShopsContract.Presenter {

    public ShopsPresenter(Activity activity, ShopsContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestShops(RequestBody data) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").requestShops(data)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    if (mView != null) {
                        mView.requestShopsFinally();
                    }
                })
                .subscribe(new Consumer<YanlanShopList>() {
                    @Override
                    public void accept(YanlanShopList model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshShops(model);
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
