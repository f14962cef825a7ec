/*
 * Presenter for the job-list screen's view. Each Presenter method starts one request through
 * RetrofitClient's API service, or a timer, runs it through RequestManager.applyIoSchedulers, and
 * hands the result to one matching View callback. Every subscription is registered with
 * BasePresenter through addDisposable, and every callback checks mView for null first, so a result
 * that arrives while mView is null is dropped. Failures become a message through
 * ExceptionHandler.handleException and are shown with showToast, except in requestWeChatNum, which
 * ignores them. The class keeps no fields of its own, so the requests do not depend on each
 * other's order.
 */
package com.tellerel.type4and5;

import android.app.Activity;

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
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The type parameter binds mView to PlatformJobListContract4.View, which is where the refresh
 * callbacks used below come from.
 */
public class PlatformHomeJobListPresenter4 extends BasePresenter<PlatformJobListContract4.View> implements PlatformJobListContract4.Presenter {

    /**
     * Passes the activity and view straight to BasePresenter with no further setup.
     */
    public PlatformHomeJobListPresenter4(Activity context, PlatformJobListContract4.View view) {
        super(context, view);
    }

    @Override
    public void getBottomBanner(Map<String, String> map) {
        // Fetches the home banner using the caller's query map. The list goes to
        // refreshBottomBanner only when both mView and the list are non-null.
        addDisposable(RetrofitClient.getApiService("https://life-api.uat.example/")
                .getHomeBanner(map)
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
                .subscribe(new Consumer<AdvResourcePubRecordList>() {
                    @Override
                    public void accept(AdvResourcePubRecordList list) throws Exception {
                        if (null!=mView&&list!=null){
                            mView.refreshBottomBanner(list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (null!=mView){
                            mView.showToast(ExceptionHandler.handleException(e));
                        }
                    }
                }));
    }

    @Override
    public void getShopData(Map<String, String> map) {
        // Fetches store data with the given map. A non-null YanlanShopList goes to
        // refreshShopData, and failures are shown as a toast.
        addDisposable(RetrofitClient.getApiService("https://life-api.uat.example/")
                .getStore(map)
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
                .subscribe(new Consumer<YanlanShopList>() {
                    @Override
                    public void accept(YanlanShopList list) throws Exception {
                        if (null!=mView&&list!=null){
                            mView.refreshShopData(list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (null!=mView){
                            mView.showToast(ExceptionHandler.handleException(e));
                        }
                    }
                }));
    }

    @Override
    public void getJobList(Map<String, String> map) {

        // Loads the job list. On failure, stopResfrshAndLoadMore runs after the toast so the view
        // can end its refresh and load-more state; on success only refreshJobList is called here.
        addDisposable(RetrofitClient.getApiService("https://life-api.uat.example/")
                .getJobList(map)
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
                    public void accept(JobDataModel jobDataModel) throws Exception {
                        if (null!=mView&&jobDataModel!=null){
                            mView.refreshJobList(jobDataModel);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (null!=mView){
                            mView.showToast(ExceptionHandler.handleException(e));
                            mView.stopResfrshAndLoadMore();
                        }
                    }
                }));
    }

    /*获取岗位*/
    @Override
    public void getHomeJY_SEARCH_SY(Map<String, String> map) {

        // Follows the same flow as getJobList but uses a different service host, expects
        // JobDataModel4 and delivers it to refreshJobList_SEARCH_SY. A failure likewise shows a
        // toast and then calls stopResfrshAndLoadMore.
        addDisposable(RetrofitClient.getApiService("https://jobs.example")
                .getHomeJY_SEARCH_SY(map)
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
                .subscribe(new Consumer<JobDataModel4>() {
                    @Override
                    public void accept(JobDataModel4 jobDataModel) throws Exception {
                        if (null!=mView&&jobDataModel!=null){
                            mView.refreshJobList_SEARCH_SY(jobDataModel);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (null!=mView){
                            mView.showToast(ExceptionHandler.handleException(e));
                            mView.stopResfrshAndLoadMore();
                        }
                    }
                }));
    }

    @Override
    public void getCheckSalaryPasswordSet(Map<String, String> map) {
        // Asks whether the salary password has been set. The LanBeiUrlData result reaches
        // refreshSalaryPasswordSet whenever mView is non-null; only mView is checked here, not the
        // result.
        addDisposable(RetrofitClient.getApiService("https://life-api.uat.example/")
                .isCheckSalaryPasswordSet(map)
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
                .subscribe(new Consumer<LanBeiUrlData>() {
                    @Override
                    public void accept(LanBeiUrlData normalModel) throws Exception {
                        if (null!=mView){
                            mView.refreshSalaryPasswordSet(normalModel);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (null!=mView){
                            mView.showToast(ExceptionHandler.handleException(e));
                        }
                    }
                }));
    }

    @Override
    public void getrequestShanDianGamesUrl(Map<String, String> map) {
        // Requests the game URL. A non-null GamesInfoData goes to refreshShandianGameUrl, and
        // errors become a toast.
        addDisposable(RetrofitClient.getApiService("https://life-api.uat.example/")
                .requestShanDianGamesUrl(map)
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
                .subscribe(new Consumer<GamesInfoData>() {
                    @Override
                    public void accept(GamesInfoData gamesInfoData) throws Exception {
                        if (null!=mView&&gamesInfoData!=null){
                            mView.refreshShandianGameUrl(gamesInfoData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (null!=mView){
                            mView.showToast(ExceptionHandler.handleException(e));
                        }
                    }
                }));
    }

    @Override
    public void getUserInfo(Map<String, String> map, boolean isShowDialog) {
        // isShowDialog is not sent with the request; it is captured and passed back unchanged, so
        // getUserInfo(map, true) ends in freshaUserInfo(info, true). The view decides from that
        // flag what to show.
        addDisposable(RetrofitClient.getApiService("https://life-api.uat.example/")
                .getUserPersonal(map)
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
                .subscribe(new Consumer<PersonalCenterInfo>() {
                    @Override
                    public void accept(PersonalCenterInfo personalCenterInfo) throws Exception {

                        if (null!=mView){
                            mView.freshaUserInfo(personalCenterInfo,isShowDialog);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (null!=mView){
                            mView.showToast(ExceptionHandler.handleException(e));
                        }
                    }
                }));
    }

    @Override
    public void requestWeChatNum(Map<String, String> map) {
        // Has no subscribe or finally hooks. The error consumer is empty, so on failure the view
        // gets neither a toast nor a refreshWeChatNum call.
        addDisposable(RetrofitClient.getApiService("https://life-api.uat.example/")
                .requestHomeWeChatNum(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<HomeWeChatNum> () {
                    @Override
                    public void accept(HomeWeChatNum homeWeChatNum) throws Exception {
                        if (null!=mView){
                            mView.refreshWeChatNum(homeWeChatNum);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                    }
                }));
    }

    @Override
    public void requestUnbindTelNum(Map<String, String> map) {
        // Sends the unbind request and passes the plain BaseModel reply to refreshUnbindTelNum,
        // showing a toast on failure.
        addDisposable(RetrofitClient.getApiService("https://life-api.uat.example/")
                .requestUnbindTelNum(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BaseModel> () {
                    @Override
                    public void accept(BaseModel homeUnbindTelNum) throws Exception {
                        if (null!=mView){
                            mView.refreshUnbindTelNum(homeUnbindTelNum);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (null!=mView){
                            mView.showToast(ExceptionHandler.handleException(e));
                        }
                    }
                }));
    }

    @Override
    public void delayToweChat(long delay) {
        // Observable.timer emits a single 0L once delay milliseconds pass, and RxJava treats a
        // negative delay as zero. Both the success and the error paths call openWechat, so the
        // view opens it once however the timer ends. For example, delayToweChat(1500) calls
        // openWechat about 1.5 seconds later.
        addDisposable(Observable.timer(delay,TimeUnit.MILLISECONDS)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (null!=mView){
                            mView.openWechat();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null!=mView){
                            mView.openWechat();
                        }
                    }
                }));
    }
}
