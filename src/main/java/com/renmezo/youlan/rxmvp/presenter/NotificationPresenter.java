/*
 * Loads the interview notification list and the user's real-name identity record.
 * requestJobNotificationMessage and requestJobNotification both send the given map to
 * requestJobNotificatin and report through the same view callbacks, so the view cannot tell which
 * of the two started a reply. The list calls follow the result-then-finally pattern: the refresh
 * or exception callback first, then requestJobNotificatinFinally. The identity call has no finally
 * step and turns failures into a toast through ExceptionHandler.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.platform.JobNotivicationData;
import com.renmezo.youlan.mvp.model.enties.platform.UserReallyIdcardBean;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.NotificationContract;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 面试通知列表与实名信息
 */
public class NotificationPresenter extends BasePresenter<NotificationContract.View> implements NotificationContract.Presenter {

    public NotificationPresenter(Activity activity, NotificationContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestJobNotificationMessage(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestJobNotificatin(map)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    if (mView != null) {
                        mView.requestJobNotificatinFinally();
                    }
                })
                .subscribe(new Consumer<JobNotivicationData>() {
                    @Override
                    public void accept(JobNotivicationData model) throws Exception {
                        // A reply that arrives while the view reference is null is dropped, and
                        // the same null check also skips requestJobNotificatinFinally.
                        if (mView != null && model != null) {
                            mView.refreshJobNotificatin(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.requestJobNotificatinException();
                        }
                    }
                }));
    }

    @Override
    public void requestJobNotification(Map<String, String> map) {
        // Two overlapping calls of either list method each deliver their own refresh-or-exception
        // callback and their own finally callback, in whatever order the replies come back.
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestJobNotificatin(map)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    if (mView != null) {
                        mView.requestJobNotificatinFinally();
                    }
                })
                .subscribe(new Consumer<JobNotivicationData>() {
                    @Override
                    public void accept(JobNotivicationData model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshJobNotificatin(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.requestJobNotificatinException();
                        }
                    }
                }));
    }

    @Override
    public void requestRellayName(Map<String, String> params) {
        // The identity lookup has no finally step, so on failure the view gets only the toast text
        // from ExceptionHandler and no callback it can use to reset its own state.
        addDisposable(RetrofitClient.getApiService("https://api.example/").rellayIdcardInfo(params)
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
