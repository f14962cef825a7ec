/*
 * Backs the one-tap interview registration screen: one request loads the page data and another
 * saves the filled form. Both pass the caller's string map unchanged to the service for the shared
 * base URL and compose the shared scheduler transformer. They then deliver either a non-null bean
 * to the view or an ExceptionHandler message as a toast.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.platform.EmploInterviewBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploInterviewSubmitBean;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.EmploInterviewContract;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 一键面试登记: 进入页与保存
 */
public class EmploInterviewRegiterPresenter extends BasePresenter<EmploInterviewContract.View> implements EmploInterviewContract.Presenter {

    public EmploInterviewRegiterPresenter(Activity activity, EmploInterviewContract.View view) {
        super(activity, view);
    }

    /**
     * Loads the page data from emploInterviewInfo, the same endpoint that
     * EmploHelpInfoPresenter.setEmploInterviewParames calls, and forwards the EmploInterviewBean
     * to refreshEmploInfo.
     */
    @Override
    public void setEmploParames(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService("https://api.example/").emploInterviewInfo(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<EmploInterviewBean>() {
                    @Override
                    public void accept(EmploInterviewBean model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshEmploInfo(model);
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
     * Saves the form through emploSaveInterviewInfo, and the view learns of success only through
     * submitInterviewInfo. A failure produces a toast and no other callback, and there is no
     * doFinally hook here, so the view must reset any in-progress state itself.
     */
    @Override
    public void setSaveEmploParames(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService("https://api.example/").emploSaveInterviewInfo(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<EmploInterviewSubmitBean>() {
                    @Override
                    public void accept(EmploInterviewSubmitBean model) throws Exception {
                        if (mView != null && model != null) {
                            mView.submitInterviewInfo(model);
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
