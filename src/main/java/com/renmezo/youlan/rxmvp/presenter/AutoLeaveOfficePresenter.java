/*
 * Handles leave and resignation data through three independent calls, each taking a string map.
 * The first submits leave information, the second queries the employee's leave details for the
 * company, and the third saves those details. The first and third calls show a loading view
 * through doOnSubscribe; the second shows none. Results are delivered only while mView is
 * non-null, and every error is turned into a toast by ExceptionHandler.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.platform.EmpSaveLeaveBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploHelpLeaveBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploLeaveBean;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.AutoLeaveOfficeContract;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 离职/请假: 提交离职信息, 查询与保存员工离职信息
 */
public class AutoLeaveOfficePresenter extends BasePresenter<AutoLeaveOfficeContract.View> implements AutoLeaveOfficeContract.Presenter {

    public AutoLeaveOfficePresenter(Activity activity, AutoLeaveOfficeContract.View view) {
        super(activity, view);
    }

    @Override
    public void setLeaveOfficeParames(Map<String, String> params) {
        // loadloding is called as soon as the request is subscribed, before any response arrives.
        // After that, success goes to refreshLeaveInfo and failure goes to a toast.
        addDisposable(RetrofitClient.getApiService("https://api.example/").autoLeaveOfficeInfo(params)
                .compose(RequestManager.applyIoSchedulers()).doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.loadloding();
                    }
                })
                .subscribe(new Consumer<EmploLeaveBean>() {
                    @Override
                    public void accept(EmploLeaveBean model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshLeaveInfo(model);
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

    @Override
    public void setEmploLeaveParames(Map<String, String> params) {
        // This query step shows no loading view, unlike the submit and save calls around it. It
        // hands EmploHelpLeaveBean to refreshLeaveCompanyInfo.
        addDisposable(RetrofitClient.getApiService("https://api.example/").emploLeaveComnpanyInfo(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<EmploHelpLeaveBean>() {
                    @Override
                    public void accept(EmploHelpLeaveBean model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshLeaveCompanyInfo(model);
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

    @Override
    public void setsaveEmploLeaveParames(Map<String, String> params) {
        // The save posts through emplosubmitLeaveComnpanyInfo and answers with EmpSaveLeaveBean.
        // This is a different reply type from the first submit call, which yields EmploLeaveBean.
        addDisposable(RetrofitClient.getApiService("https://api.example/").emplosubmitLeaveComnpanyInfo(params)
                .compose(RequestManager.applyIoSchedulers()).doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.loadloding();
                    }
                })
                .subscribe(new Consumer<EmpSaveLeaveBean>() {
                    @Override
                    public void accept(EmpSaveLeaveBean model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshsubmitLeaveCompanyInfo(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // A failure on this save is reported only through the toast text from
                            // ExceptionHandler, with no other view callback.
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }
}
