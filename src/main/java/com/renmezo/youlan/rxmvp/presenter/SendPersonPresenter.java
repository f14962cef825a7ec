/*
 * Backs the page that lists people who signed up for a part-time job, with three independent
 * requests to the jobs base address. One fetches the list, one fetches a privacy phone number for
 * one row, and one records a contact with a person. Each request passes through
 * RequestManager.applyIoSchedulers, is subscribed with a success and an error consumer, and has
 * its Disposable registered via addDisposable. The class keeps no state of its own, so row
 * positions and codes travel through the calls and come back in the view callbacks.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.SendPersonContract;
import com.renmezo.youlan.rxmvp.data.model.SecrectPhoneModel;
import com.renmezo.youlan.rxmvp.data.model.SendPersonModel;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 兼职报名人员: 列表, 隐私号, 联系次数
 */
public class SendPersonPresenter extends BasePresenter<SendPersonContract.View> implements SendPersonContract.Presenter {

    public SendPersonPresenter(Activity activity, SendPersonContract.View view) {
        super(activity, view);
    }

    @Override
    public void getSendPersonList(RequestBody requestBody) {
        // The RequestBody is forwarded unchanged to getSendPersonList, and any paging or filter
        // fields in it are set by the caller.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getSendPersonList(requestBody)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<SendPersonModel>() {
                    @Override
                    public void accept(SendPersonModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshSendPersonList(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                            // This chain has no doFinally, so on failure the refresh and load-more
                            // indicators are stopped here, after the toast. On success this method
                            // calls nothing but refreshSendPersonList.
                            mView.stopResfrshAndLoadMore();
                        }
                    }
                }));
    }

    @Override
    public void getSerectPhone(RequestBody requestBody, int pos) {
        // pos is not sent but captured by the success consumer, so the returned number is tied to
        // the row that asked; for example, a request for row 3 yields
        // refreshSerectPhoneData(model, 3).
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getSerectPhone(requestBody)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<SecrectPhoneModel>() {
                    @Override
                    public void accept(SecrectPhoneModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshSerectPhoneData(model, pos);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // A failure only shows a toast, and the view gets no call carrying pos
                            // for that row.
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }

    /**
     * code与pos不发送, 原样交回页面
     */
    @Override
    public void addUserConcatCount(Map<String, String> data, String code, int pos) {
        // The reply is a plain BaseModel that is forwarded only when non-null, together with the
        // code and pos closed over from the arguments.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").addUserConcatCount(data)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshAddUserConcatCount(model, code, pos);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // On failure neither code nor pos reaches the view; only the toast is
                            // shown.
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }
}
