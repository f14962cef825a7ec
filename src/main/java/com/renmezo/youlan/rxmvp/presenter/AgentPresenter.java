/*
 * Sends three requests for the agent screen through the shared Retrofit service and hands each
 * result to the attached view: the agent centre data, the user's resume, and the link returned by
 * getWechatLink. Each method builds one Observable, passes it through RequestManager's shared
 * transformer, and registers the resulting subscription with addDisposable. Every callback checks
 * mView for null first, so a result or error that arrives with no view attached is dropped.
 * Failures are turned into toast text by ExceptionHandler.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.AgentContract;
import com.renmezo.youlan.rxmvp.data.model.AgentCenterModel;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.data.model.WechatLinkData;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 我的经纪人: 经纪人列表, 默认简历, 企业微信会话链接
 */
public class AgentPresenter extends BasePresenter<AgentContract.View> implements AgentContract.Presenter {

    public AgentPresenter(Activity activity, AgentContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestAgents(RequestBody body) {
        // doFinally runs after success, after an error and on disposal, so requestAgentsFinally
        // reaches the view in each of those cases. It runs after refreshAgents or the toast has
        // been handled.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").requestAgentCenter(body)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    if (mView != null) {
                        mView.requestAgentsFinally();
                    }
                })
                .subscribe(new Consumer<AgentCenterModel>() {
                    @Override
                    public void accept(AgentCenterModel model) throws Exception {
                        // refreshAgents is called only when both the view and the model are
                        // non-null. Otherwise the result is silently skipped, and the finally hook
                        // still runs.
                        if (mView != null && model != null) {
                            mView.refreshAgents(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // On failure this call shows only a toast. The view learns that the
                            // request is over through requestAgentsFinally from doFinally.
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }

    /**
     * 取不到简历时只把type交回
     */
    @Override
    public void showUserBasicInfo(RequestBody body, int type) {
        // type is not sent to the server. Both callbacks capture it and hand it back unchanged to
        // the view, whether the call succeeds or fails.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getUserResume(body)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<UserResume>() {
                    @Override
                    public void accept(UserResume model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshBasicResumeInfo(model, type);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                            // After the toast, the one-argument refreshBasicResumeInfo passes only
                            // type, so the view can go on without resume data. For example, a
                            // failed call made with type 2 ends in refreshBasicResumeInfo(2).
                            mView.refreshBasicResumeInfo(type);
                        }
                    }
                }));
    }

    @Override
    public void getWechatLink(Map<String, String> params) {
        // Unlike the two calls above, this one takes its parameters as a string map rather than a
        // RequestBody and attaches no finally hook. An error therefore reaches the view only as a
        // toast.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getWechatLink(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<WechatLinkData>() {
                    @Override
                    public void accept(WechatLinkData model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshWechatLink(model);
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
