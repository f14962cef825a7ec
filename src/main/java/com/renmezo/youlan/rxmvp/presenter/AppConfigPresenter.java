/*
 * Fetches the app configuration through the service's getHomeBanner call and passes it to the
 * start screen's view. A failure is not shown to the user; instead the configuration step ends
 * through doFinishAppConfig.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.AppConfigContract;
import com.renmezo.youlan.rxmvp.data.model.AppConfigBean;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

/**
 * 获取App配置(开屏图、置灰开关等), 结果交给启动页
 */
public class AppConfigPresenter extends BasePresenter<AppConfigContract.View> implements AppConfigContract.Presenter {

    public AppConfigPresenter(Activity context, AppConfigContract.View view) {
        super(context, view);
    }

    @Override
    public void getAppConfig() {
        // The transformer's type argument is given explicitly here, as
        // RequestManager.<AppConfigBean>applyIoSchedulers().
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/")
                .getHomeBanner()
                .compose(RequestManager.<AppConfigBean>applyIoSchedulers())
                .subscribe(new Consumer<AppConfigBean>() {
                    @Override
                    public void accept(AppConfigBean appConfigBean) throws Exception {
                        // Only mView is checked. The bean is forwarded to refreshAppConfig without
                        // a null check of its own.
                        if (mView != null) {
                            mView.refreshAppConfig(appConfigBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 配置取不到时不提示, 直接进入首页
                        if (mView != null) {
                            mView.doFinishAppConfig();
                        }
                    }
                }));
    }
}
