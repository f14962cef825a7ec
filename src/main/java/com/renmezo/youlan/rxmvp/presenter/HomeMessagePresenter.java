/*
 * Loads and updates the data behind the message pages: the message list, read states, interview
 * details and confirmation, a general SMS send, the unread count and the grouped notice summary.
 * Every method has the same shape. It builds one request through RetrofitClient, applies the
 * RequestManager.applyIoSchedulers transformer, subscribes with a success Consumer and an error
 * Consumer, and hands the subscription to addDisposable. Results reach the page only through mView
 * callbacks, and each callback checks mView for null first. The last two methods call a different
 * base URL from the rest.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.PushBean;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.HomeMessageContract;
import com.renmezo.youlan.rxmvp.data.model.HomeMessageData;
import com.renmezo.youlan.rxmvp.data.model.InterViewData;
import com.renmezo.youlan.rxmvp.data.model.MessageData;
import com.renmezo.youlan.rxmvp.data.model.MessageUnreadData;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 消息: 消息列表, 已读, 面试函与确认面试, 通用短信, 未读数
 */
public class HomeMessagePresenter extends BasePresenter<HomeMessageContract.View> implements HomeMessageContract.Presenter {

    /**
     * Holds no state of its own; mView and addDisposable used below come from BasePresenter.
     */
    public HomeMessagePresenter(Activity activity, HomeMessageContract.View view) {
        super(activity, view);
    }

    /**
     * Loads the message list. doFinally calls requestMessageFinally after success, after error and
     * on disposal, so the page can end its loading state in one place however the request ends.
     */
    @Override
    public void getUserMessageList(RequestBody body) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").requestMessage(body)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    // The null check also covers disposal, because doFinally still runs in that
                    // case.
                    if (mView != null) {
                        mView.requestMessageFinally();
                    }
                })
                .subscribe(new Consumer<MessageData>() {
                    @Override
                    public void accept(MessageData model) throws Exception {
                        // If mView is null the result is dropped; nothing is cached or retried
                        // here.
                        if (mView != null && model != null) {
                            mView.refreshMessageData(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // Unlike most error handlers in this class, this one shows no toast;
                            // requestMessageException leaves the way the failure is shown to the
                            // page.
                            mView.requestMessageException();
                        }
                    }
                }));
    }

    /**
     * 成功后把state交回页面
     */
    @Override
    public void sendMessageStatus(RequestBody body, int state) {
        // The method does not add state to the request; the success lambda captures it and echoes
        // it unchanged, so calling with state 1 yields refreshReadStatus(1) once the server
        // replies.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").sendMessageStatus(body)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<PushBean>() {
                    @Override
                    public void accept(PushBean model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshReadStatus(state);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // The error consumer does nothing, so a failed update produces no view
                    // callback and the page keeps its current read display.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    /**
     * Fetches interview details using the query map; on failure ExceptionHandler.handleException
     * turns the throwable into the toast content.
     */
    @Override
    public void getUserInterViewInfo(Map<String, String> data) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getInterViewInfo(data)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<InterViewData>() {
                    @Override
                    public void accept(InterViewData model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshInterView(model);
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
     * Submits the interview check and passes the raw BaseModel to refreshInterViewStatus, so the
     * view reads the server's answer itself.
     */
    @Override
    public void checkInterView(RequestBody requestBody) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").interviewCheck(requestBody)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshInterViewStatus(model);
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
     * Sends an SMS with the map as parameters. requestSendSmsFinally runs through doFinally after
     * either outcome, in addition to the toast on error.
     */
    @Override
    public void sendSmsForAllScence(Map<String, String> data) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").sendSmsForAllScence(data)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    if (mView != null) {
                        mView.requestSendSmsFinally();
                    }
                })
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshSendSmsStatus(model);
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
     * Fetches the unread count. Errors produce no callback, so the page keeps its previous count
     * when this request fails.
     */
    @Override
    public void requestUnreadMsgCount(RequestBody requestBody) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getMsgUnReadCount(requestBody)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<MessageUnreadData>() {
                    @Override
                    public void accept(MessageUnreadData model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshUnreadMsgCount(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    /**
     * 消息首页与互动消息页: 三类消息与未读数
     */
    public void getUserServserNotice(Map<String, String> params) {
        // Uses a different base URL from the methods above. It shares requestMessageFinally with
        // getUserMessageList, so a page that starts both requests gets that callback twice.
        addDisposable(RetrofitClient.getApiService("https://api.example/").getUserServserNotice(params)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    if (mView != null) {
                        mView.requestMessageFinally();
                    }
                })
                .subscribe(new Consumer<HomeMessageData>() {
                    @Override
                    public void accept(HomeMessageData model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreHomeMessage(model);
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
     * 消息首页: 按类别(type)标为已读
     */
    public void sendMessageStatus(Map<String, String> params) {
        // This overload of sendMessageStatus takes a map and calls updateMessageReadStatus on the
        // second base URL. On success it calls the no-argument refreshReadStatus, whereas the
        // RequestBody overload echoes a state value.
        addDisposable(RetrofitClient.getApiService("https://api.example/").updateMessageReadStatus(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshReadStatus();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures here also end without any view callback.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }
}
