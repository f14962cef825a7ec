/*
 * Lists records for the current month, each with clock-up and clock-down times, a date line and a
 * marker for status "1", inside a pull-to-refresh RecyclerView with a close button that goes back.
 * Views come from FullSkySalaryPatchRecordFragment_ViewBinding. onLazyInitView then sets up the
 * refresh layout and adapter and starts a refresh. Each refresh calls getRecordList, which sends a
 * request map to the presenter, and the presenter answers through refreshRecordList and
 * stopRefresh.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.adapter.FullSkySalaryPatchRecordAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.FullskySalaryPatchRecordContract;
import com.renmezo.youlan.rxmvp.data.model.UserRecordItem;
import com.renmezo.youlan.rxmvp.data.model.UserRecordList;
import com.renmezo.youlan.rxmvp.presenter.FullSkySalaryPatchRecordPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：全勤补卡记录
 */
public class FullSkySalaryPatchRecordFragment extends BaseMvpFragment<FullSkySalaryPatchRecordPresenter> implements FullskySalaryPatchRecordContract.View {
    /**
     * Assigned by the ViewBinding class and set back to null by its unbind.
     */
    @BindView(R.id.fl_close)
    FrameLayout mFlClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_activity)
    RecyclerView mRvActivity;
    @BindView(R.id.lin_empty_view)
    LinearLayout mLinEmptyView;
    @BindView(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout mTwinklingRefreshlayout;
    /**
     * Null until initRefresh runs; refreshRecordList writes into it, so no response may be handled
     * before then.
     */
    private FullSkySalaryPatchRecordAdapter mAdapter;

    /**
     * Gives the presenter the host activity and this fragment as its view, so results come back
     * through refreshRecordList, stopRefresh and showToast.
     */
    @Override
    protected FullSkySalaryPatchRecordPresenter getPresenter() {
        return new FullSkySalaryPatchRecordPresenter(_mActivity,this);
    }


    public static FullSkySalaryPatchRecordFragment newInstance() {
        Bundle args = new Bundle();
        FullSkySalaryPatchRecordFragment fragment = new FullSkySalaryPatchRecordFragment();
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
        mTvTitle.setText(Res.getString(R.string.buka_record));
        initRefresh();

    }

    /**
     * Load-more is disabled, so only pull-down refresh is active. The final startRefresh triggers
     * onRefresh and so the first getRecordList.
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mTwinklingRefreshlayout.setHeaderView(headerView);
        mTwinklingRefreshlayout.setFloatRefresh(true);
        mTwinklingRefreshlayout.setEnableOverScroll(false);
        //视觉View高度+.holder的高度（若没有holder则不用加）
        mTwinklingRefreshlayout.setHeaderHeight(100);
        //最大的可见的视觉高度
        mTwinklingRefreshlayout.setMaxHeadHeight(120);
        mTwinklingRefreshlayout.setBottomHeight(40);
        mTwinklingRefreshlayout.setMaxBottomHeight(80);
        mTwinklingRefreshlayout.setTargetView(mRvActivity);
        mTwinklingRefreshlayout.setEnableLoadmore(false);
        //刷新监听
        mTwinklingRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getRecordList();

            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

            }

        });
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity,RecyclerView.VERTICAL,false);
        mRvActivity.setLayoutManager(manager);
        mAdapter = new FullSkySalaryPatchRecordAdapter<UserRecordItem>(mRvActivity, R.layout.adapter_fullskysalary_record) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, UserRecordItem model) {
                if(!TextUtils.isEmpty(model.getClockUpTimeString())){
                    helper.setText(R.id.tv_up_time, DateUtils.getStringByFormatWhth(Long.parseLong(model.getClockUpTimeString())));
                }else {
                    helper.setText(R.id.tv_up_time,"");
                }

                if(!TextUtils.isEmpty(model.getClockDownTimeString())){
                    helper.setText(R.id.tv_dwon_time, DateUtils.getStringByFormatWhth(Long.parseLong(model.getClockDownTimeString())));
                }else {
                    helper.setText(R.id.tv_dwon_time,"");
                }
                // Only the exact string "1" shows img_adopt; null or any other status hides it.
                if(TextUtils.equals(model.getStatus(),"1")){
                    helper.setVisibility(R.id.img_adopt, View.VISIBLE);
                }else {
                    helper.setVisibility(R.id.img_adopt, View.GONE);
                }
                // The date line takes the clock-up time when present and falls back to the
                // clock-down time; with both empty it stays blank.
                String time = "";
                if(!TextUtils.isEmpty(model.getClockUpTimeString())){
                    time = CommonUtils.getStringByFormat(Long.parseLong(model.getClockUpTimeString()),"yyyy-MM-dd") + " " + CommonUtils.getWeekScend(Long.parseLong(model.getClockUpTimeString()));
                }else if(!TextUtils.isEmpty(model.getClockDownTimeString())){
                    time = CommonUtils.getStringByFormat(Long.parseLong(model.getClockDownTimeString()),"yyyy-MM-dd") + " " + CommonUtils.getWeekScend(Long.parseLong(model.getClockDownTimeString()));
                }
                helper.setText(R.id.tv_time,time);
            }

        };

        // The RecyclerView gets the wrapper from getHeaderAndFooterAdapter, while data still goes
        // in through mAdapter.setData.
        mRvActivity.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {


            }
        });

        // Must stay after setAdapter: the refresh leads to a response that refreshRecordList
        // writes into mAdapter.
        mTwinklingRefreshlayout.startRefresh();

    }

    @OnClick(R.id.fl_close)
    public void onViewClicked() {
        // Goes back only when isFastDoubleClick returns false; the binding also wraps this handler
        // in a DebouncingOnClickListener.
        if (!CommonUtil.isFastDoubleClick()) {
            _mActivity.onBackPressed();
        }
    }

    /**
     * Sends the client id, the token stored under "token" and the current year-month to the
     * presenter. Example: Calendar.MONTH 2 becomes 3 and is padded to "03"; MONTH 10 becomes 11
     * and is left as is.
     */
    private void getRecordList() {
        Calendar currentDate = Calendar.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        // Calendar.MONTH is zero-based; pad single-digit months to two digits
        map.put("date", currentDate.get(Calendar.YEAR)+"-"+(currentDate.get(Calendar.MONTH) + 1 < 10 ? "0" + (currentDate.get(Calendar.MONTH) + 1) : (currentDate.get(Calendar.MONTH) + 1)));
        mPresenter.getRecordList(map);
    }

    /**
     * Views change only when the code equals the string "10000"; any other code leaves them as
     * they were. Null or empty data shows the empty view and hides the list while mAdapter keeps
     * its earlier items; otherwise the new list replaces the adapter data.
     */
    @Override
    public void refreshRecordList(UserRecordList userRecordList) {
        if(TextUtils.equals(userRecordList.getCode(),"10000")){
            if(null==userRecordList.getData()||userRecordList.getData().size()==0){
                mLinEmptyView.setVisibility(View.VISIBLE);
                mRvActivity.setVisibility(View.GONE);
            }else {
                mRvActivity.setVisibility(View.VISIBLE);
                mLinEmptyView.setVisibility(View.GONE);
                mAdapter.setData(userRecordList.getData());
            }
        }
    }

    @Override
    public void stopRefresh() {
        // The null check covers a call after unbind has cleared the field, such as a response that
        // arrives once the view is gone.
        if(null!=mTwinklingRefreshlayout){
            mTwinklingRefreshlayout.finishRefreshing();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }
}
