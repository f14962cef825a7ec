/*
 * Lists work-circle posts in a pull-to-refresh RecyclerView with two sort orders, 20 per page.
 * onLazyInitView wires the adapter, the back-to-top scroll listener and the refresh listener, then
 * starts a refresh. Each refresh or load-more calls requestList with the page it wants, and the
 * callback commits mPage only on success. Switching the sort changes mSort and refreshes, and
 * responses for the old sort are dropped. Publishing is gated by the login-and-bind check;
 * RefreshUrl events carrying this class's two codes open the publish page afterwards.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.platform.CommunityHomeSaysData;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.CommunityFourHomeAdapter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区4.0的“工友圈”：工友的帖子，可按精选、最新排序，下拉刷新、上拉加载；右下角回到顶部，
 * 底部“发话题”要登录并绑定手机（登录回来由 refreshData 接着打开发布页）。
 */
public class SortableTopicsFragment extends BaseFragment {

    /**
     * data may be null in a response; the callback treats that as an empty page.
     */
    static class Result {
        String status;
        String msg;
        List<CommunityHomeSaysData> data;
    }

    /**
     * Sent as the page size and compared with each page's item count; fewer than 20 items turns
     * load-more off.
     */
    private static final int pageSize = 20;
    /**
     * Codes handed to the login-and-bind check for publishing and matched in refreshData.
     */
    private static final int mToLoginPublish = 3080001;
    private static final int mToBindPublish = 3080002;

    @BindView(R.id.tv_choice)
    TextView mTvChoice;
    @BindView(R.id.tv_newest)
    TextView mTvNewest;
    @BindView(R.id.rv_topics)
    RecyclerView mRvTopics;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_home_top)
    ImageView mIvHomeTop;
    @BindView(R.id.rl_select_sort)
    RelativeLayout mRlSelectSort;
    @BindView(R.id.ll_publish_talk)
    LinearLayout mLlPublishTalk;
    @BindView(R.id.ll_bottom_float_content)
    LinearLayout mLlBottomFloatContent;

    private Unbinder unbinder;
    private CommunityFourHomeAdapter mAdapter;
    /** 1 精选，2 最新 */
    private String mSort = "1";
    /**
     * Last page successfully shown. Load-more asks for mPage + 1, and only a successful response
     * moves this value.
     */
    private int mPage = 1;

    protected String getListUrl() {
        return "https://life-api.uat.app-host.example/api/plat/v2/community/workCircleList";
    }

    private String requestTag() {
        return getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sortable_topics, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered with the view and unregistered in onDestroyView, so refreshData receives
        // events only while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false);
        mRvTopics.setLayoutManager(layoutManager);
        mAdapter = new CommunityFourHomeAdapter(mRvTopics);
        mRvTopics.setAdapter(mAdapter);
        // 翻过一屏后才显示回到顶部
        mRvTopics.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Shown once the first visible item is past position 5: position 6 shows the
                // image, and scrolling back to 5 hides it.
                mIvHomeTop.setVisibility(layoutManager.findFirstVisibleItemPosition() > 5 ? View.VISIBLE : View.GONE);
            }
        });
        mRefreshLayout.setTargetView(mRvTopics);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Page 1's success replaces the list; mPage is not reset until that response
                // arrives.
                requestList(1);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // After a failed request for page 3, mPage stays at 2, so the next load-more asks
                // for 3 again.
                requestList(mPage + 1);
            }
        });
        // Colors the tabs for the initial sort before the first refresh.
        showSort();
        mRefreshLayout.startRefresh();
    }

    private void showSort() {
        boolean choice = "1".equals(mSort);
        // The selected order gets color_26c4b6 and the other black, so exactly one tab is
        // highlighted.
        mTvChoice.setTextColor(ContextCompat.getColor(_mActivity, choice ? R.color.color_26c4b6 : R.color.black));
        mTvNewest.setTextColor(ContextCompat.getColor(_mActivity, choice ? R.color.black : R.color.color_26c4b6));
    }

    private void requestList(final int page) {
        // Captured at request time so the callback can tell whether mSort changed while the
        // request was pending.
        final String sort = mSort;
        Uri.Builder builder = Uri.parse(getListUrl()).buildUpon();
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("sort", sort);
        builder.appendQueryParameter("pageNo", String.valueOf(page));
        builder.appendQueryParameter("pageSize", String.valueOf(pageSize));
        TaskHelper<Result, String> task = new TaskHelper<>();
        task.setTask(new JoneBaseRequestTask<>(_mActivity, builder, requestTag(), 0, Result.class));
        task.setCallback(new Callback<Result, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, Result result, String s) {
                // A null refresh layout means unbind has cleared the views. A changed sort means a
                // newer refresh is pending, and that refresh finishes the spinner itself.
                if (mRefreshLayout == null || !sort.equals(mSort)) {
                    return;
                }
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
                // On failure mPage is left unchanged, so a retry asks for the same page.
                if (code != Code.SUCESS) {
                    ToastUtil(Res.getString(R.string.nrtwork_erro));
                    return;
                }
                // A missing result or data array counts as an empty page, which also turns
                // load-more off.
                List<CommunityHomeSaysData> data = result == null || result.data == null ? new ArrayList<CommunityHomeSaysData>() : result.data;
                mPage = page;
                // Page 1 replaces the list, which covers both refreshes and sort switches; every
                // later page is appended.
                if (page == 1) {
                    mAdapter.setData(data);
                } else {
                    mAdapter.addMoreData(data);
                }
                mRefreshLayout.setEnableLoadmore(data.size() >= pageSize);
            }
        });
        task.execute();
    }

    @OnClick({R.id.tv_choice, R.id.tv_newest, R.id.iv_home_top, R.id.ll_publish_talk})
    public void onViewClicked(View view) {
        // Fast repeat taps are ignored for all four controls.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_choice:
            case R.id.tv_newest:
                String sort = view.getId() == R.id.tv_choice ? "1" : "2";
                // Tapping the order already selected does nothing; a new order restarts from page
                // 1 through startRefresh.
                if (!sort.equals(mSort)) {
                    mSort = sort;
                    showSort();
                    mRefreshLayout.startRefresh();
                }
                break;
            case R.id.iv_home_top:
                mRvTopics.scrollToPosition(0);
                break;
            case R.id.ll_publish_talk:
                // When the check returns false, the publish page is not opened here; refreshData
                // opens it once a RefreshUrl arrives with mToLoginPublish or mToBindPublish.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginPublish, mToBindPublish)) {
                    start(PublishCircleFragment.newInstance());
                }
                break;
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Any other code is ignored here.
        switch (refreshUrl.getmValue()) {
            case mToLoginPublish:
            case mToBindPublish:
                start(PublishCircleFragment.newInstance());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Names this class's list requests by the same tag requestList uses, before unbind nulls
        // the views the callback checks.
        MyVolley.cancleQueue(requestTag());
        unbinder.unbind();
    }
}
