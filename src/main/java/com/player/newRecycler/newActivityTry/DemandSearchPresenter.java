/*
 * Sends job-list and job-search requests over Retrofit and reports the outcome to the contract's
 * view. Each call builds an RxJava chain, applies RequestManager.applyIoSchedulers, and registers
 * the subscription through addDisposable from BasePresenter. getJobList passes any non-null
 * JobDataModel to refreshJobList. findBySearchData branches on the response code to refresh the
 * list, ask for login or show the message.
 */
package com.player.newRecycler.newActivityTry;

import android.app.Activity;
import android.util.Log;

import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class DemandSearchPresenter extends BasePresenter<DemandSearchContract.View> implements DemandSearchContract.Presenter {
    public DemandSearchPresenter(Activity activity, DemandSearchContract.View baseView) {
        super(activity, baseView);
    }

    @Override
    public void getJobList(Map<String, String> parmas) {
        addDisposable(RetrofitClient
                .getApiService("https://life-api.uat.example/")
                .getJobList2(parmas)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new Consumer<JobDataModel>() {
                    @Override
                    public void accept(JobDataModel homeJobListItem) {
                        // Each callback checks mView before use, so when it is null the result is
                        // dropped.
                        if (mView != null) {
                            // A null model is ignored without any stop callback, so refresh and
                            // load-more are left running in that case.
                            if (homeJobListItem != null) {
                                mView.refreshJobList(homeJobListItem);

                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // On failure only refresh and load-more are stopped, and no message is
                            // shown, unlike the search error path.
                            mView.stopResfrshAndLoadMore();
                        }
                    }
                })
        );
    }


    //搜索岗位
    @Override
    public void findBySearchData(Map<String, String> parmas) {//findBySearch

        addDisposable(RetrofitClient
                .getApiService("https://life-api.uat.example/api/")
                .findBySearch(parmas)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new Consumer<NewTryAutoDefaultResumeBean2>() {
                    @Override
                    public void accept(NewTryAutoDefaultResumeBean2 homeJobListItem) throws Exception {
                        if (mView != null) {
                            if (homeJobListItem != null) {
                                // Turning the code into text by concatenation lets it be compared
                                // with the literal. A code of 10000 gives "10000" and takes the
                                // success path.
                                if ((homeJobListItem.getCode() + "").equals("10000")) {
                                    mView.refreshJobsList(homeJobListItem.getData());
                                    Log.d("DemandSearch2", "subscribe:------homeJobList.getData()-------- " + homeJobListItem.getData());

                                } else {
                                    // Code 10001 sends the user to login instead of showing the
                                    // message. Any other code shows getMsg as a toast.
                                    if ((homeJobListItem.getCode() + "").equals("10001")) {
                                        mView.toLogin();
                                    } else {
                                        mView.showToast(homeJobListItem.getMsg());
                                    }
                                    // Runs for both non-success branches but not after
                                    // refreshJobsList, so on success the view ends loading on its
                                    // own.
                                    mView.stopLoadData();
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // ExceptionHandler turns the throwable into the toast text before
                            // loading is stopped.
                            mView.showToast(ExceptionHandler.handleException(throwable));
                            mView.stopLoadData();
                        }
                    }
                })
        );

    }


}
