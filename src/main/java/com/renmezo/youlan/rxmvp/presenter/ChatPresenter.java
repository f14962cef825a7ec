/*
 * Supports the customer-service chat screen with two separate requests. One fetches the user's
 * resume with a RequestBody; the other checks, with a string map, whether the resume and the job
 * intention are complete. Both go to the jobs API base URL, register their subscriptions through
 * addDisposable, and deliver results only while mView is non-null. Errors from either call end in
 * a toast built by ExceptionHandler, with no other view callback.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.ResumeCheckBean;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.ChatContract;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 客服会话: 读取默认简历, 检查简历与求职意向是否完善
 */
public class ChatPresenter extends BasePresenter<ChatContract.View> implements ChatContract.Presenter {

    public ChatPresenter(Activity activity, ChatContract.View view) {
        super(activity, view);
    }

    @Override
    public void getUserResume(RequestBody body) {
        // This uses the same endpoint as AgentPresenter.showUserBasicInfo, but here a failure
        // gives only a toast and no fallback callback to the view.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getUserResume(body)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<UserResume>() {
                    @Override
                    public void accept(UserResume model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshUserResume(model);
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
    public void isCheckPersonInfoAndApplyIntention(Map<String, String> params) {
        // The check result arrives as a ResumeCheckBean and is passed whole to
        // refreshCheckPersonInfoAndApplyIntention. Nothing in this presenter reads its fields.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").valiteResumeInfo(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<ResumeCheckBean>() {
                    @Override
                    public void accept(ResumeCheckBean model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshCheckPersonInfoAndApplyIntention(model);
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
