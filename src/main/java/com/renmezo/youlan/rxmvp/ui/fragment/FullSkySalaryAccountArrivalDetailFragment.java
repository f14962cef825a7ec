/*
 * Shows a fixed list of per-day reward entries that the caller passes in, with no pull-to-refresh
 * and no reloading. newInstance stores the list in the fragment arguments. onLazyInitView reads it
 * back and backs out if it is missing or empty. Otherwise it titles the page from the first
 * entry's clock-up time and calls initRefresh, which disables both pull gestures and gives the
 * same list to an adapter that renders each entry's date and amount.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.adapter.FullSkySalaryPatchRecordAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.data.model.FullSkySalaryAccountAeeivalListChild;
import com.renmezo.youlan.util.CommonUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.io.Serializable;
import java.util.List;

public class FullSkySalaryAccountArrivalDetailFragment extends BaseMvpFragment {

    @BindView(R.id.fl_close)
    FrameLayout mFlClose;
    @BindView(R.id.lin_empty_view)
    LinearLayout mLinEmptyView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_activity)
    RecyclerView mRvActivity;
    @BindView(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout mTwinklingRefreshlayout;

    /**
     * Read from the arguments in onLazyInitView before initRefresh runs, so initRefresh always
     * sees the non-empty list that passed the check there.
     */
    private List<FullSkySalaryAccountAeeivalListChild> mList;
    private FullSkySalaryPatchRecordAdapter mAdapter;
    /**
     * Bundle key that newInstance writes and onLazyInitView reads; both must use the same key.
     */
    private static final String DETAILS = "DETAILS";

    public static FullSkySalaryAccountArrivalDetailFragment newInstance(List<FullSkySalaryAccountAeeivalListChild> list) {

        Bundle args = new Bundle();
        // The cast needs the caller's List implementation to be Serializable (an ArrayList is); a
        // list that is not throws ClassCastException here.
        args.putSerializable(DETAILS, (Serializable) list);
        FullSkySalaryAccountArrivalDetailFragment fragment = new FullSkySalaryAccountArrivalDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalarypatchrecord;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mList = (List<FullSkySalaryAccountAeeivalListChild>) getArguments().getSerializable(DETAILS);
        // A null or empty list closes the page and returns before the title and adapter are
        // touched, so mList.get(0) below never runs on an empty list.
        if (mList == null || mList.size() == 0) {
            _mActivity.onBackPressed();
            return;
        }
        // getClockUpTime is a string that is parsed as epoch milliseconds, and a non-numeric value
        // throws NumberFormatException. The title is the first entry's "yyyy-MM" month, then a
        // literal label, then the text from CommonUtils.getWeekScendThree for the same instant.
        mTvTitle.setText(CommonUtils.getStringByFormat(Long.parseLong(mList.get(0).getClockUpTime()), "yyyy-MM") + "周薪" + CommonUtils.getWeekScendThree(Long.parseLong(mList.get(0).getClockUpTime())));

        initRefresh();
    }

    private void initRefresh() {

        // Both gestures are off because the data arrives through the arguments and no reload path
        // exists.
        mTwinklingRefreshlayout.setEnableLoadmore(false);
        mTwinklingRefreshlayout.setEnableRefresh(false);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRvActivity.setLayoutManager(mLayoutManager);
        // Each row formats the entry's clock-up time twice: once as a full date, and once through
        // getWeekScend in brackets. The amount gets a currency suffix.
        mAdapter = new FullSkySalaryPatchRecordAdapter<FullSkySalaryAccountAeeivalListChild>(mRvActivity, R.layout.adapter_fullskysalary_account_item) {
            @Override
            public void fillItemData(BGAViewHolderHelper viewHolderHelper, int position, FullSkySalaryAccountAeeivalListChild model) {
                viewHolderHelper.setText(R.id.tv_time, CommonUtils.getStringByFormat(Long.parseLong(model.getClockUpTime()), "yyyy年MM月dd日") + "  （" + CommonUtils.getWeekScend(Long.parseLong(model.getClockUpTime())) + ")");
                viewHolderHelper.setText(R.id.tv_money, model.getRewardAmount() + "元");
            }
        };
        // The RecyclerView receives the header/footer wrapper rather than mAdapter itself, so
        // later data changes go through the wrapper.
        mRvActivity.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {

            }
        });
        // The data is set once, after the adapter is attached; nothing changes it afterwards.
        mAdapter.setData(mList);
    }
}
