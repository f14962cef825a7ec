/*
 * Fetches one page of company videos for the view. The request runs through the IO schedulers, and
 * its subscription is registered through addDisposable. The bean or the mapped error text is then
 * passed back to the view, which decides how to show it.
 */
package com.player;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class AutoCompanyPresenter2 extends BasePresenter<AutoCompanyContract2.View> implements AutoCompanyContract2.Presenter {

    public AutoCompanyPresenter2(Activity context, AutoCompanyContract2.View view) {
        super(context, view);
    }
    @Override
    public void setVideoListParames(Map<String, String> params) {
        // The caller builds the params, including page number and size; the base URL is fixed
        // here, so only the params vary between calls.
        addDisposable(RetrofitClient.getApiService("https://life-api.uat.example/").getAutoCompany2(params)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new Consumer<AutoDefaultResumeBean2>() {
                    @Override
                    public void accept(AutoDefaultResumeBean2 bean) throws Exception {
                        // A result reaches the view only when both the view and the bean are
                        // non-null; on success, stopping the refresh indicator is left to
                        // refreshVideoList.
                        if (mView != null) {
                            if(bean != null){
                                mView.refreshVideoList(bean);
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // On failure the error text goes to the view's toast and both refresh and
                        // load-more indicators are stopped, so the list does not stay in a loading
                        // state.
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(e));
                            mView.stopResfrshAndLoadMore();

                        }
                    }
                }));
    }


}
