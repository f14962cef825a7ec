/*
 * Shows one month's overtime pay in three rows: normal, weekend and holiday. Each row has a rate
 * line, a wage-times-hours line and a "+amount" income line. The month comes in through
 * newInstance and is kept in the arguments. onCreateView inflates and binds the views;
 * onLazyInitView then writes zero placeholders and starts a pull-to-refresh whose onRefresh sends
 * the request. The result returns through detailCallback, which either fills the rows or resets
 * them to zero. onDestroyView unbinds and so nulls the views, which is why the callback checks
 * them before writing.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.model.enties.OvertimeDetailData;
import com.renmezo.youlan.mvp.model.task.OvertimeDetailTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

public class OvertimeDetailFragment extends BaseFragment{
    /**
     * Argument key under which newInstance stores the month and onCreate reads it back.
     */
    private static final String CURRENT_TIME ="CURRENT_TIME";

    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.normal_mutil)
    TextView tv_normalmutil;
    @Bind(R.id.normal_overtime)
    TextView tv_normaldetail;
    @Bind(R.id.normal_income)
    TextView tv_normalincome;
    @Bind(R.id.weekend_mutil)
    TextView tv_weekendmutil;
    @Bind(R.id.weekend_overtime)
    TextView tv_weekenddetail;
    @Bind(R.id.weekend_income)
    TextView tv_weekendincome;
    @Bind(R.id.festival_mutil)
    TextView tv_festivalmutil;
    @Bind(R.id.festival_overtime)
    TextView tv_festivaldetail;
    @Bind(R.id.festival_income)
    TextView tv_festivalincome;
    @Bind(R.id.alllayout)
    LinearLayout alllayout;
    /**
     * Month sent as the monthly query parameter on every refresh; it is set once in onCreate from
     * the arguments.
     */
    private String mCurrentTime;

    /**
     * Create the fragment through this factory, not the constructor. onCreate reads the month from
     * the arguments, and getArguments() returns null for a fragment that never had setArguments
     * called, which would fail there.
     */
    public static OvertimeDetailFragment newInstance(String currentTime) {
        Bundle args = new Bundle();
        OvertimeDetailFragment fragment = new OvertimeDetailFragment();
        args.putString(CURRENT_TIME, currentTime);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentTime = getArguments().getString(CURRENT_TIME);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_overtime_detail, container, false);
        // Binding here fills every @Bind field through the generated binder. Both the lazy init
        // and detailCallback depend on these fields being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
        initRefresh();
    }

    /**
     * Each line formats a zero into its string resource, and each detail line joins two formatted
     * parts with " x ". The failure branch of detailCallback writes the same zero text again, so
     * the two places must change together.
     */
    private void initView() {
        tv_normalmutil.setText(String.format(Res.getString(R.string.overtime_normal_tip),0));
        tv_normaldetail.setText(String.format(Res.getString(R.string.overtime_normal_detail), 0)+" x "+String.format(Res.getString(R.string.time_detail), 0));
        tv_normalincome.setText("+0");
        tv_weekendmutil.setText(String.format(Res.getString(R.string.overtime_weekend_tip),0));
        tv_weekenddetail.setText(String.format(Res.getString(R.string.overtime_weekend_detail), 0)+" x "+String.format(Res.getString(R.string.time_detail), 0));
        tv_weekendincome.setText("+0");
        tv_festivalmutil.setText(String.format(Res.getString(R.string.overtime_festival_tip),0));
        tv_festivaldetail.setText(String.format(Res.getString(R.string.overtime_festival_detail), 0)+" x "+String.format(Res.getString(R.string.time_detail), 0));
        tv_festivalincome.setText("+0");
    }

    /**
     * Sets up the pull-down header over alllayout with load-more turned off. The listener is set
     * before startRefresh so that the refresh started at once calls onRefresh and sends the first
     * request.
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);//越界回弹
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(alllayout);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                requestOvertimeStatisticsDetail(mCurrentTime);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
        mRefreshLayout.startRefresh();
    }

    /**
     * Builds the request URL from the device id, the token and user id read from shared
     * preferences, and the month under "monthly". A TaskHelper runs an OvertimeDetailTask with it
     * and hands the outcome to detailCallback. Each refresh creates a new TaskHelper.
     */
    private void requestOvertimeStatisticsDetail(String time) {
        String mTag ="overtimedetail";
        Uri.Builder builder = Uri.parse("https://api.example/api/platform/v1/calc/overtimeStatistics/getOvertimePay").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("user_id", AbSharedUtil.getString(_mActivity, "uid"));
        builder.appendQueryParameter("monthly",time);
        TaskHelper<OvertimeDetailData,String> taskHelper = new TaskHelper<>();
        // only the path is logged, the query carries the token
        Log.v("dev","builder="+builder.build().getPath());
        taskHelper.setTask(new OvertimeDetailTask(builder,_mActivity,mTag));
        taskHelper.setCallback(detailCallback);
        taskHelper.execute();
    }

    /**
     * This field is created together with the fragment, so it exists before any request is sent.
     * Only onPostExecute does any work.
     */
    Callback<OvertimeDetailData, String> detailCallback = new Callback<OvertimeDetailData, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long count, Object exraData) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, OvertimeDetailData data, String mCacheKey) {
            // The result can arrive after onDestroyView has unbound the views. unbind nulls
            // mRefreshLayout together with the text views, so this single check stops writes to
            // cleared fields.
            if (mRefreshLayout == null) {
                return;
            }
            switch (code){
                // EXCEPTION and FAIL share one branch. It ends the refresh, restores the same zero
                // text as initView so figures from an earlier successful load don't remain, and
                // shows a network-failure toast through VdsAgent.
                case EXCEPTION:
                case FAIL:
                    mRefreshLayout.finishRefreshing();
                    tv_normalmutil.setText(String.format(Res.getString(R.string.overtime_normal_tip),0));
                    tv_normaldetail.setText(String.format(Res.getString(R.string.overtime_normal_detail), 0)+" x "+String.format(Res.getString(R.string.time_detail), 0));
                    tv_normalincome.setText("+0");
                    tv_weekendmutil.setText(String.format(Res.getString(R.string.overtime_weekend_tip),0));
                    tv_weekenddetail.setText(String.format(Res.getString(R.string.overtime_weekend_detail), 0)+" x "+String.format(Res.getString(R.string.time_detail), 0));
                    tv_weekendincome.setText("+0");
                    tv_festivalmutil.setText(String.format(Res.getString(R.string.overtime_festival_tip),0));
                    tv_festivaldetail.setText(String.format(Res.getString(R.string.overtime_festival_detail), 0)+" x "+String.format(Res.getString(R.string.time_detail), 0));
                    tv_festivalincome.setText("+0");
                    Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                    break;
                // On success with null data only the spinner stops, and the rows keep what they
                // showed before.
                case SUCESS:
                    mRefreshLayout.finishRefreshing();
                    if(data!=null){
                        // Each row reads its rate, wage, hours and amount from data.getData(). For
                        // example, wage 20 and hours 3 give a detail line of the formatted wage
                        // 20, then " x ", then the formatted hours 3. The income line is "+"
                        // followed by the amount as string concatenation renders it.
                        tv_normalmutil.setText(String.format(Res.getString(R.string.overtime_normal_tip),data.getData().getOvertimeRateNormally()));
                        tv_normaldetail.setText(String.format(Res.getString(R.string.overtime_normal_detail), data.getData().getOvertimeNormallyWage())+" x "+String.format(Res.getString(R.string.time_detail), data.getData().getOvertimeNormallyHours()));
                        tv_normalincome.setText("+"+data.getData().getOvertimeNormallyAmount());
                        tv_weekendmutil.setText(String.format(Res.getString(R.string.overtime_weekend_tip),data.getData().getOvertimeRateWeekends()));
                        tv_weekenddetail.setText(String.format(Res.getString(R.string.overtime_weekend_detail), data.getData().getOvertimeWeekendsWage())+" x "+String.format(Res.getString(R.string.time_detail), data.getData().getOvertimeWeekendsHours()));
                        tv_weekendincome.setText("+"+data.getData().getOvertimeWeekendsAmount());
                        tv_festivalmutil.setText(String.format(Res.getString(R.string.overtime_festival_tip),data.getData().getOvertimeRateHoliday()));
                        tv_festivaldetail.setText(String.format(Res.getString(R.string.overtime_festival_detail), data.getData().getOvertimeHolidayWage())+" x "+String.format(Res.getString(R.string.time_detail), data.getData().getOvertimeHolidayHours()));
                        tv_festivalincome.setText("+"+data.getData().getOvertimeHolidayAmount());
                    }
                    break;
            }
        }
    };

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Dispatches on the view id. Only the back button is wired to this method, and it forwards
        // to the host activity's onBackPressed.
        switch (view.getId()) {
            case R.id.back:
                _mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // ButterKnife.unbind runs the binder's unbind. After that the fragment holds no view
        // references until onCreateView binds again.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
