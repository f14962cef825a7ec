/*
 * Saves one work-hour entry and reports the server's result back to the record-work-time page.
 * saveWorkTime sends the caller's map to editRecordWorkHour, which
 * FullSkySalaryUserWorkTimePresenter also uses for deletion. The map's contents therefore decide
 * which operation the server performs. A success goes to refreshStatus and a failure becomes a
 * toast, both only while mView is non-null.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.FullSkySalaryRecordWorkTimeContract;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 记录工时(type=1)
 */
public class FullSkySalaryRecordWorkTimePresenter extends BasePresenter<FullSkySalaryRecordWorkTimeContract.View> implements FullSkySalaryRecordWorkTimeContract.Presenter {

    public FullSkySalaryRecordWorkTimePresenter(Activity activity, FullSkySalaryRecordWorkTimeContract.View view) {
        super(activity, view);
    }

    @Override
    public void saveWorkTime(Map<String, String> params) {
        // No loading or finally hooks are attached here. Any progress indicator the page shows
        // must be cleared by the page itself, in refreshStatus or in showToast.
        addDisposable(RetrofitClient.getApiService("https://api.example/").editRecordWorkHour(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BasicRequestResult>() {
                    @Override
                    public void accept(BasicRequestResult model) throws Exception {
                        if (mView != null && model != null) {
                            // The raw BasicRequestResult is handed over without inspection.
                            // Deciding whether the save actually succeeded is left to the view.
                            mView.refreshStatus(model);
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
