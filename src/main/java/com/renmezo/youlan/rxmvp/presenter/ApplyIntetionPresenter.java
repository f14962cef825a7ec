/*
 * Loads and saves the user's job-intention settings through two requests, each taking a string map
 * of parameters. Each subscription is registered with addDisposable, and results go to the view
 * only while mView is non-null. Errors in either call become toast text through ExceptionHandler.
 * The two calls share no state, and nothing here reloads the intention after a save.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.SaveApplyIntetionBean;
import com.renmezo.youlan.mvp.model.enties.UserApplyIntentionBean;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.AplyIntentionContract;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 求职意向: 查询与保存
 */
public class ApplyIntetionPresenter extends BasePresenter<AplyIntentionContract.View> implements AplyIntentionContract.Presenter {

    public ApplyIntetionPresenter(Activity activity, AplyIntentionContract.View view) {
        super(activity, view);
    }

    @Override
    public void getUserWorker(Map<String, String> params) {
        // Both methods here use the non-jobs base URL rather than the jobs API one, so endpoint
        // changes for this screen belong with that host.
        addDisposable(RetrofitClient.getApiService("https://api.example/").applyIntention(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<UserApplyIntentionBean>() {
                    @Override
                    public void accept(UserApplyIntentionBean model) throws Exception {
                        if (mView != null && model != null) {
                            // A successful load passes the bean straight to refreshUserWorkerInfo;
                            // none of its fields are checked here.
                            mView.refreshUserWorkerInfo(model);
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
    public void setApplyIntentionInfo(Map<String, String> params) {
        // The save sends the same kind of string map and reports the server's reply through
        // refreshSaveApplyInfo. A failed save shows only the toast, with no other view callback.
        addDisposable(RetrofitClient.getApiService("https://api.example/").saveapplyIntention(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<SaveApplyIntetionBean>() {
                    @Override
                    public void accept(SaveApplyIntetionBean model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshSaveApplyInfo(model);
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
