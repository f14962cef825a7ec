/*
 * Loads the details behind a job notice and the user's real-name identity record for the same
 * screen. The two requests are independent; each is built from a caller map on the base address
 * and registered with addDisposable. They report failure differently. The notice request calls
 * requestJobNotificatinException and, through doFinally, requestJobNotificatinFinally, while the
 * identity request only shows a toast.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.platform.UserReallyIdcardBean;
import com.renmezo.youlan.mvp.model.enties.userresume.UserNoticeCenterList;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.UserMessageDetailsContract;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 报名面试详情与实名信息
 */
public class UserMessageDetailsPresenter extends BasePresenter<UserMessageDetailsContract.View> implements UserMessageDetailsContract.Presenter {

    public UserMessageDetailsPresenter(Activity activity, UserMessageDetailsContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestJobNotification(Map<String, String> map) {
        // The map is sent unchanged to requestJobOrderDatelis.
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestJobOrderDatelis(map)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    // Runs after success, error or disposal; on error it follows
                    // requestJobNotificatinException.
                    if (mView != null) {
                        mView.requestJobNotificatinFinally();
                    }
                })
                .subscribe(new Consumer<UserNoticeCenterList>() {
                    @Override
                    public void accept(UserNoticeCenterList model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshJobNotificatin(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // No toast is shown on this path and the throwable is not passed on,
                            // so the view gets no details of the error.
                            mView.requestJobNotificatinException();
                        }
                    }
                }));
    }

    @Override
    public void requestRellayName(Map<String, String> map) {
        // There is no finally hook here, so the view hears only refreshRellaynfo or a toast.
        addDisposable(RetrofitClient.getApiService("https://api.example/").rellayIdcardInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<UserReallyIdcardBean>() {
                    @Override
                    public void accept(UserReallyIdcardBean model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshRellaynfo(model);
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
