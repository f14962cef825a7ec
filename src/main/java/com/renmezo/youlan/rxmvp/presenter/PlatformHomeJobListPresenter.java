/*
 * Feeds the home job-search page. Each method starts one request or timer, registers the
 * subscription with addDisposable, and routes the reply to a matching view callback, checking the
 * view for null again when the reply arrives. The @Override methods use one api service. The
 * methods below the marker comment take string maps and use a service built with a different base
 * address, and several reuse view callback names with other model types or extra arguments.
 * Failure handling differs by method: a toast through ExceptionHandler, a fallback callback that
 * lets the view draw defaults, or nothing at all. delayToweChat is a local timer that ends in
 * openWechat, not a request.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.AddCollectDetail;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecordList;
import com.renmezo.youlan.mvp.model.enties.PersonalCenterInfo;
import com.renmezo.youlan.mvp.model.enties.platform.GamesInfoData;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.mvp.model.enties.platform.LanBeiUrlData;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.PlatformJobListContract;
import com.renmezo.youlan.rxmvp.data.model.AppActivityConfigBean;
import com.renmezo.youlan.rxmvp.data.model.AppConfigBean;
import com.renmezo.youlan.rxmvp.data.model.DanMuModel;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;
import com.renmezo.youlan.rxmvp.data.model.HomeWeChatNum;
import com.renmezo.youlan.rxmvp.data.model.JobTypeDataModel;
import com.renmezo.youlan.rxmvp.data.model.SearchStrListDataModel;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.data.model.WechatLinkData;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

/**
 * 首页找工作: 岗位, 热门分类, 顶部banner, 简历, 搜索词, 弹幕, 保存基本信息, 活动, 企业微信, 任务
 */
public class PlatformHomeJobListPresenter extends BasePresenter<PlatformJobListContract.View> implements PlatformJobListContract.Presenter {

    public PlatformHomeJobListPresenter(Activity activity, PlatformJobListContract.View view) {
        super(activity, view);
    }

