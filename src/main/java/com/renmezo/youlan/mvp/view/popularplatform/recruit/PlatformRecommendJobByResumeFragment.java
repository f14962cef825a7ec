/*
 * Lists jobs recommended for the stored resume by plugging into PlatformListFragment's paged list.
 * The subclass supplies the title, the row adapter, the endpoint, the page-parameter name, extra
 * query parameters and the result type each page is parsed into. Tapping a row opens the job's
 * detail screen. The fromType chosen at creation lives in the arguments Bundle and is sent with
 * every page request.
 */
package com.renmezo.youlan.mvp.view.popularplatform.recruit;

import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformListFragment;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.HomeGoodjobAdapter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;

/**
 * 简历推荐：按我的简历推荐的职位。fromType 为 1 时从简历页打开（t44），否则从首页（t43）。
 */
public class PlatformRecommendJobByResumeFragment extends PlatformListFragment<JobDataModel.JobModel> {

    private static final String FROM_TYPE = "fromType";

    /**
     * Concrete subclass so getResultClass can hand the base a plain Class object; a parameterized
     * ListResult cannot be written as a class literal.
     */
    static class Result extends ListResult<JobDataModel.JobModel> {
    }

    public static PlatformRecommendJobByResumeFragment newInstance() {
        // Defaults fromType to 0, which the class doc ties to opening from the home page.
        return newInstance(0);
    }

    public static PlatformRecommendJobByResumeFragment newInstance(int fromType) {
        Bundle args = new Bundle();
        args.putInt(FROM_TYPE, fromType);
        PlatformRecommendJobByResumeFragment fragment = new PlatformRecommendJobByResumeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.recommend_job_by_resume);
    }

    @Override
    protected BGARecyclerViewAdapter<JobDataModel.JobModel> createAdapter(RecyclerView recyclerView) {
        return new HomeGoodjobAdapter(recyclerView);
    }

    @Override
    protected String getListUrl() {
        return "https://life-api.uat.example/rest/job/v1/findRecommendJobByResume";
    }

    @Override
    protected String pageParam() {
        return "pageNumber";
    }

    @Override
    protected void appendParams(Uri.Builder builder) {
        // resumeId and branchId are read from shared preferences on every page request, so a
        // changed resume or city takes effect from the next request.
        builder.appendQueryParameter("resumeId", AbSharedUtil.getString(_mActivity, "resumeId"));
        builder.appendQueryParameter("branchId", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));
        // getArguments() is set only by newInstance; an instance built with the bare constructor
        // would hit a NullPointerException here.
        builder.appendQueryParameter(FROM_TYPE, String.valueOf(getArguments().getInt(FROM_TYPE)));
    }

    @Override
    protected Class<Result> getResultClass() {
        return Result.class;
    }

    @Override
    protected void onItemClick(JobDataModel.JobModel job, int position) {
        Bundle bundle = new Bundle();
        // Opens the detail screen as type 55 with the job and branch ids, the same bundle shape
        // PlatformRecommendJobFragment uses.
        bundle.putInt("type", 55);
        bundle.putString("jobId", job.getJobId());
        bundle.putString("branchId", job.getBranchId());
        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
    }
}
