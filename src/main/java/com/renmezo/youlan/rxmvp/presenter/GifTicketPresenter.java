/*
 * Loads the user's lottery tickets. requestGifTicket posts a RequestBody, forwards a non-null
 * GifTicketList to refreshGifTicket, and shows errors as a toast. It signals completion through
 * requestGifTicketFinally in every outcome, which lets the page end its loading or refresh state.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.platform.GifTicketList;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.GifTicketContract;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

/**
 * 我的抽奖券
 */
public class GifTicketPresenter extends BasePresenter<GifTicketContract.View> implements GifTicketContract.Presenter {

    public GifTicketPresenter(Activity activity, GifTicketContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestGifTicket(RequestBody body) {
        // The body is built by the caller and sent to the second base address. Paging or filter
        // fields live inside it.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").requestGifTickets(body)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    if (mView != null) {
                        mView.requestGifTicketFinally();
                    }
                })
                .subscribe(new Consumer<GifTicketList>() {
                    @Override
                    public void accept(GifTicketList model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshGifTicket(model);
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
