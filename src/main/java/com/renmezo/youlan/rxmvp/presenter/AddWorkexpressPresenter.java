/*
 * Sends the user's work information to the API and passes the result to the view. Both
 * saveUserWorkExpress and deleteInfo post the given body to the same saveUserBasicInfo call and
 * compose it with RequestManager.applyIoSchedulers(). Each hands the resulting Disposable to
 * addDisposable. They differ only in which view callback gets a success; in both, failures become
 * a toast through ExceptionHandler.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.AddWorkExpressContract;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

/**
 * 求职意向与工作经历: 保存和删除都提交整份默认简历
 */
public class AddWorkexpressPresenter extends BasePresenter<AddWorkExpressContract.View> implements AddWorkExpressContract.Presenter {

    /**
     * mView and addDisposable used below are not declared in this class; they come from
     * BasePresenter, which receives the activity and view here.
     */
    public AddWorkexpressPresenter(Activity activity, AddWorkExpressContract.View view) {
        super(activity, view);
    }

    /**
     * Sends mBody unchanged; building the full body is the caller's job.
     */
    @Override
    public void saveUserWorkExpress(RequestBody mBody) {
        // The base URL is passed on each call and repeated in deleteInfo, so changing the host
        // means editing both places.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").saveUserBasicInfo(mBody)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        // A missing view or a null response drops the result, so the view only
                        // ever receives non-null models.
                        if (mView != null && model != null) {
                            mView.refreshUserWorkerInfo(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // ExceptionHandler turns the throwable into the toast text; with no view,
                        // the error is silently dropped.
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }

    /**
     * 删除一条后, 把余下的简历内容整份保存
     */
    @Override
    public void deleteInfo(RequestBody mBody) {
        // Same request, schedulers and error path as saveUserWorkExpress; only the success
        // callback differs.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").saveUserBasicInfo(mBody)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            // Calls refreshDeleteInfo instead of refreshUserWorkerInfo, so the
                            // view can react to a delete differently from a save.
                            mView.refreshDeleteInfo(model);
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
