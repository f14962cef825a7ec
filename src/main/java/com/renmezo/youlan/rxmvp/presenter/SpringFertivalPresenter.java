/*
 * Fetches a list of ad-slot publish records for the parameter map the caller supplies and passes
 * it to the view. The request passes through RequestManager.applyIoSchedulers and is subscribed
 * with one consumer for the reply and one for errors. Its Disposable is registered with
 * addDisposable, and each view call first checks that mView is non-null.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecordList;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.SpringFestivalContract;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 按广告位编码取活动列表
 */
public class SpringFertivalPresenter extends BasePresenter<SpringFestivalContract.View> implements SpringFestivalContract.Persenter {

    public SpringFertivalPresenter(Activity activity, SpringFestivalContract.View view) {
        super(activity, view);
    }

    @Override
    public void getActivity(Map<String, String> data) {
        // There is no doFinally here, so the view gets no end-of-request call and sees either
        // freshActivity or a toast.
        addDisposable(RetrofitClient.getApiService("https://api.example/").getActivity(data)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<AdvResourcePubRecordList>() {
                    @Override
                    public void accept(AdvResourcePubRecordList model) throws Exception {
                        if (mView != null && model != null) {
                            // Only a non-null reply reaches freshActivity.
                            mView.freshActivity(model);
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
