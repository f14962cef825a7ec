/*
 * Shows the list of full-day salary payout records with pull-to-refresh. On lazy init it puts the
 * current year in the header and attaches an adapter to the RecyclerView. Each row shows the
 * amount sent, the start–end period and the creation time. It then configures the refresh layout
 * and sends the first request. Requests go through the presenter with the stored token and client
 * id, and the presenter answers through refreshUserReceiveRecord, which stops the refresh header
 * and replaces the rows.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.adapter.FullSkySalaryRecordAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.FullSkySalaryRecordContract;
import com.renmezo.youlan.rxmvp.data.model.UserRecordItem;
import com.renmezo.youlan.rxmvp.data.model.UserRecordList;
import com.renmezo.youlan.rxmvp.presenter.FullSkySalaryRecordPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description 全天工资收发记录
 */
public class FullSkySalaryRecordFragment extends BaseMvpFragment<FullSkySalaryRecordPresenter> implements FullSkySalaryRecordContract.View{


    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.rc_record_recevice)
    RecyclerView mRcRecord;
    @BindView(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout twinkling_refreshlayout;
    private FullSkySalaryRecordAdapter mRecordAdapter;
    /**
     * Set from the device clock in onLazyInitView and used only for the year label; no request
     * carries it.
     */
    private int mYear = 0;
    private int mMonth = 0;


    /**
     * Takes no options, but an empty Bundle is still attached so getArguments() does not return
     * null.
     */
    public static FullSkySalaryRecordFragment newInstance() {
        Bundle bundle = new Bundle();
        FullSkySalaryRecordFragment fragment = new FullSkySalaryRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalary_record;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mTvYear.setText(mYear+ Res.getString(R.string.year));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity,RecyclerView.VERTICAL,false);
        mRcRecord.setLayoutManager(linearLayoutManager);
        // Rows bind UserRecordItem models whose startTime, endTime and createTime are strings of
        // epoch milliseconds; Long.parseLong throws NumberFormatException if any of them is empty
        // or not numeric.
        mRecordAdapter = new FullSkySalaryRecordAdapter<UserRecordItem>(mRcRecord, R.layout.adapter_fullskyrecory_item) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, UserRecordItem model) {
                helper.setText(R.id.tv_send_money, Res.getString(R.string.has_send_s)+model.getChangeValue());
                // Period text is both ends formatted with the month-day pattern and joined by "-".
                helper.setText(R.id.tv_time_anto,
                        CommonUtils.getStringByFormat(Long.parseLong(model.getStartTime()),"MM月dd日")+"-"+CommonUtils.getStringByFormat(Long.parseLong(model.getEndTime()),"MM月dd日"));
                helper.setText(R.id.tv_time,
                        CommonUtils.getStringByFormat(Long.parseLong(model.getCreateTime()),"yyyy-MM-dd HH:mm:ss"));

            }
        };
        mRcRecord.setAdapter(mRecordAdapter);
        initrefresh();
        // The first load is sent directly here, so the list fills without a pull gesture.
        getUserRecordList();
    }

    private void initrefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        twinkling_refreshlayout.setHeaderView(headerView);
        twinkling_refreshlayout.setFloatRefresh(true);
        twinkling_refreshlayout.setEnableOverScroll(false);
        twinkling_refreshlayout.setHeaderHeight(100);
        twinkling_refreshlayout.setMaxHeadHeight(120);
        twinkling_refreshlayout.setBottomHeight(40);
        twinkling_refreshlayout.setMaxBottomHeight(80);
        twinkling_refreshlayout.setTargetView(mRcRecord);
        // Load-more is switched off, so only the pull-down gesture fires; both callbacks reload
        // the same full list because the request carries no paging field.
        twinkling_refreshlayout.setEnableLoadmore(false);
        twinkling_refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getUserRecordList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                getUserRecordList();
            }
        });

    }

    /**
     * Builds the request from the token kept in shared preferences and the client id only, so
     * every call asks for the whole record list.
     */
    private void getUserRecordList(){
        Map<String, String> map = new HashMap<>();
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        map.put("clientId", ParamUtils.getClientId());
        getPresenter().getUserRecordList(map);
    }
    @Override
    protected FullSkySalaryRecordPresenter getPresenter() {
        // Each call constructs a new presenter bound to this fragment and its activity.
        return new FullSkySalaryRecordPresenter(_mActivity,this);
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void refreshUserReceiveRecord(UserRecordList userRecordList) {
        // Called before the payload check so the refresh header closes even when the data is
        // rejected below.
        twinkling_refreshlayout.finishRefreshing();
        // Rows are replaced only when data is non-null and its runtime class is not String;
        // otherwise the rows already shown stay on screen.
        if (userRecordList.getData() != null  && !userRecordList.getData().getClass().getName().equals("java.lang.String")) {
            // Both the adapter and its backing list are emptied before addAll, so a reload
            // replaces the rows instead of appending to them.
            mRecordAdapter.clear();
            mRecordAdapter.getData().clear();
            mRecordAdapter.getData().addAll(userRecordList.getData());
            mRecordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String content) {
        ToastUtil(content);
    }
}
