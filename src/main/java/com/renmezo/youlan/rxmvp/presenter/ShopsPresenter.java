/*
 * Loads store lists in three ways: a filtered list from a RequestBody on the jobs base address,
 * every store, and stores near a location from a parameter map. requestShops(RequestBody) and
 * requestShops() share the view callbacks refreshShops and requestShopsFinally. They hand over
 * different types, a YanlanShopList and a List of YoulanshopData, so the view offers a
 * refreshShops for each. The nearby request has its own callbacks, and on failure it reports a
 * null result so the view still gets an answer. Every chain is registered with addDisposable and
 * checks mView before each call.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.platform.YanlanShopList2;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList.YoulanshopData;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.ShopsContract;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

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
        // This is the only method in the class that goes to the jobs base address.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").requestShops(data)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    // Runs after success, error or disposal, and comes after refreshShops or the
                    // toast.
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

    /**
     * 门店列表页: 全部门店
     */
    public void requestShops() {
        // This no-argument overload sends no filter, and the list reply is passed on as it
        // arrives.
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestAllShops()
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    if (mView != null) {
                        mView.requestShopsFinally();
                    }
                })
                .subscribe(new Consumer<List<YoulanshopData>>() {
                    @Override
                    public void accept(List<YoulanshopData> model) throws Exception {
                        // An empty list is not null, so it still reaches refreshShops; only a null
                        // model is dropped.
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

    /**
     * 门店列表页: 附近门店
     */
    public void requestNearByShops(Map<String, String> params) {
        // params go to requestNearByShops unchanged. The finally hook here is
        // requestNearByShopsFinally, separate from requestShopsFinally, so the general and nearby
        // loads end independently.
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestNearByShops(params)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    if (mView != null) {
                        mView.requestNearByShopsFinally();
                    }
                })
                .subscribe(new Consumer<YanlanShopList2>() {
                    @Override
                    public void accept(YanlanShopList2 model) throws Exception {
                        // Only non-null replies are forwarded here, so refreshNearByShops(null)
                        // comes only from the error path below.
                        if (mView != null && model != null) {
                            mView.refreshNearByShops(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // The toast comes first, then the null refresh; after both, doFinally
                            // calls requestNearByShopsFinally.
                            mView.showToast(ExceptionHandler.handleException(throwable));
                            // As a reply without stores: the view still asks for the general shops.
                            mView.refreshNearByShops(null);
                        }
                    }
                }));
    }
}
