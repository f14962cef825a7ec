/*
 * Submits a job comment: postComment forwards the caller's request body to the postComment
 * endpoint, a non-null BaseModel response goes to refreshPostStatus, and a failure becomes a toast
 * through ExceptionHandler. Both callbacks check mView before using it, and the subscription is
 * registered with addDisposable.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.PostCommentContract;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

/**
 * 提交岗位评论
 */
public class PostCommentPresenter extends BasePresenter<PostCommentContract.View> implements PostCommentContract.Presenter {

    public PostCommentPresenter(Activity activity, PostCommentContract.View view) {
        super(activity, view);
    }

    @Override
    public void postComment(RequestBody body) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").postComment(body)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        // The BaseModel is passed on whole, so the view has to read its fields to
                        // decide whether the comment was accepted.
                        if (mView != null && model != null) {
                            mView.refreshPostStatus(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure refreshPostStatus is not called, so any submitting state in
                        // the view is not cleared by this presenter.
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }
}
