/*
 * Shows a month's overtime pay summary and lets the user step between months. mCurrentTime holds
 * the selected month as a yyyy-MM string. Lazy init sets it to the current month, writes a
 * first-to-last-day label, and sets up a pull-to-refresh layout whose refresh listener requests
 * that month's statistics. The month buttons change mCurrentTime and restart the refresh, so every
 * data load goes through that listener. The callback then stops the spinner and either shows a
 * failure toast or fills the text views from the response.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.model.enties.OvertimeStatisticsData;
import com.renmezo.youlan.mvp.model.task.OverTimeStatisticsTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class OvertimeStatisticsFragment extends BaseFragment {


    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.alllayout)
    LinearLayout alllayout;
    @Bind(R.id.date)
    TextView tv_date;
    @Bind(R.id.expected_income)
    TextView tv_expectedincome;
    @Bind(R.id.base_allsalary)
    TextView tv_baseallsalary;
    @Bind(R.id.base_salary)
    TextView tv_basesalary;
    @Bind(R.id.overtime_salary)
    TextView tv_overtimesalary;
    @Bind(R.id.base_salarylayout)
    RelativeLayout baseSalarylayout;
    @Bind(R.id.overtime_work_salary)
    RelativeLayout overtimelayout;
    /**
     * Selected month as yyyy-MM. It is sent as the monthly query parameter and passed to the
     * detail screen, and it stays null until onLazyInitView runs.
     */
    private String mCurrentTime;

    public static OvertimeStatisticsFragment newInstance() {
        Bundle args = new Bundle();
        OvertimeStatisticsFragment fragment = new OvertimeStatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_overtime_statistics, container, false);
        // This fills the @Bind fields through the generated binder; they are null before this call
        // and again after onDestroyView unbinds.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mCurrentTime = getYearAndMonth();
        // The label runs from day 01 to the month's last day, so for a leap-year February it ends
        // in -29. A successful response later replaces it with the server's date string.
        tv_date.setText(mCurrentTime + "-01--" + mCurrentTime + "-"+ getDayOfMonth(mCurrentTime));
        initRefresh();
    }

    /**
     * Configures the pull-down header and turns off load-more. It then starts a refresh at once,
     * so the first load needs no user gesture.
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(alllayout);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Every refresh, whether pulled by the user or started in code, reads mCurrentTime
                // at that moment. The month buttons therefore only need to update the field before
                // calling startRefresh.
                requestOvertimeStatisticsInfo(mCurrentTime);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
        mRefreshLayout.startRefresh();
    }

    @OnClick({R.id.back, R.id.pre_month, R.id.next_month, R.id.base_salarylayout, R.id.overtime_work_salary})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                _mActivity.onBackPressed();
                break;
            case R.id.pre_month:
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                    Date d1 = sdf.parse(mCurrentTime);//定义起始日期
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(d1);
                    // Calendar.add carries across the year, so stepping back from month 01 gives
                    // month 12 of the previous year. If parsing fails, the catch skips the update
                    // and the month stays as it was.
                    calendar.add(Calendar.MONTH, -1);
                    String preDate = sdf.format(calendar.getTime());
                    mCurrentTime = preDate;
                    tv_date.setText(mCurrentTime + "-01--" + mCurrentTime + "-"+ getDayOfMonth(mCurrentTime));
                    Toast.makeText(_mActivity, preDate, Toast.LENGTH_SHORT).show();
                    mRefreshLayout.startRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.next_month:
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                    Date d1 = sdf.parse(mCurrentTime);//定义起始日期
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(d1);
                    calendar.add(Calendar.MONTH, 1);
                    String nextDate = sdf.format(calendar.getTime());
                    mCurrentTime = nextDate;
                    tv_date.setText(mCurrentTime + "-01--" + mCurrentTime + "-"+ getDayOfMonth(mCurrentTime));
                    Toast.makeText(_mActivity, nextDate, Toast.LENGTH_SHORT).show();
                    mRefreshLayout.startRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.base_salarylayout:
                start(SalarySettingFragment.newInstance());
                break;
            case R.id.overtime_work_salary:
                // The detail screen gets the currently selected month, so it shows the same month
                // as this summary.
                start(OvertimeDetailFragment.newInstance(mCurrentTime));
                break;


        }
    }
     /**
      * Parses the yyyy-MM string to that month's first day and asks the calendar for the largest
      * valid DATE, which is the number of days in the month. For a null or unparsable string the
      * catch leaves day at 0.
      */
     public static int  getDayOfMonth( String yearandmonth) {
        int day=0;
         try {
             SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
             Date d1 = sdf.parse(yearandmonth);//定义起始日期
             Calendar calendar = Calendar.getInstance();
             calendar.setTime(d1);
             //获取月中的最大天数
             day= calendar.getActualMaximum(Calendar.DATE);
         }catch (Exception e){

         }
         return day;

    }
    /**
     * Formats the current date as yyyy-MM using the default time zone and locale, the same pattern
     * that the month stepping and getDayOfMonth parse.
     */
    private String getYearAndMonth() {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            return sdf.format(new Date());

    }

    Callback<OvertimeStatisticsData, String> statisticsCallback = new Callback<OvertimeStatisticsData, String>() {

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object exraData) {
        }

        @Override
        public void onPostExecute(Code code, Exception e, OvertimeStatisticsData result, String request) {
            // unbind in onDestroyView nulls the view fields, so a response that arrives after the
            // view is gone returns here without touching released views.
            if (mRefreshLayout == null) {
                return;
            }
            // EXCEPTION falls through to FAIL, so both stop the spinner and show the same
            // network-failure toast.
            switch (code) {
                case EXCEPTION:
                case FAIL:
                    mRefreshLayout.finishRefreshing();
                    Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    break;
                case SUCESS:
                    mRefreshLayout.finishRefreshing();
                    // A success without a payload stops the spinner but leaves the previous values
                    // on screen.
                    if (result != null && result.getData() != null) {
                        tv_date.setText(result.getDate());
                        tv_expectedincome.setText(result.getData().getExpectedIncome());
                        // The basic-project value is inserted into a string resource by
                        // String.format, so that resource needs a matching placeholder.
                        tv_baseallsalary.setText(String.format(Res.getString(R.string.all_salary_calc), result.getData().getBasicProject()));
                        tv_basesalary.setText(result.getData().getBaseSalary());
                        tv_overtimesalary.setText(result.getData().getOvertimeAmountSalary());
                    }
                    break;
            }
        }

    };

    /**
     * Adds the device id, the stored token and uid, and the month as query parameters. It then
     * runs the request through a new TaskHelper whose results go to statisticsCallback.
     */
    private void requestOvertimeStatisticsInfo(String time) {
        String Tag = "OvertimeStatistics";
        Uri.Builder builder = Uri.parse("https://api.example/api/platform/v1/calc/overtimeStatistics/overtimeStatistics").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY")
                .appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity))
                .appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"))
                .appendQueryParameter("user_id", AbSharedUtil.getString(_mActivity, "uid"))
                .appendQueryParameter("monthly", time);
        TaskHelper<OvertimeStatisticsData, String> statisticsInfoTaskHelper = new TaskHelper<>();
        // only the path is logged, the query holds the token
        Log.v("devuser","builder=" + builder.build().getPath() );
        statisticsInfoTaskHelper.setTask(new OverTimeStatisticsTask(builder, _mActivity, Tag));
        statisticsInfoTaskHelper.setCallback(statisticsCallback);
        statisticsInfoTaskHelper.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
