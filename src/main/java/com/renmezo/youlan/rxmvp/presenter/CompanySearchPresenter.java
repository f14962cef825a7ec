/*
 * Searches companies by name using one of two endpoints, chosen by the resource argument. The
 * result goes to refreshSearchCompanyInfo, and errors become a toast via ExceptionHandler.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.platform.SearchCompanyIdBean;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.CompanySearchContract;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 按名称模糊搜公司: resource为"1"搜派遣公司, 其他搜满天星公司
 */
public class CompanySearchPresenter extends BasePresenter<CompanySearchContract.View> implements CompanySearchContract.Presenter {

    public CompanySearchPresenter(Activity activity, CompanySearchContract.View view) {
        super(activity, view);
    }

    @Override
    public void submitSearchParames(Map<String, String> params, String resource) {
        // "1".equals(resource) is null-safe. A resource of "1" picks searchCommonCompany, while
        // "2" or null picks searchMTXCompany. Both return SearchCompanyIdBean, which lets one
        // subscription serve either endpoint.
        Observable<SearchCompanyIdBean> observable = "1".equals(resource)
                ? RetrofitClient.getApiService("https://api.example/").searchCommonCompany(params)
                : RetrofitClient.getApiService("https://api.example/").searchMTXCompany(params);
        addDisposable(observable.compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<SearchCompanyIdBean>() {
                    @Override
                    public void accept(SearchCompanyIdBean model) throws Exception {
                        // Only the view is checked here. The model is forwarded to
                        // refreshSearchCompanyInfo without a null check of its own.
                        if (mView != null) {
                            mView.refreshSearchCompanyInfo(model);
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
