/*
 * Shows a broker's commission screen: a header with this month's and overall income figures, and a
 * paged list that mixes reward records (type 0) and commission entries (type 1). onCreateView
 * binds the views, and onLazyInitView then sets up the toolbar, the pull-to-refresh layout and the
 * adapter before starting a refresh. Refresh and load-more both set isRefresh and the page index
 * mIndex, then call getComissionData. That method runs a BrokerCommissionTask whose result arrives
 * in getCallback. The callback either rebuilds mData or appends to it, and it uses mRewardCount to
 * decide whether the reward rows on top must be replaced.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.model.enties.broker.AgentCommissionsBean;
import com.renmezo.youlan.mvp.model.enties.broker.AgentRewardRecordBean;
import com.renmezo.youlan.mvp.model.enties.broker.BrokerCommissionData;
import com.renmezo.youlan.mvp.model.enties.broker.PackageCommissionItemData;
import com.renmezo.youlan.mvp.model.task.BrokerCommissionTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.BrokerCommissionAdapter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.ViewUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

public class BrokerCommissionFragment extends BaseFragment {

    @Bind(R.id.appbar)
    Toolbar mAppbar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @Bind(R.id.tv_transfer_info)
    TextView mTvTransferInfo;
    @Bind(R.id.iv_home_top)
    ImageView mIvHomeTop;
    @Bind(R.id.rl_income_details)
    RelativeLayout mRlIncomeDetails;

    /**
     * Set by the refresh listener before each request and read by the callback to choose between
     * rebuilding the list and appending a page; it starts true because the first load is a
     * refresh.
     */
    private boolean isRefresh = true;
    private BrokerCommissionAdapter mCommissionAdapter;
    private View mHeader;
    /**
     * 本月收益
     */
    private TextView mTvCurrentTotal;
    /**
     * 本月收益详情
     */
    private RelativeLayout mRlCurrentDetailsTitle;
    /**
     * 总收益
     */
    private TextView mTvTotalIncome;
    /**
     * 累计佣金
     */
    private TextView mTvTotalComission;
    /**
     * 累计奖励
     */
    private TextView mTvTotalBonus;

    /**
     * Backing list shared with the adapter, ordered with all type-0 reward rows first and type-1
     * commission rows after them.
     */
    private List<PackageCommissionItemData> mData;
    /**
     * One-based page number sent as "page"; refresh resets it to 1, load-more adds 1, and a failed
     * load-more subtracts 1 again so the next attempt asks for the same page.
     */
    private int mIndex = 1;
    private String mCurrentMonth;
    /**
     * Count of reward rows currently at the top of mData; a load-more response replaces those rows
     * only when it carries more rewards than this.
     */
    private int mRewardCount;

    /**
     * Arguments are an empty bundle; the fragment reads nothing from them.
     */
    public static BrokerCommissionFragment newInstance() {
        Bundle args = new Bundle();
        BrokerCommissionFragment fragment = new BrokerCommissionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_broker_commission, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Order matters: initView and initRefresh need the bound views, and initCommissionAdapter
        // must create mData, mHeader and the adapter before startRefresh leads to a request whose
        // callback writes into them.
        initView();
        initRefresh();
        initCommissionAdapter();
        mRefresh.startRefresh();
    }

    private void initCommissionAdapter() {
        // The adapter starts with an empty mData; later refreshes clear and refill this same list
        // object rather than replacing it.
        mCommissionAdapter = new BrokerCommissionAdapter(mRecyclerView);
        mData = new ArrayList<>();
        mCommissionAdapter.setData(mData);
        final LinearLayoutManager manager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // The header is inflated without a parent and handed to the adapter, which places it above
        // the data rows.
        mHeader = LayoutInflater.from(_mActivity).inflate(R.layout.header_commission_layout, null);
        initHeaderView(mHeader);
        mCommissionAdapter.addHeaderView(mHeader);
        // The wrapper adapter is what the RecyclerView shows, so layout positions count the header
        // as well as the data rows.
        mRecyclerView.setAdapter(mCommissionAdapter.getHeaderAndFooterAdapter());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only when scrolling stops. If the first visible position is 17 or more,
                // the back-to-top button is shown; at 16 or less it is hidden.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        int firstPosition = manager.findFirstVisibleItemPosition();
                        if (firstPosition > 16) {
                            setViewVisable(mIvHomeTop);
                        } else {
                            setViewGone(mIvHomeTop);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Caches the header's income text views for setHeaderData, and makes the prompt and "check
     * monthly" texts open their own fragments on top of this one.
     */
    private void initHeaderView(View view) {
        mTvCurrentTotal = (TextView) view.findViewById(R.id.tv_current_total);
        TextView tvCheckMonthly = (TextView) view.findViewById(R.id.tv_check_monthly);
        mTvTotalIncome = (TextView) view.findViewById(R.id.tv_total_income);
        mTvTotalComission = (TextView) view.findViewById(R.id.tv_total_commission);
        mTvTotalBonus = (TextView) view.findViewById(R.id.tv_total_bonus);
        mRlCurrentDetailsTitle = (RelativeLayout) view.findViewById(R.id.rl_current_details_title);
        TextView tvCommissionPrompt = (TextView) view.findViewById(R.id.tv_commission_prompt);
        tvCommissionPrompt.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                CommissionNoticeFragment fragment = CommissionNoticeFragment.newInstance();
                start(fragment);
            }
        });
        tvCheckMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                BrokerIncomeListFragment fragment = BrokerIncomeListFragment.newInstance();
                start(fragment);
            }
        });
    }

    /**
     * Appends the unit "元" to each amount. The month total comes from the month bean and the other
     * three figures from the overall bean; both must be non-null, which the callback checks before
     * calling.
     */
    private void setHeaderData(BrokerCommissionData.AgentSummaryRewardBean rewardBean, BrokerCommissionData.AgentSummaryRewardMonthBean rewardMonthBean) {
        mTvCurrentTotal.setText(rewardMonthBean.getTotalAmountMonth() + "元");
        mTvTotalIncome.setText(rewardBean.getTotalAmount() + "元");
        mTvTotalComission.setText(rewardBean.getCommissionAmount() + "元");
        mTvTotalBonus.setText(rewardBean.getRewardAmount() + "元");
    }

    private void initView() {
        // The toolbar becomes the activity's action bar, and its navigation icon acts as the back
        // button.
        setHasOptionsMenu(true);
        mAppbar.setNavigationIcon(R.mipmap.menu_back);
        _mActivity.setSupportActionBar(mAppbar);
        mAppbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                _mActivity.onBackPressed();
            }
        });
        mTvTransferInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                start(BrokerWithdrawalsInfoFragment.newInstance(-1));
            }
        });
    }


    private void initRefresh() {
        // Uses a floating progress header with overscroll off. The header can be pulled 100 and at
        // most 120, the footer 40 and at most 80, and the RecyclerView is the scroll target.
        ProgressLayout header = new ProgressLayout(_mActivity);
        mRefresh.setHeaderView(header);
        mRefresh.setFloatRefresh(true);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setHeaderHeight(100);
        mRefresh.setMaxHeadHeight(120);
        mRefresh.setBottomHeight(40);
        mRefresh.setMaxBottomHeight(80);
        mRefresh.setTargetView(mRecyclerView);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always starts again from page 1 and will replace the list.
                isRefresh = true;
                mIndex = 1;
                getComissionData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request; the failure branch of the callback
                // undoes this.
                isRefresh = false;
                mIndex += 1;
                getComissionData();
            }
        });
    }


    /**
     * Builds a GET query from the device id, the stored token and broker_id, the current mIndex as
     * page, and a page size of 20. A new TaskHelper runs a BrokerCommissionTask with it, and the
     * result is delivered to getCallback.
     */
    private void getComissionData() {
        TaskHelper<BrokerCommissionData, String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.jobsite.example/api/agent/v1/reward/findAgentSummaryRewardInfo").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceId(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("agent_id", AbSharedUtil.getString(_mActivity, "broker_id"));
        builder.appendQueryParameter("page", String.valueOf(mIndex));
        builder.appendQueryParameter("size", "20");
        LogJoneUtil.d("builder==", builder.toString());
        taskHelper.setTask(new BrokerCommissionTask(_mActivity, builder, 1));
        taskHelper.setCallback(getCallback);
        taskHelper.execute();
    }

    /**
     * Handles both refresh and load-more results; which one it is comes only from isRefresh as it
     * stands when the response arrives.
     */
    Callback<BrokerCommissionData, String> getCallback = new Callback<BrokerCommissionData, String>() {
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(Code code, Exception e, final BrokerCommissionData resData, String msg) {
            switch (code) {
                case SUCESS:
                    // Nothing is touched until the header exists. mRefresh is set to null by
                    // ButterKnife.unbind in onDestroyView, so a response arriving after the view
                    // is gone changes no views.
                    if (mHeader != null) {
                        // The header figures update only when both summary beans are present;
                        // otherwise the previous values stay.
                        if ((resData.getAgentSummaryReward() != null) && (resData.getAgentSummaryRewardMonth() != null)) {
                            BrokerCommissionData.AgentSummaryRewardBean rewardBean = resData.getAgentSummaryReward();
                            BrokerCommissionData.AgentSummaryRewardMonthBean rewardMonthBean = resData.getAgentSummaryRewardMonth();
                            setHeaderData(rewardBean, rewardMonthBean);
                        }
                        if (mRefresh != null) {
                            // The page counts as non-empty if either the commission list or the
                            // reward list has entries.
                            if (((resData.getAgentCommissions() != null) && (resData.getAgentCommissions().size() > 0) || (resData.getAgentRewardRecordVOs() != null) &&
                                    (resData.getAgentRewardRecordVOs().size() > 0))) {
                                ViewUtils.setViewVisable(mRlCurrentDetailsTitle);
                                // Refresh rebuilds everything: rewards first, then commissions.
                                // For example, 3 rewards and 20 commissions give 23 rows, with the
                                // rewards at positions 0 to 2 and mRewardCount set to 3.
                                if (isRefresh) {
                                    List<AgentCommissionsBean> commissionsBeen = resData.getAgentCommissions();
                                    List<AgentRewardRecordBean> rewardRecordBeen = resData.getAgentRewardRecordVOs();
                                    List<PackageCommissionItemData> addData = new ArrayList<>();
                                    if (rewardRecordBeen != null && rewardRecordBeen.size() > 0) {
                                        mRewardCount = rewardRecordBeen.size();
                                        for (int i = 0; i < rewardRecordBeen.size(); i++) {
                                            PackageCommissionItemData data = new PackageCommissionItemData();
                                            data.setType(0);
                                            data.setObject(rewardRecordBeen.get(i));
                                            addData.add(data);
                                        }
                                    }
                                    if (commissionsBeen != null && commissionsBeen.size() > 0) {
                                        for (int i = 0; i < commissionsBeen.size(); i++) {
                                            PackageCommissionItemData data = new PackageCommissionItemData();
                                            data.setType(1);
                                            data.setObject(commissionsBeen.get(i));
                                            addData.add(data);
                                        }
                                    }
                                    mData.clear();
                                    mData.addAll(addData);
                                    // Auto load-more is turned on only when the page holds more
                                    // than 14 commissions; a page of 14 or fewer is taken as the
                                    // last page.
                                    if (commissionsBeen != null && commissionsBeen.size() > 14) {
                                        mRefresh.setAutoLoadMore(true);
                                    } else {
                                        mRefresh.setAutoLoadMore(false);
                                    }
                                    mCommissionAdapter.setData(mData);
                                    mRefresh.setEnableLoadmore(true);
                                    mRefresh.finishRefreshing();
                                } else {
                                    // Load-more path: the reward rows are refreshed if needed,
                                    // then the new page's commissions are appended.
                                    List<AgentRewardRecordBean> rewardRecordBeen = resData.getAgentRewardRecordVOs();
                                    // Rewards are rebuilt only when the response has more of them
                                    // than are shown. If mRewardCount is 3 and 5 arrive, all
                                    // type-0 rows are removed and the 5 new ones are inserted at
                                    // positions 0 to 4.
                                    if (((rewardRecordBeen != null) && (rewardRecordBeen.size() > 0)) && (rewardRecordBeen.size() > mRewardCount)) {
                                        mRewardCount = rewardRecordBeen.size();
                                        // reward records are replaced and kept at the top of the list
                                        for (int i = mData.size() - 1; i >= 0; i--) {
                                            // The loop walks backwards so that removing a row does
                                            // not shift the indices still to be visited.
                                            if (mData.get(i).getType() == 0) {
                                                mData.remove(i);
                                            }
                                        }
                                        for (int i = 0; i < rewardRecordBeen.size(); i++) {
                                            PackageCommissionItemData data = new PackageCommissionItemData();
                                            data.setType(0);
                                            data.setObject(rewardRecordBeen.get(i));
                                            mData.add(i, data);
                                        }
                                        // A full notify is needed because rows were removed and
                                        // inserted across the whole list.
                                        mCommissionAdapter.notifyDataSetChanged();
                                    }
                                    List<AgentCommissionsBean> agentCommissionsBeen = resData.getAgentCommissions();
                                    List<PackageCommissionItemData> addData = new ArrayList<>();
                                    if ((agentCommissionsBeen != null) && (agentCommissionsBeen.size() > 0)) {
                                        for (int i = 0; i < agentCommissionsBeen.size(); i++) {
                                            PackageCommissionItemData data = new PackageCommissionItemData();
                                            data.setType(1);
                                            data.setObject(agentCommissionsBeen.get(i));
                                            addData.add(data);
                                        }
                                        // A non-empty page is appended through the adapter and
                                        // load-more stays on; an empty commission page ends
                                        // load-more, even if the rewards changed.
                                        mCommissionAdapter.addMoreData(addData);
                                        mRefresh.setEnableLoadmore(true);
                                        mRefresh.finishLoadmore();
                                    } else {
                                        mRefresh.finishLoadmore();
                                        mRefresh.setEnableLoadmore(false);
                                    }
                                }
                            } else {
                                // Neither list had data, so the reward count is reset. A refresh
                                // empties the list and hides the details title, while a load-more
                                // only stops further paging.
                                mRewardCount = 0;
                                if (isRefresh) {
                                    mRefresh.finishRefreshing();
                                    mRefresh.setEnableLoadmore(false);
                                    mData.clear();
                                    mCommissionAdapter.setData(mData);
                                    ViewUtils.setViewGone(mRlCurrentDetailsTitle);
                                } else {
                                    mRefresh.finishLoadmore();
                                    mRefresh.setEnableLoadmore(false);
                                }
                            }
                        }
                    }
                    break;
                case FAIL:
                case EXCEPTION:
                    // FAIL and EXCEPTION are handled alike: a network-error toast, then the
                    // matching refresh or load-more indicator is stopped.
                    Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.error_network), Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                    if (isRefresh) {
                        if (mRefresh != null) {
                            mRefresh.finishRefreshing();
                        }
                    } else {
                        // Undoes the increment made in onLoadMore so that the failed page is
                        // requested again next time.
                        mIndex -= 1;
                        if (mRefresh != null) {
                            mRefresh.finishLoadmore();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onProgressUpdate(int progress, long downloaded, long fileSize, Object extraData) {

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which is why the callback checks mRefresh before using
        // it.
        ButterKnife.unbind(this);
        // Cancels queued requests under this tag so they do not finish after the view is gone.
        MyVolley.cancleQueue("findAgentSummaryRewardInfo");
    }

    @OnClick(R.id.iv_home_top)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_top:
                // Jumps straight to the header at position 0 and hides the button at once, instead
                // of waiting for the scroll listener.
                mRecyclerView.scrollToPosition(0);
                setViewGone(mIvHomeTop);
                break;
        }
    }

    /**
     * Null-tolerant, and it sets the visibility only when it actually changes; setViewGone below
     * works the same way for GONE.
     */
    private void setViewVisable(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void setViewGone(View view) {
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }


}
