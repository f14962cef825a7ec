/*
 * Loads the user's saved-job list. The caller's request body goes to requestMyCollectJobList, the
 * reply stream is composed with RequestManager.applyIoSchedulers(), and the subscription is
 * registered through addDisposable. A HomeJobDataModel reply goes to the view, and a failure
 * becomes toast text through ExceptionHandler.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.MyCollectContract;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

/**
 * 我收藏的岗位
 */
public class MyCollectPresenter extends BasePresenter<MyCollectContract.View> implements MyCollectContract.Presenter {

    public MyCollectPresenter(Activity activity, MyCollectContract.View view) {
        super(activity, view);
    }

    @Override
    public void getMyCollctList(RequestBody requestBody) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").requestMyCollectJobList(requestBody)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<HomeJobDataModel>() {
                    @Override
                    public void accept(HomeJobDataModel model) throws Exception {
                        // The view reference is read again when the reply arrives, which is later
                        // than the call; if the view or the model is null, nothing is shown.
                        if (mView != null && model != null) {
                            mView.refreshMyCollctData(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                            // Only the failure path calls stopResfrshAndLoadMore in this
                            // presenter; on success the view gets refreshMyCollctData and nothing
                            // else.
                            mView.stopResfrshAndLoadMore();
                        }
                    }
                }));
    }
}
