/*
 * Loads a list of companies and a list of jobs, each with a RequestBody sent to the jobs API. The
 * company request ends in requestCompanysFinally through doFinally whatever the outcome. The job
 * request tells the view to stop refreshing and loading more only when it fails. Results go to
 * refreshCompanys and refreshJobList while mView is non-null.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.CompanyContract;
import com.renmezo.youlan.rxmvp.data.model.CompanyDataModel;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

/**
 * 公司列表与公司的岗位列表
 */
public class CompanyPresenter extends BasePresenter<CompanyContract.View> implements CompanyContract.Presenter {

    public CompanyPresenter(Activity activity, CompanyContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestCompanys(RequestBody body) {
        // doFinally fires after success, error or disposal, so requestCompanysFinally follows
        // every outcome of this request. It runs after refreshCompanys or the toast.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").requestCompanys(body)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    if (mView != null) {
                        mView.requestCompanysFinally();
                    }
                })
                .subscribe(new Consumer<CompanyDataModel>() {
                    @Override
                    public void accept(CompanyDataModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshCompanys(model);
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
    public void getJobList(RequestBody body) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getJobList(body)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<HomeJobDataModel>() {
                    @Override
                    public void accept(HomeJobDataModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshJobList(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                            // The job list request has no finally hook, so on error this call is
                            // what ends the refresh and load-more state. On success only
                            // refreshJobList is called.
                            mView.stopResfrshAndLoadMore();
                        }
                    }
                }));
    }
}
