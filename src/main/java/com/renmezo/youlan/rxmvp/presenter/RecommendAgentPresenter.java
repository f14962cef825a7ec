/*
 * Supports the recommended-agent screen with three independent calls to the API service, at a base
 * URL different from the one the job-list presenters use: a call-log post, a lookup of the agent's
 * phone number and a resume-integrity check. Each subscription goes to addDisposable. The two
 * lookups forward a non-null result to the matching view refresh method and show an
 * ExceptionHandler toast on failure, while the log post reports nothing.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.RecommendAgentContract;
import com.renmezo.youlan.rxmvp.data.model.AgentTelModel;
import com.renmezo.youlan.rxmvp.data.model.ResumeIntegrityModel;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 推荐经纪人: 拨号记录, 隐私号, 简历完整度
 */
public class RecommendAgentPresenter extends BasePresenter<RecommendAgentContract.View> implements RecommendAgentContract.Presenter {

    public RecommendAgentPresenter(Activity activity, RecommendAgentContract.View view) {
        super(activity, view);
    }

    /**
     * 只做记录, 结果与失败都不通知页面
     */
    @Override
    public void postTelPhoneLog(Map<String, String> data) {
        // The map is sent as is and no view method depends on the outcome, so this call can be
        // made before or alongside requestRealTelNum.
        addDisposable(RetrofitClient.getApiService("https://api.example/").postTelPhoneLog(data)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BasicRequestResult>() {
                    @Override
                    public void accept(BasicRequestResult model) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    // The empty error consumer still has a job: subscribing with no error handler
                    // would send a failure to RxJava's global error handler, whereas this one
                    // drops it.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    @Override
    public void requestRealTelNum(Map<String, String> data) {
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestAgentRealTelNum(data)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<AgentTelModel>() {
                    @Override
                    public void accept(AgentTelModel model) throws Exception {
                        // refreshRealTelNum runs only on success with mView still set; a failed
                        // lookup ends with a toast and no number.
                        if (mView != null && model != null) {
                            mView.refreshRealTelNum(model);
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
    public void requestResumeIntegrity(Map<String, String> data) {
        // Same pattern as the phone lookup: the result reaches refreshResumeIntegrity and errors
        // become a toast.
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestResumeIntegrity(data)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<ResumeIntegrityModel>() {
                    @Override
                    public void accept(ResumeIntegrityModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshResumeIntegrity(model);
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
