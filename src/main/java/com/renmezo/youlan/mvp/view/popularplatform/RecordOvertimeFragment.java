/*
 * Shows an overtime timeline screen: a toolbar with back navigation, a settings icon that opens a
 * settings activity, and a pull-to-refresh list whose first row is a summary header. Views are
 * bound in onCreateView, and the rest is set up on lazy init, which ends by starting a refresh.
 * The refresh listener refills the mData list in place and notifies the adapter, which holds that
 * same list. Clicks on the list's header or rows reach the details fragment through the adapter's
 * listener.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.view.activity.RecordOvertimeSettingActivity;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.RecordOvertimeAdapter;
import com.renmezo.youlan.util.CommonUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 工时录入
 */
public class RecordOvertimeFragment extends BaseFragment {

    @Bind(R.id.tv_work_date_interval)
    TextView mTvWorkDateInterval;
    @Bind(R.id.tv_overtime_settings)
    ImageView mTvOvertimeSettings;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.recycler)
    RecyclerView mRecycler;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;

    private RelativeLayout mRlWantRecord;
    private boolean mIsRefresh = true;
    private int mIndex = 1;
    private View mHeaderView;
    private RecordOvertimeAdapter mAdapter;
    private List<String> mData;
    private TextView mTvCurrentIncome;
    private TextView mTvOvertimeIncome;
    private TextView mTvOvertimeTime;
    private TextView mTvAttendanceTimes;

    /**
     * Arguments are set to an empty Bundle, so getArguments() is non-null from the start.
     */
    public static RecordOvertimeFragment newInstance() {
        RecordOvertimeFragment fragment = new RecordOvertimeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_record_overtime,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initToolbar();
        initRefresh();
        initRecycler();
        // Order matters: the refresh listener ends in getOvertimeRecords, which uses mData,
        // mAdapter and mRefreshLayout, so initRefresh and initRecycler must run before this call.
        mRefreshLayout.startRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(mRecycler);
        // A pull-down resets paging to the first page before refetching; a load-more only sets
        // mIsRefresh to false and moves mIndex to the next page.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mIsRefresh = true;
                mIndex = 1;
                //获取数据
                getOvertimeRecords();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                mIndex += 1;
            }
        });
    }

    private void getOvertimeRecords() {
        // The list is cleared and refilled in place rather than replaced, because the adapter
        // keeps the reference it got in initRecycler.
        mData.clear();
        for (int i = 0; i < 5; i++) {
            if (i == 0) {
                // Index 0 holds a blank placeholder because the adapter draws position 0 as the
                // header and never reads its string; indexes 1 to 4 become "1月1日" to "1月4日",
                // giving one header and four timeline rows.
                mData.add(" ");
            } else {
                mData.add("1月" + i + "日");
            }
        }
        mAdapter.notifyDataSetChanged();
        // finishRefreshing ends the pull-down animation that startRefresh or the user's pull
        // began.
        mRefreshLayout.finishRefreshing();
    }

    private void initRecycler() {
        mData = new ArrayList<>();
        mHeaderView = LayoutInflater.from(_mActivity).inflate(R.layout.header_record_overtime, null);
        initHeaderView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, OrientationHelper.VERTICAL, false);
        mRecycler.setLayoutManager(layoutManager);
        // mData is passed by reference so getOvertimeRecords can update rows through it; the third
        // argument is the text the header shows as current income.
        mAdapter = new RecordOvertimeAdapter(_mActivity, mData, "8888");
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnClickOvertimeDetailsListener(new RecordOvertimeAdapter.OnClickOvertimeDetailsListener() {
            @Override
            public void onClickOvertimeDetails() {
                //跳转到查看详情页面
                start(RecordOvertimeDetailsFragment.newInstance());
            }
        });
    }

    private void initHeaderView() {
    }

    private void initToolbar() {
        _mActivity.setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.menu_back_grey);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is first reported to the GrowingIO agent, then treated as a back
                // press.
                VdsAgent.onClick(this, v);
                _mActivity.onBackPressed();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the @Bind fields are null, so view code run after this point would find
        // them null until the next onCreateView.
        ButterKnife.unbind(this);
    }



    @OnClick(R.id.tv_overtime_settings)
    public void onViewClicked(View view) {
        // Only the settings icon is routed here; the fast-double-click check keeps a quick repeat
        // tap from opening the settings activity twice.
        switch (view.getId()) {
            case R.id.tv_overtime_settings:
                //跳转到设置页面
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(_mActivity, RecordOvertimeSettingActivity.class));
                }
                break;

        }
    }
}
