/*
 * Runs the home-page search with the caller's query map and hands the SearchingResult to the view.
 * The request passes through RequestManager.applyIoSchedulers, then a doFinally hook, then one
 * consumer for the reply and one for errors. The resulting Disposable is registered with
 * addDisposable, and every view call is skipped when mView is null.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.platform.SearchingResult;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.SearchMoreResultContract;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 首页搜索结果
 */
public class SearchMoreResultPresenter extends BasePresenter<SearchMoreResultContract.View> implements SearchMoreResultContract.Presenter {

    public SearchMoreResultPresenter(Activity activity, SearchMoreResultContract.View view) {
        super(activity, view);
    }

    @Override
    public void getSearchingResult(Map<String, String> map) {
        // The whole map goes to requestSearchResult as given, and nothing is added or checked
        // here.
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestSearchResult(map)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    // doFinally fires after success, after an error and on disposal, so the view
                    // gets requestSearchResultFinally once per request, after refreshSearchResult
                    // or the toast.
                    if (mView != null) {
                        mView.requestSearchResultFinally();
                    }
                })
                .subscribe(new Consumer<SearchingResult>() {
                    @Override
                    public void accept(SearchingResult model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshSearchResult(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error only produces a toast; the finally hook above still runs
                        // afterwards.
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }
}
