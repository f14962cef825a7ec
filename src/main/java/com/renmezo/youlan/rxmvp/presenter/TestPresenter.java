/*
 * Sends the given map to getStore and hands the YanlanShopList reply to the view. The chain has
 * the same shape as the other presenters: applyIoSchedulers, a success consumer that forwards
 * non-null replies, an error consumer that shows a toast, and registration with addDisposable.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.TestContract;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 查询当前城市是否有门店
 */
public class TestPresenter extends BasePresenter<TestContract.View> implements TestContract.Presenter {

    public TestPresenter(Activity activity, TestContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestYouLanShops(Map<String, String> data) {
        // The map is forwarded as given, and no finally hook is attached, so the view learns the
        // outcome only through refreshYouLanShops or showToast.
        addDisposable(RetrofitClient.getApiService("https://api.example/").getStore(data)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<YanlanShopList>() {
                    @Override
                    public void accept(YanlanShopList model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshYouLanShops(model);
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
