/*
 * Reads the saved job list for a key supplied by the page and returns it to the view within the
 * same call, with no subscription or disposable involved.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.JobBrowserHistoryContract;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;
import com.renmezo.youlan.util.AbSharedUtil;

import java.util.ArrayList;

/**
 * 岗位浏览记录
 */
public class JobBrowserHistoryPresenter extends BasePresenter<JobBrowserHistoryContract.View> implements JobBrowserHistoryContract.Presenter {

    public JobBrowserHistoryPresenter(Activity activity, JobBrowserHistoryContract.View view) {
        super(activity, view);
    }

    /**
     * 浏览记录存在本地(AbSharedUtil, 键由页面给出), 不走网络
     */
    @Override
    public void getJobBrowserHistory(String data) {
        ArrayList<HomeJobDataModel.HomeJobModel> jobs = AbSharedUtil.getJobModelList(mContext, data);
        if (mView != null) {
            // A missing list becomes a new empty ArrayList, so refreshBrowserHistory never
            // receives null and the page can render an empty state directly.
            mView.refreshBrowserHistory(jobs == null ? new ArrayList<HomeJobDataModel.HomeJobModel>() : jobs);
        }
    }
}
