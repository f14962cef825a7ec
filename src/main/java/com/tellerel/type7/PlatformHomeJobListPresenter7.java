/*
 * Loads the data for a home screen of jobs and related content. Each public method starts one
 * asynchronous request through RetrofitClient, or one timer, and passes the result to the matching
 * refresh method on the PlatformJobListContract7 view. Every subscription is handed to
 * addDisposable from BasePresenter. Every callback first checks that mView is non-null, so a
 * result that arrives when there is no view is dropped. The calls share no state and can be made
 * in any order. Most failures become toast text through ExceptionHandler, but requestWeChatNum
 * ignores its errors and delayToweChat calls openWechat instead.
 */
package com.tellerel.type7;

import android.app.Activity;
import android.util.Log;

import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecordList;
import com.renmezo.youlan.mvp.model.enties.PersonalCenterInfo;
import com.renmezo.youlan.mvp.model.enties.platform.GamesInfoData;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.mvp.model.enties.platform.LanBeiUrlData;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.data.model.HomeWeChatNum;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Binds the requests to one activity and one view. It declares no fields of its own, so all shared
 * state is whatever BasePresenter keeps.
 */
public class PlatformHomeJobListPresenter7 extends BasePresenter<PlatformJobListContract7.View>
        implements PlatformJobListContract7.Presenter {
    /**
     * Both arguments go straight to BasePresenter, which provides mView and addDisposable to every
     * method below.
     */
    public PlatformHomeJobListPresenter7(Activity activity, PlatformJobListContract7.View view) {
        super(activity, view);
    }



    //底部广告banner
    @Override
    public void getBottomBanner(Map<String, String> map) {
        // The map goes unchanged to getHomeBanner. The doOnSubscribe and doFinally hooks are
        // empty, so only the two consumers do any work.
        addDisposable(RetrofitClient.getApiService("https://api.example/").getHomeBanner(map)
                .compose(RequestManager.applyIoSchedulers()).doOnSubscribe(disposable -> {
                }).doFinally(() -> {
                }).subscribe(new Consumer<AdvResourcePubRecordList>() {
                    @Override
                    public void accept(AdvResourcePubRecordList currencyModel) throws Exception {
                        // If the view or the body is missing, nothing is refreshed and no message
                        // is shown.
                        if (mView != null && currencyModel != null) {
                            mView.refreshBottomBanner(currencyModel);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The throwable is turned into a readable message and shown as a toast. No
                        // list or loading state is reset here.
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));

                        }
                    }
                }));
    }


    @Override
    public void getShopData(Map<String, String> map) {
        // Follows the same pattern as getBottomBanner, but calls getStore and delivers the result
        // to refreshShopData.
        addDisposable(RetrofitClient.getApiService("https://api.example/").getStore(map)
                .compose(RequestManager.applyIoSchedulers()).doOnSubscribe(disposable -> {
                }).doFinally(() -> {
                }).subscribe(new Consumer<YanlanShopList>() {
                    @Override
                    public void accept(YanlanShopList currencyModel) throws Exception {
                        if (mView != null && currencyModel != null) {
                            mView.refreshShopData(currencyModel);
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
    //岗位列表
    @Override
    public void getJobList(Map<String, String> map) {
        // Delivers the result to refreshJobList on success. The refresh state is reset only on the
        // error path.
        addDisposable(RetrofitClient.getApiService("https://api.example/").getJobList(map)
                .compose(RequestManager.applyIoSchedulers()).doOnSubscribe(disposable -> {
                }).doFinally(() -> {
                }).subscribe(new Consumer<JobDataModel>() {
                    @Override
                    public void accept(JobDataModel currencyModel) throws Exception {
                        if (mView != null && currencyModel != null) {
                            mView.refreshJobList(currencyModel);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                            // Ends the view's refresh and load-more state after a failed load. The
                            // success branch does not call this.
                            mView.stopResfrshAndLoadMore();

                        }
                    }
                }));
    }


    @Override

    public void getHomeJY_ZYXQ(Map<String, String> map) {
        // Uses a different base URL from every other request in this class and parses the body as
        // JobDataModel7.
        addDisposable(RetrofitClient.getApiService("https://edu.example").getHomeJY_ZYXQ(map)
                .compose(RequestManager.applyIoSchedulers()).doOnSubscribe(disposable -> {
                    // The subscribe and finally hooks log under one shared tag. doFinally runs
                    // after success, after error or on dispose.
                    Log.d("jyjiekou_ZYQX","doOnSubscribe: ");

                }).doFinally(() -> {
                    Log.d("jyjiekou_ZYQX","doFinally: ");
                }).subscribe(new Consumer<JobDataModel7>() {
                    @Override
                    public void accept(JobDataModel7 currencyModel) throws Exception {
                        // Logs the message, code, time and data fields of the response before it
                        // is handed to the view.
                        Log.d("jyjiekou_ZYQX","accept: "+currencyModel.getMsg());
                        Log.d("jyjiekou_ZYQX","accept: "+currencyModel.getCode());
                        Log.d("jyjiekou_ZYQX","accept: "+currencyModel.getTime());
                        Log.d("jyjiekou_ZYQX","accept: "+currencyModel.getData());
                        if (mView != null && currencyModel != null) {
                            mView.refreshHomeJY_ZYXQ(currencyModel);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            Log.d("jyjiekou_ZYQX","accept: ");
                            // Unlike the other error paths, this one appends a fixed suffix to the
                            // toast text. It then stops the refresh state, as getJobList does.
                            mView.showToast(ExceptionHandler.handleException(throwable)+"教育");
                            mView.stopResfrshAndLoadMore();

                        }
                    }
                }));
    }

    @Override
    public void getCheckSalaryPasswordSet(Map<String, String> map) {
        // Here the success branch checks only the view before calling refreshSalaryPasswordSet.
        addDisposable(RetrofitClient.getApiService("https://api.example/").isCheckSalaryPasswordSet(map)
                .compose(RequestManager.applyIoSchedulers()).doOnSubscribe(disposable -> {
                }).doFinally(() -> {
                }).subscribe(new Consumer<LanBeiUrlData>() {
                    @Override
                    public void accept(LanBeiUrlData data) throws Exception {
                        if (mView != null) {
                            mView.refreshSalaryPasswordSet(data);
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
    public void getrequestShanDianGamesUrl(Map<String, String> map) {
        // Follows the same pattern, but calls requestShanDianGamesUrl and delivers the result to
        // refreshShandianGameUrl.
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestShanDianGamesUrl(map)
                .compose(RequestManager.applyIoSchedulers()).doOnSubscribe(disposable -> {
                }).doFinally(() -> {
                }).subscribe(new Consumer<GamesInfoData>() {
                    @Override
                    public void accept(GamesInfoData currencyModel) throws Exception {
                        if (mView != null && currencyModel != null) {
                            mView.refreshShandianGameUrl(currencyModel);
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
    public void getUserInfo(Map<String, String> map, boolean isShowDialog) {
        // isShowDialog is captured by the callback and passed back to freshaUserInfo unchanged.
        // The presenter itself never reads it.
        addDisposable(RetrofitClient.getApiService("https://api.example/").getUserPersonal(map)
                .compose(RequestManager.applyIoSchedulers()).doOnSubscribe(disposable -> {
                }).doFinally(() -> {
                }).subscribe(new Consumer<PersonalCenterInfo>() {
                    @Override
                    public void accept(PersonalCenterInfo personalCenterInfo) throws Exception {
                        if (mView != null) {
                            mView.freshaUserInfo(personalCenterInfo, isShowDialog);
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
    public void requestWeChatNum(Map<String, String> map) {
        // There are no doOnSubscribe or doFinally hooks here. The result goes to refreshWeChatNum.
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestHomeWeChatNum(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<HomeWeChatNum>() {
                    @Override
                    public void accept(HomeWeChatNum homeWeChatNum) throws Exception {
                        if (mView != null) {
                            mView.refreshWeChatNum(homeWeChatNum);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures are ignored: no toast is shown and the view is not told.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    @Override
    public void requestUnbindTelNum(Map<String, String> map) {
        // Sends the map to requestUnbindTelNum and hands the BaseModel reply to
        // refreshUnbindTelNum. Errors are shown as a toast.
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestUnbindTelNum(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel baseModel) throws Exception {
                        if (mView != null) {
                            mView.refreshUnbindTelNum(baseModel);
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
    public void delayToweChat(long delayTime) {
        // Observable.timer emits one value after delayTime milliseconds. For example,
        // delayToweChat(2000) calls openWechat about two seconds after the call, and the emitted
        // Long is ignored.
        addDisposable(Observable.timer(delayTime, TimeUnit.MILLISECONDS)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mView != null) {
                            mView.openWechat();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error branch also calls openWechat, so the view gets the same call
                        // whether the timer succeeds or fails.
                        if (mView != null) {
                            mView.openWechat();
                        }

                    }
                }));
    }
}
