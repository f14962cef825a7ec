/*
 * Supports the make-up clock-in screen in two steps: read the user's clock-in info for the day,
 * then submit the make-up request. Both methods send the caller's string map unchanged to the
 * service for the same base URL. Each reports either a non-null result bean to the view or an
 * ExceptionHandler message as a toast. No loading or refresh hooks are attached, so any progress
 * display is left to the view.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.FullSkySalaryPatchcardContract;
import com.renmezo.youlan.rxmvp.data.model.FullskySalarySignList;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 补卡: 当天打卡信息与提交补卡
 */
public class FullSkySalaryPatchcardPresenter extends BasePresenter<FullSkySalaryPatchcardContract.View> implements FullSkySalaryPatchcardContract.Presenter {

    public FullSkySalaryPatchcardPresenter(Activity activity, FullSkySalaryPatchcardContract.View view) {
        super(activity, view);
    }

    /**
     * Fetches a FullskySalarySignList and hands it to refreshUserSignInfo. Nothing here stops
     * sumbitBUKa from being called before this returns, so the view must supply complete
     * parameters for the submit on its own.
     */
    @Override
    public void getUserSignInfo(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService("https://api.example/").getUserSignInfo(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<FullskySalarySignList>() {
                    @Override
                    public void accept(FullskySalarySignList model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshUserSignInfo(model);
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
     * Submits the make-up request and passes the BasicRequestResult on as-is. Judging success from
     * its contents is therefore up to refreshBuKaStatus, while any error signalled by the request
     * arrives only as a toast.
     */
    @Override
    public void sumbitBUKa(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService("https://api.example/").sumbitBuka(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BasicRequestResult>() {
                    @Override
                    public void accept(BasicRequestResult model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshBuKaStatus(model);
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
