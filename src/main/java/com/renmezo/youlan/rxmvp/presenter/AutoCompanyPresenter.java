/*
 * Reads and saves the employee's entry information and wraps each request with loading hooks on
 * the view. Both methods follow the same order: doOnSubscribe calls loadView when the request
 * starts, then the success or error consumer runs, then doFinally calls hideView after completion,
 * error or disposal. The read result goes to refreshAutoCompanyInfo and the save reply to
 * refreshSaveAutoCompanyInfo. Any failure becomes a toast through ExceptionHandler.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.platform.AutoDefaultResumeBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploLeaveBean;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.AutoCompanyContract;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 入职信息: 读取与保存, 请求期间显示加载
 */
public class AutoCompanyPresenter extends BasePresenter<AutoCompanyContract.View> implements AutoCompanyContract.Presenter {

    public AutoCompanyPresenter(Activity activity, AutoCompanyContract.View view) {
        super(activity, view);
    }

    @Override
    public void setAutoCompanyParames(Map<String, String> params) {
        // loadView and hideView work as a pair. doOnSubscribe fires once per subscription and
        // doFinally once when it ends, so one call of this method shows and hides the loading view
        // once each, even when the request fails or is disposed.
        addDisposable(RetrofitClient.getApiService("https://api.example/").getAutoCompany(params)
                .compose(RequestManager.applyIoSchedulers()).doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.loadView();
                    }
                }).doFinally(() -> {
                    if (mView != null) {
                        mView.hideView();
                    }
                })
                .subscribe(new Consumer<AutoDefaultResumeBean>() {
                    @Override
                    public void accept(AutoDefaultResumeBean model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshAutoCompanyInfo(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The toast is raised before hideView, because doFinally sits upstream of
                        // this consumer and runs only after the error has been delivered to it.
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }

    @Override
    public void setSaveAutoCompany(Map<String, String> params) {
        // The save reply is typed EmploLeaveBean, the same type AutoLeaveOfficePresenter receives
        // from its first submit call.
        addDisposable(RetrofitClient.getApiService("https://api.example/").saveAutoCompany(params)
                .compose(RequestManager.applyIoSchedulers()).doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.loadView();
                    }
                }).doFinally(() -> {
                    if (mView != null) {
                        mView.hideView();
                    }
                })
                .subscribe(new Consumer<EmploLeaveBean>() {
                    @Override
                    public void accept(EmploLeaveBean model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshSaveAutoCompanyInfo(model);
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
