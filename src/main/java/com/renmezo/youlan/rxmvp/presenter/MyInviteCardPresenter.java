/*
 * Saves and reads the recruiter's card through two independent requests on the same api service.
 * Each call subscribes once, registers the subscription with addDisposable, and reports through
 * its own view callback: a BaseModel reply for the save and a RecruiterCardModel reply for the
 * read. Both turn failures into toast text through ExceptionHandler. Neither call shows a progress
 * dialog or gives the view any other failure signal.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.MyInviteCardContract;
import com.renmezo.youlan.rxmvp.data.model.RecruiterCardModel;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

/**
 * 招聘者名片: 保存与读取
 */
public class MyInviteCardPresenter extends BasePresenter<MyInviteCardContract.View> implements MyInviteCardContract.Presenter {

    public MyInviteCardPresenter(Activity activity, MyInviteCardContract.View view) {
        super(activity, view);
    }

    @Override
    public void saveRecruiterCard(RequestBody requestBody) {
        // The caller builds the whole request body and this method adds nothing to it, so every
        // field the card needs must already be in requestBody.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").saveRecruiterCard(requestBody)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshSaveRecruiterCard(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed save produces only a toast, and refreshSaveRecruiterCard is not
                        // called, so the view gets no result object for that attempt.
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }

    @Override
    public void getRecruiterCard(RequestBody requestBody) {
        // Nothing here orders this read against a save, so a read issued right after a save is not
        // guaranteed to reflect it.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").getRecruiterCard(requestBody)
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
}
