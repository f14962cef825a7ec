/*
 * Shows one user's sign-in records for a month as a pull-to-refresh list, with a year-month picker
 * to change the month. newInstance stores the query month in the arguments, and onLazyInitView
 * reads it, sets the title and month label, then initRefresh builds the refresh layout and adapter
 * and starts a refresh. Each refresh runs getRecordList, which sends the client id, the stored
 * token and the month to the presenter; refreshSignRecordDetail then fills the adapter or shows
 * the empty view. Picking a month replaces mUserQuestData and starts another refresh, so that
 * field is the state shared by the picker and the request.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.renmezo.youlan.rxmvp.contract.FullSkySalarySignRecodDetailedContract;
import com.renmezo.youlan.rxmvp.data.model.UserRecordItem;
import com.renmezo.youlan.rxmvp.data.model.UserRecordList;
import com.renmezo.youlan.rxmvp.presenter.FullSkySalarySignRecodDetailedPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.util.pickview.CustomListener;
import com.renmezo.youlan.util.pickview.OnTimeSelectListener;
import com.renmezo.youlan.util.pickview.OptionsPickerView;
import com.renmezo.youlan.util.pickview.TimePickerBuilder;
import com.renmezo.youlan.util.pickview.TimePickerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FullSkySalarySignRecodDetailedFragment extends BaseMvpFragment<FullSkySalarySignRecodDetailedPresenter> implements FullSkySalarySignRecodDetailedContract.View {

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
     * Month label; clicking it opens the month picker.
     */
    @BindView(R.id.month_tv)
    TextView month_tv;
    /**
     * Adapter for UserRecordItem rows, created in initRefresh and filled in
     * refreshSignRecordDetail.
     */
    private FullSkySalaryPatchRecordAdapter mAdapter;
    private Calendar calendar;

    /**
     * Argument key under which newInstance stores the query month that onLazyInitView reads back.
     */
    private static String USER_DATA = "USER_DATA";
    /**
     * Month sent as the date request parameter: first the argument string, then the picker's
     * yyyy-MM value.
     */
    private String mUserQuestData="";
    private OptionsPickerView pvCustomOptions;
    /**
     * Year-month picker, rebuilt by initCustomTimePicker on every month_tv click before it is
     * shown.
     */
    private TimePickerView pvCustomTime;


    /**
     * Callers pass the query month here; an empty or null string makes onLazyInitView close the
     * screen.
     */
    public static FullSkySalarySignRecodDetailedFragment newInstance(String data) {
        Bundle bundle = new Bundle();
        bundle.putString(USER_DATA,data);
        FullSkySalarySignRecodDetailedFragment fragment = new FullSkySalarySignRecodDetailedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // An empty month closes the screen and shows a failure toast, returning before initRefresh
        // so no request is made. getArguments relies on the fragment having been created through
        // newInstance.
        mUserQuestData = getArguments().getString(USER_DATA);
        if (TextUtils.isEmpty(mUserQuestData)) {
            _mActivity.onBackPressed();
            ToastUtil("查询失败");
            return;
        }
        calendar = Calendar.getInstance();
        month_tv.setVisibility(View.VISIBLE);
        // The label is built from the current clock, not from the passed argument. Calendar months
        // start at 0, so the index is raised by 1 and zero-padded: index 2 gives 03 and index 10
        // gives 11.
        month_tv.setText("本月（" + calendar.get(Calendar.YEAR) + "."
                + (calendar.get(Calendar.MONTH) < 9 ? "0" + (calendar.get(Calendar.MONTH) + 1) : calendar.get(Calendar.MONTH) + 1) +
                ")");
        mTvTitle.setText(Res.getString(R.string.sign_record_detail));

        initRefresh();
    }

    /**
     * Sets up pull-down refresh with load-more turned off, so data is fetched only by a pull or by
     * startRefresh, never by scrolling to the end.
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mTwinklingRefreshlayout.setHeaderView(headerView);
        mTwinklingRefreshlayout.setFloatRefresh(true);
        mTwinklingRefreshlayout.setEnableOverScroll(false);
        mTwinklingRefreshlayout.setHeaderHeight(100);
        mTwinklingRefreshlayout.setMaxHeadHeight(120);
        mTwinklingRefreshlayout.setBottomHeight(40);
        mTwinklingRefreshlayout.setMaxBottomHeight(80);
        mTwinklingRefreshlayout.setTargetView(mRvActivity);
        mTwinklingRefreshlayout.setEnableLoadmore(false);
        // Each pull-down refresh reloads the list for the current mUserQuestData.
        mTwinklingRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getRecordList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false);
        mRvActivity.setLayoutManager(linearLayoutManager);
        // Each row shows the clock-in and clock-out times. An empty time string shows a
        // not-clocked text; otherwise the string is parsed as a long and formatted, so a
        // non-numeric string would throw NumberFormatException.
        mAdapter = new FullSkySalaryPatchRecordAdapter<UserRecordItem>(mRvActivity, R.layout.adapter_fullskysalary_record) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, UserRecordItem model) {
                helper.setText(R.id.tv_up_time, TextUtils.isEmpty(model.getClockUpTimeString()) ? "未打卡(上班卡)" : CommonUtils.getStringByFormat(Long.parseLong(model.getClockUpTimeString()), "yyyy-MM-dd HH:mm") + "(上班卡)");
                helper.setText(R.id.tv_dwon_time, TextUtils.isEmpty(model.getClockDownTimeString()) ? "未打卡(下班卡)" : CommonUtils.getStringByFormat(Long.parseLong(model.getClockDownTimeString()), "yyyy-MM-dd HH:mm") + "(下班卡)");
                // The date heading uses the clock-in time when present, otherwise the clock-out
                // time, and stays empty when both are missing.
                helper.setText(R.id.tv_time, !TextUtils.isEmpty(model.getClockUpTimeString()) ? CommonUtils.getStringByFormat(Long.parseLong(model.getClockUpTimeString()), "yyyy-MM-dd ") + CommonUtils.getWeek(Long.parseLong(model.getClockUpTimeString())) :
                        !TextUtils.isEmpty(model.getClockDownTimeString()) ? CommonUtils.getStringByFormat(Long.parseLong(model.getClockDownTimeString()), "yyyy-MM-dd ") + CommonUtils.getWeek(Long.parseLong(model.getClockDownTimeString())) : "");
                ImageView daka_status_img=(ImageView)helper.getView(R.id.daka_status_img);
                View bottomResourceView= helper.getView(R.id.bottom_resource);
                TextView liyou_tv=(TextView)helper.getView(R.id.liyou_tv);
                // Status "1" hides the reason row. Any other non-empty status shows the reason row
                // only when an operator is set. An empty status clears the image and hides the
                // reason row.
                if(!StringUtils.isEmpty(model.getStatus())){
                    if(model.getStatus().equals("1")){
                        bottomResourceView.setVisibility(View.GONE);
                        daka_status_img.setImageResource(R.mipmap.have_xiao);
                    }else{
                        if(!StringUtils.isEmpty(model.getOperator())){
                            liyou_tv.setVisibility(View.VISIBLE);
                            liyou_tv.setText(model.getOperator());
                            bottomResourceView.setVisibility(View.VISIBLE);
                        }else{
                            liyou_tv.setVisibility(View.GONE);
                            bottomResourceView.setVisibility(View.GONE);
                        }
                        daka_status_img.setImageResource(R.mipmap.wo_xiao);
                    }
                }else{
                    liyou_tv.setVisibility(View.GONE);
                    bottomResourceView.setVisibility(View.GONE);
                    daka_status_img.setImageDrawable(null);
                }
            }
        };
        // The RecyclerView is given the adapter's header-and-footer wrapper rather than mAdapter
        // itself.
        mRvActivity.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

            }


        });

        // Starting the refresh fires onRefresh, which runs the first getRecordList. This call runs
        // last so that mAdapter exists before any result arrives.
        mTwinklingRefreshlayout.startRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalarypatchrecord;
    }

    @OnClick({R.id.fl_close, R.id.month_tv})
    public void onViewClicked(View view) {
        // Repeat clicks that CommonUtil.isFastDoubleClick reports are dropped before the switch.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.month_tv:
                // The picker is rebuilt before each show, so it opens at the current month.
                initCustomTimePicker();
                pvCustomTime.show();
                break;
        }
    }

    /**
     * Builds the request from the client id, the token saved in shared preferences under the key
     * token, and mUserQuestData as date, then hands it to the presenter.
     */
    private void getRecordList() {
        Map<String, String> params = new HashMap<>();
        Calendar.getInstance();
        params.put("clientId", ParamUtils.getClientId());
        params.put("token", AbSharedUtil.getString(_mActivity, "token"));
        params.put("date",  mUserQuestData);
        mPresenter.getSignRecordDetail(params);
    }

    @Override
    public void refreshSignRecordDetail(UserRecordList signInRecord) {
        // Only code 10000 changes the screen; any other code leaves the current list or empty view
        // as it was. Null or empty data shows the empty view and hides the list.
        if (TextUtils.equals(signInRecord.getCode(),"10000")){
            if (signInRecord.getData()!=null&&signInRecord.getData().size()>0) {
                mRvActivity.setVisibility(View.VISIBLE);
                mLinEmptyView.setVisibility(View.GONE);
                mAdapter.setData(signInRecord.getData());
            }else{
                mLinEmptyView.setVisibility(View.VISIBLE);
                mRvActivity.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void stopRefresh() {
        // The binding's unbind nulls this field, so a call after the views are released does
        // nothing.
        if (mTwinklingRefreshlayout != null) {
            mTwinklingRefreshlayout.finishRefreshing();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil(message);
    }

    /**
     * Builds the presenter from the host activity and this view, which implements
     * refreshSignRecordDetail, stopRefresh and showToast.
     */
    @Override
    protected FullSkySalarySignRecodDetailedPresenter getPresenter() {
        return new FullSkySalarySignRecodDetailedPresenter(_mActivity, this);
    }

    /**
     * setType turns on only the year and month wheels, so a pick carries just a year and a month,
     * and the fixed start and end dates bound the range that can be selected.
     */
    private void initCustomTimePicker() {
        pvCustomTime = null;
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1999, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        pvCustomTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // The picked month becomes the new query: a yyyy-MM value is stored as it is and
                // shown as yyyy.MM, then startRefresh reloads the list for that month.
                String upformat = CommonUtils.getStringByFormat(date.getTime(), "yyyy-MM");
                Log.v("TAG", "kevin uptime upformat==" + upformat);
                mUserQuestData = upformat;
                if (upformat.contains("-")) {
                    month_tv.setText(upformat.replace("-","."));
                } else {
                    month_tv.setText(upformat);
                }
                mTwinklingRefreshlayout.startRefresh();
            }
        }).setOutSideCancelable(false).setGravity(Gravity.CENTER)
                .setDate(selectedDate).setRangDate(startDate, endDate).setLayoutRes(R.layout.month_custom_view, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView title = (TextView) v.findViewById(R.id.title);
                        title.setVisibility(View.VISIBLE);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        // Finish calls returnData before dismissing, while cancel only dismisses.
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年  ", "月  ", "日", "时  ", "分  ", "秒")
                .setLineSpacingMultiplier(1.5f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(true)
                .setDividerColor(Color.parseColor("#E5E5E5"))
                .build();
    }
}
