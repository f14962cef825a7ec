/*
 * Runs the job search for the search-results page: getJobList sends the caller's request body to
 * the API service, and the parsed HomeJobDataModel or the failure is reported back to the view.
 * The subscription goes to addDisposable from BasePresenter, and both callbacks check mView first,
 * so they do nothing when it is null.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.PlatformSearchJobListContract;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

/**
 * 搜索岗位列表
 */
public class PlatformSearchJobListPresenter extends BasePresenter<PlatformSearchJobListContract.View> implements PlatformSearchJobListContract.Presenter {

    public PlatformSearchJobListPresenter(Activity activity, PlatformSearchJobListContract.View view) {
        super(activity, view);
    }

    @Override
    public void getJobList(RequestBody requestBody) {
        // The request body is built by the caller and passed on unchanged; the call is composed
        // with RequestManager.applyIoSchedulers before subscribing.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getJobList(requestBody)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<HomeJobDataModel>() {
                    @Override
                    public void accept(HomeJobDataModel model) throws Exception {
                        // The response arrives asynchronously, so mView may be null by the time it
                        // lands; a null model is skipped as well.
                        if (mView != null && model != null) {
                            mView.refreshJobList(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                            // Only the failure path calls stopResfrshAndLoadMore here, so the
                            // page's refresh or load-more state is ended even though
                            // refreshJobList never runs; on success this presenter makes no such
                            // call.
                            mView.stopResfrshAndLoadMore();
                        }
                    }
                }));
    }
}
