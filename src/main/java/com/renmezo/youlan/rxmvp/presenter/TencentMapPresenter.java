package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.TencentMapContract;
import com.renmezo.youlan.rxmvp.data.model.TencentMapBean;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 腾讯地图逆地址解析
 */
public class TencentMapPresenter extends BasePresenter<TencentMapContract.View> implements TencentMapContract.Presenter {

    public TencentMapPresenter(Activity activity, TencentMapContract.View view) {
        super(activity, view);
    }

    @Override
    public void getAddressAnalysis(Map<String, String> req) {
        addDisposable(RetrofitClient.getApiService("https://apis.map.qq.com/").getAddressAnalysis(req)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<TencentMapBean>() {
                    @Override
                    public void accept(TencentMapBean model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshAddressAnalysis(model);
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
