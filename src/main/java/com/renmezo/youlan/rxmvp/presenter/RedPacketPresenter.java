/*
 * Loads the daily red packet screen with three independent requests: the top banner, the task list
 * and an agent ID, each sending the caller's map and composed with
 * RequestManager.applyIoSchedulers. They differ in how failure is reported: the banner calls
 * doGetBannerTopExcption with no message, the task list shows an ExceptionHandler toast, and an
 * agent ID failure is dropped without telling the view.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecordList;
import com.renmezo.youlan.mvp.model.enties.platform.RedPacketTask;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.RedPacketContract;
import com.renmezo.youlan.rxmvp.data.model.AgentIdModel;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 每日红包: 顶部广告, 每日任务, 经纪人ID
 */
public class RedPacketPresenter extends BasePresenter<RedPacketContract.View> implements RedPacketContract.Presenter {

    public RedPacketPresenter(Activity activity, RedPacketContract.View view) {
        super(activity, view);
    }

    @Override
    public void getBannerTop(Map<String, String> map) {
        // The AdvResourcePubRecordList is handed whole to refreshBannerTop when mView is set.
        addDisposable(RetrofitClient.getApiService("https://api.example/").getRedPacketTopBanner(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<AdvResourcePubRecordList>() {
                    @Override
                    public void accept(AdvResourcePubRecordList model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshBannerTop(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The banner has its own failure callback instead of a toast, so the view
                        // learns that this particular request failed but is given no error text.
                        if (mView != null) {
                            mView.doGetBannerTopExcption();
                        }
                    }
                }));
    }

    @Override
    public void getRedPacketTask(Map<String, String> parm) {
        // The map is passed unchanged to getRedPacketTask, and a non-null RedPacketTask goes to
        // refreshRedPacketTask.
        addDisposable(RetrofitClient.getApiService("https://api.example/").getRedPacketTask(parm)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<RedPacketTask>() {
                    @Override
                    public void accept(RedPacketTask model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshRedPacketTask(model);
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
    public void requestAgentId(Map<String, String> parm) {
        addDisposable(RetrofitClient.getApiService("https://api.example/").requestAgentId(parm)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<AgentIdModel>() {
                    @Override
                    public void accept(AgentIdModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshAgentId(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // An agent ID failure leaves the view with no refreshAgentId call and no
                    // message; the consumer exists so the error is handled here instead of
                    // reaching RxJava's global error handler.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }
}
