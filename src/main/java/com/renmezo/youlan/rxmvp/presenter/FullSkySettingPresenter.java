/*
 * Backs the work-photo settings page with three separate requests. They read the user's work-card
 * info, save it, and fetch the company clock-in address, all against the same base address. Each
 * passes a map through, forwards a non-null result to its own refresh method, and shows an
 * ExceptionHandler message on failure. None shows a loading view. The requests are independent, so
 * their responses can arrive in any order.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.FullSkySettingContract;
import com.renmezo.youlan.rxmvp.data.model.CurrencyModel;
import com.renmezo.youlan.rxmvp.data.model.UserCompanyAddres;
import com.renmezo.youlan.rxmvp.data.model.UserWorkCardInfo;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 工作照: 读取与保存工牌信息, 公司打卡地址
 */
public class FullSkySettingPresenter extends BasePresenter<FullSkySettingContract.View> implements FullSkySettingContract.Presenter {

    public FullSkySettingPresenter(Activity activity, FullSkySettingContract.View view) {
        super(activity, view);
    }

    @Override
    public void getUserWorker(Map<String, String> params) {
        // Reads the current work-card info with the caller's query map. The result is a
        // UserWorkCardInfo for refreshUserWorkerInfo.
        addDisposable(RetrofitClient.getApiService("https://api.example/").getUserWorkerCardInfo(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<UserWorkCardInfo>() {
                    @Override
                    public void accept(UserWorkCardInfo model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshUserWorkerInfo(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // A failed read only toasts. The page keeps any values it already
                            // shows, since no refresh method is called.
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }

    @Override
    public void saveUserWorkerPhotoInfo(Map<String, String> params) {
        // Saving sends the photo and card fields as a plain string map, so any uploaded image must
        // already be represented by a string value such as a stored path or key.
        addDisposable(RetrofitClient.getApiService("https://api.example/").saveUserWorkCardInfo(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<CurrencyModel>() {
                    @Override
                    public void accept(CurrencyModel model) throws Exception {
                        if (mView != null && model != null) {
                            // reFreshSaveStatus gets the CurrencyModel unchanged. Success or
                            // failure has to be read from it by the view.
                            mView.reFreshSaveStatus(model);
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
    public void getCompanyAddress(Map<String, String> params) {
        // Fetches the company address used for clock-in. It does not depend on the work-card
        // requests and can run before or after them.
        addDisposable(RetrofitClient.getApiService("https://api.example/").getCompanyAddress(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<UserCompanyAddres>() {
                    @Override
                    public void accept(UserCompanyAddres model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshCompanyAddress(model);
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
