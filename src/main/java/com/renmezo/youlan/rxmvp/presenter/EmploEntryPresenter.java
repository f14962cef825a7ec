/*
 * Loads and saves an employee's entry information through two independent requests, each taking a
 * string map of form parameters. Each method builds the service for the same base URL and composes
 * RequestManager.applyIoSchedulers(). It then subscribes with two consumers: one hands a non-null
 * bean to the view, and the other turns any Throwable into a toast through ExceptionHandler. The
 * only state shared is the inherited mView and whatever addDisposable keeps. Neither call depends
 * on the other having run.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.platform.EmploEntryInfoBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploSaveEntryBean;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.EmploEntryContract;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 员工入职: 读取与保存入职信息
 */
public class EmploEntryPresenter extends BasePresenter<EmploEntryContract.View> implements EmploEntryContract.Presenter {

    public EmploEntryPresenter(Activity activity, EmploEntryContract.View view) {
        super(activity, view);
    }

    /**
     * Fetches the current entry info. The params map goes to emploEntryInfo unchanged, so its keys
     * must match what that service method expects. When mView is null the result is not delivered,
     * and no toast is shown either.
     */
    @Override
    public void setEmploEntryParames(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService("https://api.example/").emploEntryInfo(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<EmploEntryInfoBean>() {
                    @Override
                    public void accept(EmploEntryInfoBean model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshEmploEntryInfo(model);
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
     * Submits the entry form through emploSaveEntryInterviewInfo and reports the
     * EmploSaveEntryBean through refreshEmploSaveEntryInfo. On failure the view gets only a toast,
     * so the view can take the save as done only once that callback fires.
     */
    @Override
    public void setEmploSaveEntryParames(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService("https://api.example/").emploSaveEntryInterviewInfo(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<EmploSaveEntryBean>() {
                    @Override
                    public void accept(EmploSaveEntryBean model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshEmploSaveEntryInfo(model);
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
