/*
 * Job list built on PlatformListFragment and filtered by welfare label, by job category or by city
 * branch. Every public factory goes through create, which stores the list, title and three filter
 * values as arguments. getTitle and appendParams read those arguments back, so they are present
 * whenever a factory built the fragment. appendParams turns them into query parameters with
 * defaults for blanks, and onItemClick opens job detail.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;

import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.HomeGoodjobAdapter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.UserBehaviorHabitsUtil;

import java.util.ArrayList;

/**
 * 好工作列表：按福利标签（包吃包住）、按职位类别、或按城市分站筛的职位。点一条进职位详情（type 55）。
 * list 是补贴城市，随参数带着。
 */
public class HomeGoodJobFragment extends PlatformListFragment<JobDataModel.JobModel> {

    /**
     * These are the argument keys written by create and read back by getTitle and appendParams.
     */
    private static final String LIST = "list";
    private static final String TITLE = "title";
    private static final String JOB_LABEL = "jobLabel";
    private static final String JOB_TYPE = "jobType";
    private static final String BRANCH_ID = "branchId";

    static class Result extends ListResult<JobDataModel.JobModel> {
    }

    /**
     * Unused filters are stored as "", and appendParams treats an empty value as unset.
     */
    private static HomeGoodJobFragment create(ArrayList<String> list, String title, String jobLabel, String jobType, String branchId) {
        Bundle args = new Bundle();
        args.putStringArrayList(LIST, list);
        args.putString(TITLE, title);
        args.putString(JOB_LABEL, jobLabel);
        args.putString(JOB_TYPE, jobType);
        args.putString(BRANCH_ID, branchId);
        HomeGoodJobFragment fragment = new HomeGoodJobFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static HomeGoodJobFragment newInstance(ArrayList<String> list) {
        // Unfiltered form: all three filters are empty and the title is "好工作".
        return create(list, "好工作", "", "", "");
    }

    /** 按福利标签，如“包住”“包吃” */
    public static HomeGoodJobFragment newInstance2(ArrayList<String> list, String label1, String label2) {
        // For label1 "包住" and label2 "包吃", the title is "包吃包住" and jobLabel is "包住,包吃".
        return create(list, label2 + label1, label1 + "," + label2, "", "");
    }

    /** 按职位类别 */
    public static HomeGoodJobFragment newInstance(String typeEnglishName, String typeValue, String typeId, ArrayList<String> list) {
        // typeId wins when it is non-empty. Otherwise typeEnglishName is sent as the job type.
        return create(list, typeValue, "", TextUtils.isEmpty(typeId) ? typeEnglishName : typeId, "");
    }

    /** 按城市分站 */
    public static HomeGoodJobFragment newInstance(String branchId, ArrayList<String> list, String cityName) {
        // The city name becomes the title, and branchId is the only filter set.
        return create(list, cityName, "", "", branchId);
    }

    @Override
    protected String getTitle() {
        return getArguments().getString(TITLE);
    }

    @Override
    protected BGARecyclerViewAdapter<JobDataModel.JobModel> createAdapter(RecyclerView recyclerView) {
        return new HomeGoodjobAdapter(recyclerView);
    }

    @Override
    protected String getListUrl() {
        return "https://life-api.uat.example/rest/job/v4/findJobList";
    }

    @Override
    protected String pageParam() {
        // This endpoint names its paging query parameter pageNumber.
        return "pageNumber";
    }

    @Override
    protected void appendParams(Uri.Builder builder) {
        Bundle args = getArguments();
        // 没指定分站时用当前城市
        String branchId = args.getString(BRANCH_ID);
        // For example, a label or category list with no branchId uses the value saved under
        // "cityCodeSecond".
        builder.appendQueryParameter("branchId", TextUtils.isEmpty(branchId) ? AbSharedUtil.getString(_mActivity, "cityCodeSecond") : branchId);
        // An empty job type is sent as "不限", so the label and branch forms don't narrow by
        // category.
        builder.appendQueryParameter("jobType", TextUtils.isEmpty(args.getString(JOB_TYPE)) ? "不限" : args.getString(JOB_TYPE));
        // The default applies only when the value is missing or null. create always stores at
        // least "", so an empty label is sent as an empty parameter.
        builder.appendQueryParameter("jobLabel", args.getString(JOB_LABEL, ""));
        // Education, salary and sort are fixed here, and no factory changes them.
        builder.appendQueryParameter("education", "不限");
        builder.appendQueryParameter("salarytotal", "0");
        builder.appendQueryParameter("salaryType", "2");
        builder.appendQueryParameter("sort", "0");
    }

    @Override
    protected Class<Result> getResultClass() {
        return Result.class;
    }

    @Override
    protected void onItemClick(JobDataModel.JobModel job, int position) {
        // The job type is recorded before leaving. The detail screen gets the job's own branchId,
        // not the branch this list was filtered by.
        UserBehaviorHabitsUtil.saveJobName(job.getJobType());
        Bundle bundle = new Bundle();
        bundle.putInt("type", 55);
        bundle.putString("jobId", job.getJobId());
        bundle.putString("branchId", job.getBranchId());
        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
    }
}
