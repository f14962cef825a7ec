/*
 * Backs the user-center screen with a set of independent requests: each network method sends the
 * caller's map or request body to the API service, composes it with
 * RequestManager.applyIoSchedulers, and routes the result to one matching refresh method on the
 * view, or to a toast built by ExceptionHandler on failure. Two methods use no network:
 * delayToweChat runs a timer and getJobBrowserHistory reads saved jobs through AbSharedUtil. No
 * request depends on another, so they can be called in any order and be in flight together; the
 * only state used is the inherited mView and mContext.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.ResumeCheckBean;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.PlatformUserCenterContract;
import com.renmezo.youlan.rxmvp.data.model.FullskySalaryDataList;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;
import com.renmezo.youlan.rxmvp.data.model.MyOrderList;
import com.renmezo.youlan.rxmvp.data.model.UserAuthData;
import com.renmezo.youlan.rxmvp.data.model.UserProfile;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.data.model.WechatLinkData;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;
import com.renmezo.youlan.util.AbSharedUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

/**
 * 我的: 资料, 简历, 企业微信, 面试与报名, 实名, 日薪, 浏览记录, 收藏, 简历检查
 */
public class PlatformUserCenterPresenter extends BasePresenter<PlatformUserCenterContract.View> implements PlatformUserCenterContract.Presenter {

    public PlatformUserCenterPresenter(Activity activity, PlatformUserCenterContract.View view) {
        super(activity, view);
    }

    /**
     * Takes its parameters as a string map, unlike the resume call below, which takes a prepared
     * RequestBody; the map is handed to getUserProfile as is.
     */
    @Override
    public void getUserProfile(Map<String, String> requestBody) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getUserProfile(requestBody)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<UserProfile>() {
                    @Override
                    public void accept(UserProfile model) throws Exception {
                        // The check runs on every callback because the response comes later and
                        // mView may be null by then; a null model is skipped rather than passed
                        // on.
                        if (mView != null && model != null) {
                            mView.refreshUserProfile(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure only shows a toast and calls no other view method, so this
                        // presenter gives the view no signal to clear a loading state; every
                        // request method in this class handles errors the same way.
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }

    @Override
    public void getUserResume(RequestBody body) {
        // The resume request takes a ready-made RequestBody, so any encoding of its fields is done
        // by the caller.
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
    public void getWechatLink(Map<String, String> param) {
        // The map is passed on unchanged, and a non-null WechatLinkData goes to refreshWechatLink.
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

    /**
     * getMyInterViewList and getMySendList both call the same getMyOrderList endpoint and both
     * receive MyOrderList; only the caller's request body tells the two lists apart, and each
     * result goes to its own view method.
     */
    @Override
    public void getMyInterViewList(RequestBody requestBody) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getMyOrderList(requestBody)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<MyOrderList>() {
                    @Override
                    public void accept(MyOrderList model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshMyInterviewList(model);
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
     * Because each call subscribes with its own consumer, this response and an interview-list
     * response in flight at the same time still reach refreshMySendList and refreshMyInterviewList
     * respectively.
     */
    @Override
    public void getMySendList(RequestBody requestBody) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getMyOrderList(requestBody)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<MyOrderList>() {
                    @Override
                    public void accept(MyOrderList model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshMySendList(model);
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
    public void getSiteUserCardAuth(RequestBody body) {
        // Fetches the real-name auth data; a non-null UserAuthData goes to refreshUserAuthData.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getSiteUserCardAuth(body)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<UserAuthData>() {
                    @Override
                    public void accept(UserAuthData model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshUserAuthData(model);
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
    public void getSalaryInfo(RequestBody body) {
        // The daily-salary response is parsed as FullskySalaryDataList and handed whole to
        // refreshSalaryInfo.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getSalaryInfo(body)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<FullskySalaryDataList>() {
                    @Override
                    public void accept(FullskySalaryDataList model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshSalaryInfo(model);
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
     * The response is typed only as the generic BaseModel, so refreshHro receives no payload
     * specific to this call and can only use BaseModel's own fields.
     */
    @Override
    public void getHro(RequestBody body) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getHro(body)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshHro(model);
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
     * Collected jobs come back as HomeJobDataModel, the same type the job search list uses.
     */
    @Override
    public void getMyCollctList(RequestBody requestBody) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").requestMyCollectJobList(requestBody)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<HomeJobDataModel>() {
                    @Override
                    public void accept(HomeJobDataModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshMyCollctData(model);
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
    public void isCheckPersonInfoAndApplyIntention(Map<String, String> param) {
        // The caller's map goes to valiteResumeInfo, and the ResumeCheckBean result goes to
        // refreshCheckPersonInfoAndApplyIntention.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").valiteResumeInfo(param)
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

    /**
     * 延时delayTime毫秒后打开微信; 计时出错也打开
     */
    @Override
    public void delayToweChat(long delayTime) {
        // Observable.timer emits a single value after delayTime milliseconds, and a delay of zero
        // or less fires without waiting; for example delayToweChat(1500) calls openWechat about
        // 1.5 seconds later.
        addDisposable(Observable.timer(delayTime, TimeUnit.MILLISECONDS)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<Long>() {
                    // The emitted Long carries no information and is ignored.
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mView != null) {
                            mView.openWechat();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path also calls openWechat, so the view is asked to open
                        // WeChat whether or not the timer ends normally.
                        if (mView != null) {
                            mView.openWechat();
                        }
                    }
                }));
    }

    /**
     * 浏览记录存在本地(AbSharedUtil, 键由页面给出), 不走网络
     */
    @Override
    public void getJobBrowserHistory(String data) {
        // The key is the string supplied by the caller; this runs synchronously on the calling
        // thread and reaches the view before the method returns.
        ArrayList<HomeJobDataModel.HomeJobModel> jobs = AbSharedUtil.getJobModelList(mContext, data);
        if (mView != null) {
            // A null list from AbSharedUtil is replaced with an empty one, so
            // refreshBrowserHistory is never given null.
            mView.refreshBrowserHistory(jobs == null ? new ArrayList<HomeJobDataModel.HomeJobModel>() : jobs);
        }
    }
}
