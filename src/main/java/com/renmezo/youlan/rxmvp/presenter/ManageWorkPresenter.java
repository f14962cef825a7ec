/*
 * Backs the page that manages a recruiter's jobs. It loads the job list, closes a single job and
 * fetches the recruiter card. Each method sends one request through RetrofitClient with
 * RequestManager.applyIoSchedulers and hands the parsed model to the view. On failure it shows a
 * toast built by ExceptionHandler.handleException. Nothing is cached here, so after closeWork the
 * page must request the list again to see the change.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.ManageWorkContract;
import com.renmezo.youlan.rxmvp.data.model.ManageWorkModel;
import com.renmezo.youlan.rxmvp.data.model.RecruiterCardModel;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 管理兼职: 列表, 关闭岗位, 招聘者名片
 */
public class ManageWorkPresenter extends BasePresenter<ManageWorkContract.View> implements ManageWorkContract.Presenter {

    /**
     * Holds no state of its own; mView and addDisposable come from BasePresenter.
     */
    public ManageWorkPresenter(Activity activity, ManageWorkContract.View view) {
        super(activity, view);
    }

    /**
     * The request body is built entirely by the page; this method only forwards it and relays the
     * ManageWorkModel.
     */
    @Override
    public void requestManageWork(RequestBody requestBody) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").requestManageWork(requestBody)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<ManageWorkModel>() {
                    @Override
                    public void accept(ManageWorkModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshManageWorkList(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                            // Only the error path stops the refresh and load-more indicators. On
                            // success only refreshManageWorkList runs, so stopping them on that
                            // path is the view's job.
                            mView.stopResfrshAndLoadMore();
                        }
                    }
                }));
    }

    /**
     * Sends the map to closeWork and hands the raw BaseModel to refreshCloseWork; the list the
     * page holds is not updated by this presenter.
     */
    @Override
    public void closeWork(Map<String, String> data) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").closeWork(data)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshCloseWork(model);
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
     * The card request does not depend on the list calls and can run before, after or alongside
     * them.
     */
    @Override
    public void getRecruiterCard(RequestBody requestBody) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getRecruiterCard(requestBody)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<RecruiterCardModel>() {
                    @Override
                    public void accept(RecruiterCardModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshGetRecruiterCard(model);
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
