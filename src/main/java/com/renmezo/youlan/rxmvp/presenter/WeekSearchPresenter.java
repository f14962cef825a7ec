/*
 * Runs a job search within a special zone using the caller's map and passes the JobDataModel to
 * the view. The chain is applyIoSchedulers, a doFinally hook, then a success and an error
 * consumer. The Disposable is registered through addDisposable.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.WeekSearchContract;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 专区内搜索岗位
 */
public class WeekSearchPresenter extends BasePresenter<WeekSearchContract.View> implements WeekSearchContract.Presenter {

    public WeekSearchPresenter(Activity activity, WeekSearchContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestWeekSearch(Map<String, String> map) {
        // doFinally calls doSearchResultFinally after refreshWeekSearch or searchResultException,
        // and also if the subscription is disposed.
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestWeekSearch(map)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    if (mView != null) {
                        mView.doSearchResultFinally();
                    }
                })
                .subscribe(new Consumer<JobDataModel>() {
                    @Override
                    public void accept(JobDataModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshWeekSearch(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // No toast is shown here and the throwable is not passed on; the view
                            // only learns that the search failed.
                            mView.searchResultException();
                        }
                    }
                }));
    }
}
