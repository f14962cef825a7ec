/*
 * Drives the employee-assistant home screen, which issues up to six independent lookups: assistant
 * info, entry info, interview registration, leaving the company, real-name identity and salary
 * query. Every method has one shape. It builds the service for the shared base URL, passes the
 * caller's string map straight through and composes the shared scheduler transformer. It then
 * routes a non-null bean to a view callback or any Throwable to a toast built by ExceptionHandler.
 * Nothing here cancels an earlier request when a method is called again, so repeated calls can
 * each deliver results in whatever order the responses arrive.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.mvp.model.enties.platform.EmploEntryInfoBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploHelpInfo;
import com.renmezo.youlan.mvp.model.enties.platform.EmploHelpLeaveBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploInterviewBean;
import com.renmezo.youlan.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.renmezo.youlan.mvp.model.enties.platform.UserReallyIdcardBean;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.EmploHelpContract;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 员工助手首页: 助手信息, 入职, 面试登记, 离职, 实名, 工资查询
 */
public class EmploHelpInfoPresenter extends BasePresenter<EmploHelpContract.View> implements EmploHelpContract.Presenter {

    public EmploHelpInfoPresenter(Activity activity, EmploHelpContract.View view) {
        super(activity, view);
    }

    /**
     * Loads the assistant header data and passes the EmploHelpInfo to refreshEmploInfo. The
     * interview lookup below uses that same callback name with a different bean type.
     */
    @Override
    public void setEmploParames(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService("https://api.example/").emploHelpInfo(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<EmploHelpInfo>() {
                    @Override
                    public void accept(EmploHelpInfo model) throws Exception {
                        // Both checks matter. The callback runs whenever the response arrives, by
                        // which time mView may be null, and the bean check keeps refreshEmploInfo
                        // from ever receiving null.
                        if (mView != null && model != null) {
                            mView.refreshEmploInfo(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path reports and stops. There is no retry, and the success
                        // callback is not invoked for this request.
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }

    /**
     * Issues the same emploEntryInfo request and view callback as
     * EmploEntryPresenter.setEmploEntryParames. The two copies share no code, so a change to one
     * is not picked up by the other.
     */
    @Override
    public void setEmploEntryParames(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService("https://api.example/").emploEntryInfo(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<EmploEntryInfoBean>() {
                    @Override
                    public void accept(EmploEntryInfoBean model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshEmploEntryInfo(model);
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
     * Calls refreshEmploInfo with an EmploInterviewBean, so the view needs a refreshEmploInfo
     * overload for that type. Java binds this call by the bean's static type, so changing the
     * parameter type of either overload changes which one this line reaches.
     */
    @Override
    public void setEmploInterviewParames(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService("https://api.example/").emploInterviewInfo(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<EmploInterviewBean>() {
                    @Override
                    public void accept(EmploInterviewBean model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshEmploInfo(model);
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
     * Queries emploLeaveComnpanyInfo and passes the EmploHelpLeaveBean to refreshLeaveCompanyInfo.
     * Errors are reported only by toast, so the view keeps whatever leave state it showed before.
     */
    @Override
    public void setEmploLeaveParames(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService("https://api.example/").emploLeaveComnpanyInfo(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<EmploHelpLeaveBean>() {
                    @Override
                    public void accept(EmploHelpLeaveBean model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshLeaveCompanyInfo(model);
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
     * Requests the real-name identity record through rellayIdcardInfo and passes the
     * UserReallyIdcardBean to refreshRellaynfo. A null bean leaves the view untouched without a
     * toast, so the screen gets no signal at all in that case.
     */
    @Override
    public void setRellayParames(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService("https://api.example/").rellayIdcardInfo(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<UserReallyIdcardBean>() {
                    @Override
                    public void accept(UserReallyIdcardBean model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshRellaynfo(model);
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
     * findGongZi returns a LanBeiSalaryUrl, which is forwarded whole to refreshChaxungongzi. This
     * presenter reads and checks none of its fields.
     */
    @Override
    public void chaxungongzi(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService("https://api.example/").findGongZi(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<LanBeiSalaryUrl>() {
                    @Override
                    public void accept(LanBeiSalaryUrl model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshChaxungongzi(model);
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
