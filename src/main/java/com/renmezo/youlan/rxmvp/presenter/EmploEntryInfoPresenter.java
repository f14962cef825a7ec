package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.platform.EmploEntryInfoBean;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.EmploEntryInfoContract;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 面试进场页的入职信息
 */
public class EmploEntryInfoPresenter extends BasePresenter<EmploEntryInfoContract.View> implements EmploEntryInfoContract.Presenter {

    public EmploEntryInfoPresenter(Activity activity, EmploEntryInfoContract.View view) {
        super(activity, view);
    }

    @Override
    public void setEmploentryParames(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService("https://api.example/").emploEntryInterviewInfo(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<EmploEntryInfoBean>() {
                    @Override
                    public void accept(EmploEntryInfoBean model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshEmploInfo(model);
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
