/*
 * Backs the bank-card page with three requests: member info with the balance, saving bank-card
 * details, and fetching the address returned as LanBeiVaultOutData for confirming a withdrawal.
 * Each call shows the progress dialog when it subscribes and hides it in doFinally, so the dialog
 * covers the request through success, failure or disposal. Each result goes to its own view
 * callback, and every failure becomes a toast through ExceptionHandler. No call checks the
 * contents of a reply; only a null view or null model stops delivery.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.PerfectBankInfoContract;
import com.renmezo.youlan.rxmvp.data.model.LanBeiVaultOutData;
import com.renmezo.youlan.rxmvp.data.model.MemberInfoModel;
import com.renmezo.youlan.rxmvp.data.model.SaveBankInfoResult;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 完善银行卡信息: 余额查询, 保存银行卡, 确认提现
 */
public class PerfectBankInfoPresenter extends BasePresenter<PerfectBankInfoContract.View> implements PerfectBankInfoContract.Presenter {

    public PerfectBankInfoPresenter(Activity activity, PerfectBankInfoContract.View view) {
        super(activity, view);
    }

    /**
     * isSync不发送, 原样交回页面
     */
    @Override
    public void requestMemberInfo(boolean isSync, Map<String, String> param) {
        // On success the dialog is shown at subscribe, refreshMemberInfo receives the reply, and
        // completion hides the dialog. On an error the toast appears first and the dialog is
        // hidden after it, because doFinally runs once the error consumer has returned.
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestMemberInfo(param)
                .compose(RequestManager.applyIoSchedulers()).doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.showProgressDialog();
                    }
                }).doFinally(() -> {
                    if (mView != null) {
                        mView.hideProgressDialog();
                    }
                })
                .subscribe(new Consumer<MemberInfoModel>() {
                    @Override
                    public void accept(MemberInfoModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshMemberInfo(isSync, model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // ExceptionHandler.handleException turns the throwable into the text
                        // passed to showToast; the dialog is still hidden afterwards by doFinally.
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }

    @Override
    public void saveBankInfo(Map<String, String> param) {
        // Saving uses the same show and hide dialog steps as the member-info request. A failed
        // save reaches the view only as a toast, and refreshSaveBankInfo is not called.
        addDisposable(RetrofitClient.getApiService("https://api.example/").saveBankInfo(param)
                .compose(RequestManager.applyIoSchedulers()).doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.showProgressDialog();
                    }
                }).doFinally(() -> {
                    if (mView != null) {
                        mView.hideProgressDialog();
                    }
                })
                .subscribe(new Consumer<SaveBankInfoResult>() {
                    @Override
                    public void accept(SaveBankInfoResult model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshSaveBankInfo(model);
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
    public void requestLanBeiVaultOutUrl(Map<String, String> param) {
        // The presenter neither reads nor checks the LanBeiVaultOutData reply; any non-null model
        // goes to refreshLanBeiVaultOutUrl unchanged.
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestLanBeiVaultOutUrl(param)
                .compose(RequestManager.applyIoSchedulers()).doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.showProgressDialog();
                    }
                }).doFinally(() -> {
                    // Hiding happens after the success or error consumer has finished, so
                    // refreshLanBeiVaultOutUrl runs while the dialog is still on screen.
                    if (mView != null) {
                        mView.hideProgressDialog();
                    }
                })
                .subscribe(new Consumer<LanBeiVaultOutData>() {
                    @Override
                    public void accept(LanBeiVaultOutData model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshLanBeiVaultOutUrl(model);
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
