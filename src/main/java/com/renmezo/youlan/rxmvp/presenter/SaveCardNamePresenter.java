/*
 * Handles the name and ID card form and the salary-query link: saveNameAndIdCard posts the entered
 * data and passes the SaveResultBean to refreshNameAndIdCard, and requestSalaryUrl fetches a
 * LanBeiUrlData for refreshSalaryUrl. The two calls are independent in this class; each sends the
 * caller's map to the API service, registers its subscription with addDisposable, and on failure
 * shows an ExceptionHandler toast and skips the refresh method.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.platform.LanBeiUrlData;
import com.renmezo.youlan.mvp.model.enties.platform.SaveResultBean;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.SaveCardNameContract;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 保存姓名与身份证, 获取工资查询地址
 */
public class SaveCardNamePresenter extends BasePresenter<SaveCardNameContract.View> implements SaveCardNameContract.Presenter {

    public SaveCardNamePresenter(Activity activity, SaveCardNameContract.View view) {
        super(activity, view);
    }

    @Override
    public void saveNameAndIdCard(Map<String, String> data) {
        // The map is forwarded unchanged, and no check of the name or ID number is made here, so
        // any validation is up to the caller.
        addDisposable(RetrofitClient.getApiService("https://api.example/").saveNameAndIdCard(data)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<SaveResultBean>() {
                    @Override
                    public void accept(SaveResultBean model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshNameAndIdCard(model);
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

    /**
     * This presenter does not chain requestSalaryUrl after saveNameAndIdCard; if the link needs
     * the saved data, the view has to wait for refreshNameAndIdCard before calling it.
     */
    @Override
    public void requestSalaryUrl(Map<String, String> data) {
        // The endpoint used is getUserWorkerMonery, and its response is parsed as LanBeiUrlData.
        addDisposable(RetrofitClient.getApiService("https://api.example/").getUserWorkerMonery(data)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<LanBeiUrlData>() {
                    @Override
                    public void accept(LanBeiUrlData model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshSalaryUrl(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Either failure reaches the view only as toast text, and neither refresh
                        // method runs.
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }
}
