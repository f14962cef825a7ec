/*
 * Requests two kinds of home-page data and hands them to the view: getBottomBanner loads an
 * AdvResourcePubRecordList and getHomeJY loads a JobDataModel2. Each call builds a service for its
 * own base URL, applies RequestManager.applyIoSchedulers and passes the subscription to
 * addDisposable from BasePresenter. Results and errors reach the view only while mView is
 * non-null, and ExceptionHandler turns errors into toast text. The two requests share no state
 * besides mView, so they can be issued in either order.
 */
package com.tellerel.type2;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecordList;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * Implements the contract's Presenter on top of BasePresenter, which receives the Activity and the
 * view that both requests report to.
 */
public class PlatformHomeJobListPresenter2 extends BasePresenter<PlatformJobListContract2.View> implements PlatformJobListContract2.Presenter {

    public PlatformHomeJobListPresenter2(Activity context, PlatformJobListContract2.View view) {
        super(context, view);
    }

    @Override
    public void getBottomBanner(Map<String, String> params) {
        // The banner uses a different base URL from getHomeJY, so each method names its own when
        // building the service.
        addDisposable(RetrofitClient.getApiService("https://life-api.uat.platform.example/").getHomeBanner(params)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }).subscribe(new Consumer<AdvResourcePubRecordList>() {
                    @Override
                    public void accept(AdvResourcePubRecordList currencyModel) throws Exception {
                        // mView may have been cleared while the request was in flight, so it is
                        // checked in every callback; a null body is dropped without refreshing the
                        // banner.
                        if (mView != null) {
                            if (null != currencyModel) {
                                mView.refreshBottomBanner(currencyModel);
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // ExceptionHandler turns the throwable into message text, which is
                            // shown unchanged for the banner request.
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }


    @Override
    public void getHomeJY(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService("https://edu.platform.example")
                .getHomeJY(params)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }).subscribe(new Consumer<JobDataModel2>() {
                    @Override
                    public void accept(JobDataModel2 currencyModel) throws Exception {
                        if (mView != null) {
                            if (null != currencyModel) {
                                mView.refreshHomeJY(currencyModel);
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // The 教育 suffix lets this toast be told apart from the banner's error
                            // toast.
                            mView.showToast(ExceptionHandler.handleException(throwable) + "教育");
                            // Only this failure path stops the list's refresh and load-more
                            // indicators; the success branch above does not call it.
                            mView.stopResfrshAndLoadMore();
                        }
                    }
                }));
    }

}
