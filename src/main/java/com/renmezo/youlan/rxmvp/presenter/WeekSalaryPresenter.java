/*
 * Serves the special-zone job pages with three requests: the recommended cities for a region, the
 * job list for one of three zones, and the scrolling bullet messages for a zone. The job-list and
 * bullet requests each pick one of three endpoints from an int argument and then share a single
 * subscriber chain. The city and job-list chains end with a doFinally hook and report failure
 * through a dedicated view callback, while the bullet chain makes no view call on error. Every
 * chain is registered with addDisposable.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.platform.CitySeletedModel;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.WeekSalaryContract;
import com.renmezo.youlan.rxmvp.data.model.DanMuModel;
import com.renmezo.youlan.rxmvp.request.ApiService;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 专区(高额返费/小时工/满天薪)岗位列表, 推荐城市, 弹幕
 */
public class WeekSalaryPresenter extends BasePresenter<WeekSalaryContract.View> implements WeekSalaryContract.Presenter {

    public WeekSalaryPresenter(Activity activity, WeekSalaryContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestRegionCity(Map<String, String> map) {
        // The map is sent unchanged. The doFinally below calls doRequestRegionCityFinally after
        // refreshRegionCity or requestRegionCityException, and also on disposal.
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestRegionCity(map)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    if (mView != null) {
                        mView.doRequestRegionCityFinally();
                    }
                })
                .subscribe(new Consumer<CitySeletedModel>() {
                    @Override
                    public void accept(CitySeletedModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshRegionCity(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.requestRegionCityException();
                        }
                    }
                }));
    }

    /**
     * type: 1 高额返费, 2 小时工, 其余(3) 满天薪; 与requestDanMu的type相同
     */
    @Override
    public void requestWeekSalayJobList(int page, Map<String, String> map) {
        // The service is fetched once, so the branch below only chooses which Observable to
        // subscribe to; the rest of the chain is shared by all three zones.
        ApiService apiService = RetrofitClient.getApiService("https://api.example/");
        Observable<JobDataModel> observable;
        // Any value other than 1 or 2, for example 0 or 7, ends in the last branch, so every int
        // selects some endpoint.
        if (page == 1) {
            observable = apiService.requestHighReturnJobList(map);
        } else if (page == 2) {
            observable = apiService.requestStudentHourJobList(map);
        } else {
            observable = apiService.requestWeekSalayJobList(map);
        }
        // All three endpoints return JobDataModel, so one subscriber serves them, and
        // refreshWeekSalaryJobList is not given the zone number.
        addDisposable(observable
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    if (mView != null) {
                        mView.doRequestWeekSalaryFianlly();
                    }
                })
                .subscribe(new Consumer<JobDataModel>() {
                    @Override
                    public void accept(JobDataModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshWeekSalaryJobList(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.requestWeekSalaryJobListException();
                        }
                    }
                }));
    }

    @Override
    public void requestDanMu(int type) {
        // Same three-way choice as the job list, keyed on type; the branch only picks an
        // Observable of DanMuModel.
        ApiService apiService = RetrofitClient.getApiService("https://api.example/");
        Observable<DanMuModel> observable;
        if (type == 1) {
            observable = apiService.requestHighReturnDanmu();
        } else if (type == 2) {
            observable = apiService.requestHourSalaryDanmu();
        } else {
            observable = apiService.requestWeekSalaryDanmu();
        }
        addDisposable(observable
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<DanMuModel>() {
                    @Override
                    public void accept(DanMuModel model) throws Exception {
                        // Unlike the other consumers here, the model is not null-checked. type is
                        // passed back unchanged; for example, a reply to requestDanMu(2) arrives
                        // as refreshDanMu(model, 2).
                        if (mView != null) {
                            mView.refreshDanMu(model, type);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // The empty consumer still counts as an error handler for RxJava, so a failure
                    // produces no view call and is not sent to RxJava's global error handler.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }
}
