/*
 * Backs the job-posting screen with four independent requests: post a job, load the recruiter
 * card, load the details of a job awaiting posting, and resolve an address into map data. The
 * first three use the jobs API base URL, while the address lookup goes to the Tencent Maps web
 * service host. Each subscription is registered through addDisposable, and results reach the view
 * only while mView is non-null. Every error becomes a toast via ExceptionHandler.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.CompanyIssueJobContract;
import com.renmezo.youlan.rxmvp.data.model.IssueWorkDetailModel;
import com.renmezo.youlan.rxmvp.data.model.RecruiterCardModel;
import com.renmezo.youlan.rxmvp.data.model.TencentMapBean;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 发布兼职: 发布, 招聘者名片, 待发布详情, 地址解析(腾讯地图)
 */
public class CompanyIssueJobPresenter extends BasePresenter<CompanyIssueJobContract.View> implements CompanyIssueJobContract.Presenter {

    public CompanyIssueJobPresenter(Activity activity, CompanyIssueJobContract.View view) {
        super(activity, view);
    }

    @Override
    public void issueWork(RequestBody body) {
        // The reply is a bare BaseModel, so refreshIssueWork receives only what that base type
        // carries rather than a job-specific model.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").issueWork(body)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshIssueWork(model);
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
    public void getRecruiterCard(RequestBody body) {
        // Like the post call, the recruiter card request takes a RequestBody. It passes
        // RecruiterCardModel whole to refreshGetRecruiterCard.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getRecruiterCard(body)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<RecruiterCardModel>() {
                    @Override
                    public void accept(RecruiterCardModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshGetRecruiterCard(model);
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
    public void getIssueWorkDetail(Map<String, String> params) {
        // Unlike the two calls above, the details are requested with a string map. They come back
        // as IssueWorkDetailModel for refreshIssueWorkDetail.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getIssueWorkDetail(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<IssueWorkDetailModel>() {
                    @Override
                    public void accept(IssueWorkDetailModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshIssueWorkDetail(model);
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
    public void getAddressAnalysis(Map<String, String> params, int type) {
        // The base URL differs here: the address lookup goes to the Tencent Maps web service.
        // params must therefore follow that service's query parameters, not the jobs API's.
        addDisposable(RetrofitClient.getApiService("https://apis.map.qq.com/").getAddressAnalysis(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<TencentMapBean>() {
                    @Override
                    public void accept(TencentMapBean model) throws Exception {
                        if (mView != null && model != null) {
                            // type is echoed back with the result so the view can match the reply
                            // to the call that sent it. For example, a call made with type 1 ends
                            // in refreshAddressAnalysis(model, 1).
                            mView.refreshAddressAnalysis(model, type);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // On failure type is not passed back, so the view gets only the toast
                            // and cannot tell which lookup failed.
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }
}