    @Override
    public void getJobList(RequestBody requestBody) {
        // The body is forwarded exactly as the caller built it, so paging and filter fields are
        // the caller's responsibility. The reply is a HomeJobDataModel, while the map overload
        // further down returns a JobDataModel to a different refreshJobList overload.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getJobList(requestBody)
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
                            // A failure both shows a toast and ends refresh and load-more. Success
                            // calls only refreshJobList.
                            mView.stopResfrshAndLoadMore();
                        }
                    }
                }));
    }

    /**
     * 失败时只按已有分类重画
     */
    @Override
    public void getTop5JobType() {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getTop5JobType()
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<JobTypeDataModel>() {
                    @Override
                    public void accept(JobTypeDataModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshJobTypeList(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // On failure the view gets the no-argument refreshJobType instead of
                            // refreshJobTypeList, with no error text and no toast for this
                            // request.
                            mView.refreshJobType();
                        }
                    }
                }));
    }

    /**
     * appType=1已写在接口地址里
     */
    @Override
    public void getTopBanner(RequestBody requestBody) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getHomeBanner()
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<AppConfigBean>() {
                    @Override
                    public void accept(AppConfigBean model) throws Exception {
                        if (mView != null && model != null) {
                            // The AppConfigBean reply goes whole to refreshTopBanner. A failure
                            // calls no view method, so whatever banner the view already shows
                            // stays in place.
                            mView.refreshTopBanner(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // The empty error consumer still matters. In RxJava 2, a subscribe without an
                    // error consumer sends errors to the global RxJavaPlugins error handler, which
                    // by default crashes the app.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    @Override
    public void showUserBasicInfo(RequestBody requestBody, int position) {
        // position is captured by both lambdas and returned unchanged, so the view can tie the
        // reply to the item that asked. A request for item 2 ends in
        // refreshBasicResumeInfo(resume, 2) on success.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getUserResume(requestBody)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<UserResume>() {
                    @Override
                    public void accept(UserResume model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshBasicResumeInfo(model, position);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                            // The failure overload also receives position, after the toast. For a
                            // failed request on item 3 the view gets refreshBasicResumeInfo(3).
                            mView.refreshBasicResumeInfo(position);
                        }
                    }
                }));
    }

    /**
     * 失败时用默认搜索提示
     */
    @Override
    public void getSearchStrList(Map<String, String> data) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getSearchStrList(data)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<SearchStrListDataModel>() {
                    @Override
                    public void accept(SearchStrListDataModel model) throws Exception {
                        if (mView != null && model != null) {
                            // Any non-null SearchStrListDataModel is passed on as is, even one
                            // holding no entries; finshSearchStrData is reached only through the
                            // error path.
                            mView.refreshSearchStrData(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // finshSearchStrData is the only failure signal for this request, and
                            // no toast is shown.
                            mView.finshSearchStrData();
                        }
                    }
                }));
    }

    @Override
    public void requestHomeDanmu(Map<String, String> data) {
        // The reply goes to the one-argument refreshDanMu; the two-argument overload is used by
        // requestDanMu further down. Errors here reach no view method.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").requestHomeDanmu(data)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<DanMuModel>() {
                    @Override
                    public void accept(DanMuModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshDanMu(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    @Override
    public void saveUserWorkExpress(RequestBody requestBody) {
        // Sends the body to saveUserBasicInfo and reports through refreshSaveBasicInfo. A failed
        // save produces a toast and no other view callback.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").saveUserBasicInfo(requestBody)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshSaveBasicInfo(model);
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
     * 取不到活动配置时显示默认弹窗
     */
    @Override
    public void getSpringActivityStatues() {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getSpringActivityStatues()
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<AppActivityConfigBean>() {
                    @Override
                    public void accept(AppActivityConfigBean model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshSpringActivityStatues(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // The no-argument refreshSpringActivityStatues is the failure signal.
                            // It carries no error text, and no toast is shown.
                            mView.refreshSpringActivityStatues();
                        }
                    }
                }));
    }

    @Override
    public void getWechatLink(Map<String, String> params, int position) {
        // position travels with the reply as it does in showUserBasicInfo. On failure no callback
        // carries position, so the view gets only the toast.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getWechatLink(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<WechatLinkData>() {
                    @Override
                    public void accept(WechatLinkData model) throws Exception {
                        if (mView != null && model != null) {
                            // A link requested for item 5 arrives as refreshWechatLink(link, 5).
                            mView.refreshWechatLink(model, position);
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
        // The submission result reaches refreshTaskState as a plain BaseModel; any status inside
        // it is left for the view to read.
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

    // 以下供任务页(type 98)的岗位列表使用

    public void getJobList(Map<String, String> map) {
        // This overload of the body-based getJobList uses the map service and returns a
        // JobDataModel. Its failure handling is the same: a toast plus stopResfrshAndLoadMore.
        addDisposable(RetrofitClient.getApiService("https://api.example/").getJobList(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<JobDataModel>() {
                    @Override
                    public void accept(JobDataModel model) throws Exception {
                        if (mView != null && model != null) {
                            // This call and the one in the body-based getJobList share the name
                            // refreshJobList. Java picks the view overload at compile time from
                            // the static model type, so changing either model type changes which
                            // overload is bound.
                            mView.refreshJobList(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                            mView.stopResfrshAndLoadMore();
                        }
                    }
                }));
    }

    public void getBottomBanner(Map<String, String> map) {
        // The bottom banner comes from getHomeBanner on the map service, unlike getTopBanner. Its
        // failures produce a toast instead of being dropped.
        addDisposable(RetrofitClient.getApiService("https://api.example/").getHomeBanner(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<AdvResourcePubRecordList>() {
                    @Override
                    public void accept(AdvResourcePubRecordList model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshBottomBanner(model);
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

    public void getShopData(Map<String, String> map) {
        // The store list from getStore goes to refreshShopData, and failures produce a toast.
        addDisposable(RetrofitClient.getApiService("https://api.example/").getStore(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<YanlanShopList>() {
                    @Override
                    public void accept(YanlanShopList model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshShopData(model);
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

    public void getCheckSalaryPasswordSet(Map<String, String> map) {
        // The presenter does not look inside the LanBeiUrlData reply, so whether a salary password
        // is set is worked out by the view in refreshSalaryPasswordSet.
        addDisposable(RetrofitClient.getApiService("https://api.example/").isCheckSalaryPasswordSet(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<LanBeiUrlData>() {
                    @Override
                    public void accept(LanBeiUrlData model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshSalaryPasswordSet(model);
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

    public void getrequestShanDianGamesUrl(Map<String, String> map) {
        // The game address reply goes straight to refreshShandianGameUrl; the presenter neither
        // checks nor opens it.
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestShanDianGamesUrl(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<GamesInfoData>() {
                    @Override
                    public void accept(GamesInfoData model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshShandianGameUrl(model);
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
     * isRefresh不发送, 原样交回页面
     */
    public void getUserInfo(Map<String, String> map, boolean isRefresh) {
        addDisposable(RetrofitClient.getApiService("https://api.example/").getUserPersonal(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<PersonalCenterInfo>() {
                    @Override
                    public void accept(PersonalCenterInfo model) throws Exception {
                        if (mView != null && model != null) {
                            // For example, getUserInfo(map, true) leads to freshaUserInfo(model,
                            // true). A failure only shows a toast and does not hand isRefresh
                            // back.
                            mView.freshaUserInfo(model, isRefresh);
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

    public void addCollectRequest(Map<String, String> map) {
        // Each call sends one request, and nothing here guards against repeats, so two calls for
        // the same job send two requests and deliver two refreshAddCollect callbacks.
        addDisposable(RetrofitClient.getApiService("https://api.example/").addCollectJob(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<AddCollectDetail>() {
                    @Override
                    public void accept(AddCollectDetail model) throws Exception {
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

    /**
     * 任务页只用满天薪(type 3)的弹幕
     */
    public void requestDanMu(int type) {
        // type is not sent, because requestWeekSalaryDanmu takes no arguments. type only comes
        // back to the view together with the items.
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestWeekSalaryDanmu()
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<DanMuModel>() {
                    @Override
                    public void accept(DanMuModel model) throws Exception {
                        if (mView != null && model != null) {
                            // For example, requestDanMu(3) ends in refreshDanMu(model, 3).
                            mView.refreshDanMu(model, type);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    public void requestWeChatNum(Map<String, String> map) {
        // A failure calls no view method, so any number the view already shows stays in place.
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestHomeWeChatNum(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<HomeWeChatNum>() {
                    @Override
                    public void accept(HomeWeChatNum model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshWeChatNum(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    public void requestUnbindTelNum(Map<String, String> map) {
        // The result arrives as a BaseModel through refreshUnbindTelNum. On failure the view gets
        // only a toast.
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestUnbindTelNum(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshUnbindTelNum(model);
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
        // Observable.timer emits a single 0L after delayTime milliseconds and then completes, and
        // the emitted value is ignored. With delayTime 1500, openWechat runs about 1.5 seconds
        // after the call. Disposing the subscription before the delay ends means openWechat is not
        // called.
        addDisposable(Observable.timer(delayTime, TimeUnit.MILLISECONDS)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The timer passes through RequestManager.applyIoSchedulers() before
                        // subscribe, so that transformer decides which thread openWechat runs on.
                        if (mView != null) {
                            mView.openWechat();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.openWechat();
                        }
                    }
                }));
    }
}
