/*
 * Handles point-to-cash conversion with two requests to the same base address. One lists past
 * conversions and the other submits a new one. Each takes a caller-built RequestBody and forwards
 * its non-null result to refreshToMoneyList or refreshStatue. Failures become a toast. Neither
 * call shows a loading view or runs a finally hook.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.platform.ToMoneyList;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.GoldToMoneyContract;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

/**
 * 积分兑现: 兑现记录与兑现
 */
public class GoldToMoneyPresenter extends BasePresenter<GoldToMoneyContract.View> implements GoldToMoneyContract.Presenter {

    public GoldToMoneyPresenter(Activity activity, GoldToMoneyContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestToMoneyList(RequestBody body) {
        // Loads the conversion history. Paging or date fields come only from the body built by the
        // caller.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").requestToMoneyList(body)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<ToMoneyList>() {
                    @Override
                    public void accept(ToMoneyList model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshToMoneyList(model);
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
    public void goldToMoney(RequestBody body) {
        // Submits a conversion and returns a BaseModel. The presenter does not check its status,
        // so the page has to read it, and refresh the history if needed, by calling
        // requestToMoneyList again.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").goldToMoney(body)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            // Nothing stops a second goldToMoney call while one is in flight.
                            // Guarding against double submission is left to the view.
                            mView.refreshStatue(model);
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
