/*
 * Reads the user's resume, and saves either basic profile fields or a new avatar, for the
 * basic-information page. The read goes to getUserResume. Both writes go to the same endpoint,
 * saveUserBasicInfo, and differ only in which view callback receives the BaseModel:
 * refreshSaveBasicInfo for a profile save and updateUserHead for an avatar change. Each of the
 * three requests passes through RequestManager.applyIoSchedulers, is registered with
 * addDisposable, and shows a toast on error. Each calls the view only when mView is non-null.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.MyUserBasicResumeContract;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

/**
 * 基本信息: 读取默认简历, 保存基本信息, 更换头像(头像随简历一起保存)
 */
public class UserBasicResumePresenter extends BasePresenter<MyUserBasicResumeContract.View> implements MyUserBasicResumeContract.Presenter {

    public UserBasicResumePresenter(Activity activity, MyUserBasicResumeContract.View view) {
        super(activity, view);
    }

    @Override
    public void showUserBasicInfo(RequestBody requestBody) {
        // There is no finally hook, so the view hears back only through refreshBasicResumeInfo or
        // a toast.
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
                        }
                    }
                }));
    }

    @Override
    public void saveUserWorkExpress(RequestBody requestBody) {
        // Sends the body to saveUserBasicInfo, the same endpoint that submitUserHead uses, so the
        // RequestBody alone decides which fields are written.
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

    @Override
    public void submitUserHead(RequestBody requestBody) {
        // Same endpoint and reply type as saveUserWorkExpress. Calling both at once sends two
        // independent saves whose replies go to different callbacks and may arrive in either
        // order.
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").saveUserBasicInfo(requestBody)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.updateUserHead(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // A failed avatar save only shows a toast, and updateUserHead is not
                            // called.
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }
}
