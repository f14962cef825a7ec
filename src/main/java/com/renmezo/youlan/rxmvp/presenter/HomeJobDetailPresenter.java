/*
 * Presents the job-detail page through a set of independent requests split across two base
 * addresses. These cover the detail itself, the user's resume, sign-up, collect and uncollect,
 * comments, a call log, the agent's real phone number, task submission, nearby shops, share reward
 * and a WeChat link. Most forward a non-null result to a matching refresh method and show an
 * ExceptionHandler toast on error. Several differ: the detail load reports errors through
 * doRequestJobDetaiException, the resume load also calls a no-argument refresh on error, and
 * comments, shops and share success ignore errors. The call log ignores both outcomes. Every
 * subscription is registered with addDisposable, and the view is checked for null before each
 * call.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.enties.platform.GoodJobDetail;
import com.renmezo.youlan.mvp.model.enties.platform.ShareGetGoldBean;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.HomeJobDetailContract;
import com.renmezo.youlan.rxmvp.data.model.AgentTelModel;
import com.renmezo.youlan.rxmvp.data.model.JobDetailCommentData;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.data.model.WechatLinkData;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 岗位详情: 详情, 简历, 报名, 收藏, 评论, 联系经纪人, 任务, 附近门店, 分享, 企业微信
 */
public class HomeJobDetailPresenter extends BasePresenter<HomeJobDetailContract.View> implements HomeJobDetailContract.Presenter {

    public HomeJobDetailPresenter(Activity activity, HomeJobDetailContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestNewJobDetailInfo(RequestBody requestBody) {
        // The detail request is framed by doRequestJobDetailStart and doRequestJobDetailFinally.
        // The page can show and hide its loading state around it.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").requestNewJobDetailInfo(requestBody)
                .compose(RequestManager.applyIoSchedulers()).doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.doRequestJobDetailStart();
                    }
                }).doFinally(() -> {
                    // doFinally runs whether the detail loads, fails or is disposed.
                    // doRequestJobDetailFinally therefore always follows doRequestJobDetailStart.
                    if (mView != null) {
                        mView.doRequestJobDetailFinally();
                    }
                })
                .subscribe(new Consumer<GoodJobDetail>() {
                    @Override
                    public void accept(GoodJobDetail model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshJobDetailInfo(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // A failed detail load shows no toast. It goes to a dedicated view
                            // method, so the page can show an error state instead of a transient
                            // message.
                            mView.doRequestJobDetaiException();
                        }
                    }
                }));
    }

    @Override
    public void showUserBasicInfo(RequestBody requestBody) {
        // Loads the user's resume for the sign-up flow. Both outcomes end with a
        // refreshBasicResumeInfo call, with or without a model.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getUserResume(requestBody)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<UserResume>() {
                    @Override
                    public void accept(UserResume model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshBasicResumeInfo(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                            // After the toast, the no-argument overload is called so the page is
                            // told the resume is unavailable and can continue without it.
                            mView.refreshBasicResumeInfo();
                        }
                    }
                }));
    }

    @Override
    public void postNewSignUp(RequestBody requestBody) {
        // Sign-up brackets the request with doSignUpStart and doSignUpFinally. A page that
        // disables its button at start gets it back after success, error or disposal.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").postNewSignUp(requestBody)
                .compose(RequestManager.applyIoSchedulers()).doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.doSignUpStart();
                    }
                }).doFinally(() -> {
                    if (mView != null) {
                        mView.doSignUpFinally();
                    }
                })
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshNewSignUp(model);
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
    public void addCollectRequest(Map<String, String> data) {
        // Collect and uncollect are separate endpoints with separate view callbacks. The page
        // should update its collected state only from the matching refresh method.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").addCollectRequest(data)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshAddCollect(model);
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
    public void cancelCollectRequest(Map<String, String> data) {
        // Uses the same map shape as addCollectRequest, against the cancel endpoint. The result
        // goes to refreshCancelCollect.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").cancelCollectRequest(data)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshCancelCollect(model);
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
    public void requestComments(Map<String, String> data) {
        // Comments load silently: a failure leaves the comment area as it was, with no toast.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").requestComments(data)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<JobDetailCommentData>() {
                    @Override
                    public void accept(JobDetailCommentData model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshComments(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // The empty error consumer still matters. Subscribing without one would send
                    // the error to RxJava's global error handler instead of dropping it.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    /**
     * 只做记录, 结果与失败都不通知页面
     */
    @Override
    public void postTelPhoneLog(Map<String, String> data) {
        // Both consumers are empty. The request is sent only because subscribe is called, and the
        // empty error consumer keeps failures away from RxJava's global error handler.
        addDisposable(RetrofitClient.getApiService("https://api.example/").postTelPhoneLog(data)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BasicRequestResult>() {
                    @Override
                    public void accept(BasicRequestResult model) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    @Override
    public void requestRealTelNum(Map<String, String> data) {
        // Fetches the agent's number from the first base address. The call log uses the same
        // address, while most other requests here use the second.
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestAgentRealTelNum(data)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<AgentTelModel>() {
                    @Override
                    public void accept(AgentTelModel model) throws Exception {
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
    public void submitTask(RequestBody body) {
        // Submits a task result and reports a BaseModel to refreshTaskState. Interpreting the
        // status is left to the view.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").submitTask(body)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshTaskState(model);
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
    public void requestShops(RequestBody requestBody) {
        // Shop loading reports completion through requestShopsFinally in every outcome, even
        // though errors themselves are ignored.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").requestShops(requestBody)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    if (mView != null) {
                        mView.requestShopsFinally();
                    }
                })
                .subscribe(new Consumer<YanlanShopList>() {
                    @Override
                    public void accept(YanlanShopList model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshShops(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A shop-list failure is silent. The only signal the page gets is
                    // requestShopsFinally from doFinally.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    @Override
    public void shareSuccess(Map<String, String> data) {
        // Reports a completed share. A non-null ShareGetGoldBean goes to refreshShareSuccess so
        // the page can show any reward.
        addDisposable(RetrofitClient.getApiService("https://api.example/").jobShareSuccess(data)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<ShareGetGoldBean>() {
                    @Override
                    public void accept(ShareGetGoldBean model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshShareSuccess(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Share-reward errors are dropped without a toast, so a failed report leaves
                    // the page unchanged.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    @Override
    public void getWechatLink(Map<String, String> param) {
        // Fetches the WeChat link data from the second base address. The result goes to
        // refreshWechatLink and failures toast like the other user-triggered requests.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getWechatLink(param)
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
