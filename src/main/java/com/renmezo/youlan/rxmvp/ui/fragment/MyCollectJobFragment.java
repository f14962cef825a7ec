/*
 * Shows the user's collected jobs as a paged list with pull-to-refresh and load-more. After lazy
 * init the adapter and refresh layout are set up and an automatic refresh starts. Each gesture
 * sets mIsRefresh and mIndex and then calls getFavoriteJobs, which posts a JSON body through the
 * presenter. The response handler, refreshMyCollctData, reads the same two fields to decide
 * whether to replace or append rows, which refresh state to end and whether the list or blank
 * layout is shown. A MSG_REFRESH event only marks the list stale, and the refresh itself waits
 * until the fragment becomes visible again.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.rxmvp.adapter.JobAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.MyCollectContract;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;
import com.renmezo.youlan.rxmvp.presenter.MyCollectPresenter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.UserBehaviorHabitsUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class MyCollectJobFragment extends BaseMvpFragment<MyCollectPresenter> implements MyCollectContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Built in initJobAdapter and backed by mJobListData; a load-more response appends rows
     * through addMoreData instead of touching the list field directly.
     */
    JobAdapter mJobDataAdapter;
    /**
     * Created in the constructor, so it is non-null before lazy init clears it and hands it to the
     * adapter.
     */
    List<HomeJobDataModel.HomeJobModel> mJobListData;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_blank_layout)
    LinearLayout ll_blank_layout;
    @BindView(R.id.ll_recycle_layout)
    LinearLayout ll_recycle_layout;
    //表示是否是下拉
    private boolean mIsRefresh = true;
    //请求的页码
    private int mIndex = 1;
    /**
     * Sent as the string "20" in every request; it never changes.
     */
    private int pageSize = 20;
    /**
     * Event value that marks the list stale; refreshData compares incoming RefreshUrl values
     * against it.
     */
    public static final int MSG_REFRESH=844601;
    /**
     * Set by the event and cleared in onSupportVisible, but only once a refresh has actually been
     * started.
     */
    private boolean isNeedRefresh=false;
    public static MyCollectJobFragment newInstance() {
        return new MyCollectJobFragment();
    }
    public MyCollectJobFragment() {
        mJobListData = new ArrayList<>();
    }
    @Override
    protected MyCollectPresenter getPresenter() {
        // The presenter gets the host activity and this fragment as its view, so results reach the
        // MyCollectContract.View methods below.
        return new MyCollectPresenter(_mActivity, this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The adapter must exist before initRefresh, because initRefresh ends with startRefresh
        // and the response handler then uses mJobDataAdapter.
        initJobAdapter();
        initRefresh();
    }

    /**
     * 初始化Refresh
     */
    private void initRefresh() {
        // Header and footer heights are in the layout's own units; the max values are how far the
        // user can drag past them.
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        // Refresh and load-more gestures are tracked on the RecyclerView.
        mRefreshLayout.setTargetView(recyclerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mIsRefresh = true;
                // Pull-down always starts again at page 1, and because mIsRefresh is true the
                // response replaces the whole list instead of appending.
                mIndex=1;
                getFavoriteJobs();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // The request asks for the page after mIndex; mIndex advances only on a successful
                // response. After page 3 has loaded, the next load-more asks for pageNo 4.
                getFavoriteJobs();

            }
        });
        // Triggers the first load as if the user had pulled down, so onRefresh runs with page 1.
        mRefreshLayout.startRefresh();
    }
    /**
     * 初始化Adapter
     */
    private void initJobAdapter() {
        // Emptied before the adapter receives it, so a repeated lazy init does not show old rows.
        mJobListData.clear();

        mJobDataAdapter = new JobAdapter(recyclerView, 0, 0,"");
        mJobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                //防止快速重复点击
                if (position < 0) {
                    return;
                }
                // Taps that arrive too soon after the last one are ignored; otherwise the tapped
                // job's type is recorded and its detail page is opened.
                if (!CommonUtils.isFastDoubleClick()) {
                    UserBehaviorHabitsUtil.saveJobName(mJobDataAdapter.getData().get(position).getJobType());
                    // The detail page receives the job id, the work city code under the key
                    // "branchId", and an origin tag.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 55);
                    bundle.putString("jobId", mJobDataAdapter.getData().get(position).getId());
                    bundle.putString("branchId", mJobDataAdapter.getData().get(position).getWorkCityCode());
                    bundle.putString("fromWhere", "HomePage");
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
            }
        });

        // The adapter is given the same list object that refreshMyCollctData later clears and
        // refills.
        mJobDataAdapter.setData(mJobListData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that item changes do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mJobDataAdapter);
    }
    private void getFavoriteJobs() {
        Map<String, String> maps = new HashMap<>();
        maps.put("pageSize", pageSize+"");
        // Example: a pull-down with mIndex at 1 sends pageNo "1".
        maps.put("pageNo", (mIsRefresh ? mIndex : mIndex + 1)+"");
        maps.put("sysUserId", ParamUtils.getUserId());
        maps.put("collectUserType", "1");
        // JSONObject turns every map value into a JSON string, for example
        // {"pageSize":"20","pageNo":"1",...}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(maps).toString());

        // Neither mIsRefresh nor mIndex is changed here, so the response handler sees the values
        // set by the gesture.
        getPresenter().getMyCollctList(body);
    }

    @Override
    public void refreshMyCollctData(HomeJobDataModel myHuntingJobModel) {
        // The bound views are null once the view has been destroyed, and a late response must not
        // touch them.
        if (mRefreshLayout == null) {
            return;
        }
        if (myHuntingJobModel.isSuccess())
        {
            // Only load-more advances the page, and this happens before the rows are checked.
            // Example: mIndex 1, load-more asks for page 2, success sets mIndex to 2.
            if (!mIsRefresh) mIndex += 1;
            // Once data is non-null, getRows() is expected to be non-null as well.
            if (myHuntingJobModel.getData() != null && myHuntingJobModel.getData().getRows().size() > 0)
            {
                if (mIsRefresh) {
                    // A refresh replaces the list, so clearing first stops rows from page 1 being
                    // shown twice.
                    mJobListData.clear();
                    mJobListData.addAll(myHuntingJobModel.getData().getRows());
                    mJobDataAdapter.setData(mJobListData);
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.setEnableLoadmore(true);
                } else {
                    // A non-empty load-more page is appended after the rows already shown.
                    mJobDataAdapter.addMoreData(myHuntingJobModel.getData().getRows());
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.setEnableLoadmore(true);
                }
            }else if (mIsRefresh) {
                // An empty first page clears the rows left from an earlier load, so the blank
                // layout can appear.
                mJobListData.clear();
                mJobDataAdapter.setData(mJobListData);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.setEnableLoadmore(true);
            } else {
                // An empty load-more page keeps the current rows and only ends the footer
                // animation.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.setEnableLoadmore(true);
            }
            // Visibility is decided from the adapter's data after it has been updated, and only on
            // a successful response; a failure leaves the current layout as it is.
            if (mJobDataAdapter==null||(mJobDataAdapter.getData()==null) || (mJobDataAdapter.getData().size()==0)) {
                ll_recycle_layout.setVisibility(View.GONE);
                ll_blank_layout.setVisibility(View.VISIBLE);
            } else {
                ll_recycle_layout.setVisibility(View.VISIBLE);
                ll_blank_layout.setVisibility(View.GONE);
            }
        }
        else if (mIsRefresh) {
            // A failed response only ends the animation; the list and mIndex stay unchanged, so
            // the next load-more asks for the same page again.
            mRefreshLayout.finishRefreshing();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableLoadmore(true);
        }
    }

    @Override
    public void stopResfrshAndLoadMore() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefreshing();
            mRefreshLayout.finishLoadmore();
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_gojob})
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.finish();
                break;
            case R.id.tv_gojob:
                _mActivity.finish();
                // Closes this screen and then posts an event carrying a fixed value for other
                // subscribers.
                EventBus.getDefault().post(new RefreshUrl(744601));

                break;
        }
    }
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Only MSG_REFRESH is handled; any other value passes through without effect.
        switch (refreshUrl.getmValue()) {
            case MSG_REFRESH:
                isNeedRefresh=true;
                break;

        }
    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        //收到刷新消息后，在页面可见时再刷新
        if (isNeedRefresh) {
            // When the layout is gone the flag stays set, so the refresh is tried again the next
            // time the fragment becomes visible.
            if (mRefreshLayout!=null){
                isNeedRefresh=false;
                // Runs through onRefresh, so the list is reloaded from page 1.
                mRefreshLayout.startRefresh();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the requests queued under this tag once the view is gone.
        MyVolley.cancleQueue("getFavoriteJobs");
    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorite_job;
    }
}
