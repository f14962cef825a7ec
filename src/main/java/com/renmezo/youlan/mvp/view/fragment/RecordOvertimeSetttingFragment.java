/*
 * Settings screen for recording overtime: a reminder time chosen as HH:mm, a switch, and rows that
 * open the salary, deduction and profile screens. ButterKnife binds the views in onCreateView and
 * unbinds them in onDestroyView. onLazyInitView then uses those bound views to set up the switch
 * listener and the pull-to-refresh header. Pulling down runs getMyInfo, which reports to
 * myInfoCallback; the callback stores the returned MyInfoData and toggles the profile hint. The
 * profile row passes that stored data to MyInfoFragment, so it is null until a refresh has
 * succeeded.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.model.enties.MyInfoData;
import com.renmezo.youlan.mvp.model.task.getMyInfoTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.switchbutton.SwitchButton;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @desc 记工时设置温馨提示
 */
public class RecordOvertimeSetttingFragment extends BaseFragment {
    @Bind(R.id.toolbar_top)
    Toolbar toolbar;

    @Bind(R.id.switch_button)
    SwitchButton switchButton;

    @Bind(R.id.time)
    TextView tv_alerttime;

    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;

    @Bind(R.id.alllayout)
    LinearLayout alllayout;

    @Bind(R.id.myinfo_perfect)
    TextView tv_infoperfect;

    /**
     * Recreated on each tap of the time row; only the latest picker is kept.
     */
    private TimePickerView mTimePickerView;
    /**
     * Null until a successful refresh returns data, and passed as it stands to MyInfoFragment.
     */
    private MyInfoData myInfoData;

    /**
     * No arguments are set. The profile data is fetched only when the refresh listener calls
     * getMyInfo.
     */
    public static RecordOvertimeSetttingFragment newInstance() {
        return new RecordOvertimeSetttingFragment();

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_overtimesetting, container, false);
        // Binding must happen before onLazyInitView touches the fields; the unbind in
        // onDestroyView pairs with this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.time_layout, R.id.back,
            R.id.salarysetting_layout, R.id.deduct_salarysetting_layout, R.id.myinfo_layout})
    public void onViewClicked(View view) {
        // Two throttle checks apply: this one for every id, and a second one inside each case
        // except back.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.time_layout:
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                mTimePickerView = new TimePickerView(_mActivity, TimePickerView.Type.HOURS_MINS);
                mTimePickerView.setCyclic(true);
                // Starts from the current time. When the label has text, only its hours and
                // minutes are overwritten, so the date and seconds stay current.
                Date date = new Date();
                String time = tv_alerttime.getText().toString().trim();
                if (!TextUtils.isEmpty(time)) {
                    // The label is parsed as hour and minute around a colon, so "08:30" gives hour
                    // 8 and minute 30. Text without a colon makes indexOf return -1 and substring
                    // throw, and non-numeric parts make Integer.valueOf throw
                    // NumberFormatException.
                    String hour = time.substring(0, time.indexOf(":"));
                    String minute = time.substring(time.indexOf(":") + 1, time.length());
                    date.setHours(Integer.valueOf(hour));
                    date.setMinutes(Integer.valueOf(minute));
                }
                mTimePickerView.setTime(date);
                //点击空白处或返回键可以取消
                mTimePickerView.setCancelable(true);
                mTimePickerView.show();
                // A selection writes the time back in HH:mm, so the next tap parses the same
                // format.
                mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        tv_alerttime.setText(getHourAndMinute(date));
                    }
                });
                break;

            case R.id.back:
                // Routes through the activity's back handling rather than popping the fragment
                // directly.
                _mActivity.onBackPressed();
                break;

            case R.id.salarysetting_layout:
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                start(SalarySettingFragment.newInstance());
                break;

            case R.id.deduct_salarysetting_layout:
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                start(DeductSalarySettingFragment.newInstance());
                break;

            case R.id.myinfo_layout:
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // myInfoData may still be null here if no refresh has succeeded yet.
                start(MyInfoFragment.newInstance(myInfoData));

                break;

            default:
                break;
        }

    }

    /**
     * 将Date时间转换成为时分的模式
     */

    private String getHourAndMinute(Date date) {

        // A new formatter is built per call. HH gives 24-hour time, so 2:05 in the afternoon
        // becomes "14:05".
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");

        return format.format(date);

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
        initRefresh();
    }


    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100f);
        mRefreshLayout.setMaxHeadHeight(120f);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        // The pull gesture acts on alllayout. Load-more is disabled, which leaves onLoadMore below
        // as a plain pass-through.
        mRefreshLayout.setTargetView(alllayout);
        mRefreshLayout.setEnableLoadmore(false);
        // A refresh requests the profile; the indicator is closed by finishRefreshing in
        // myInfoCallback.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getMyInfo();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
    }

    /**
     * Adds the device id and the stored token and uid as query parameters, then hands
     * getMyInfoTask to a TaskHelper whose result is delivered to myInfoCallback.
     */
    private void getMyInfo () {
        String Tag = "getMyInfo";
        Uri.Builder builder = Uri.parse("").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token",AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("user_id", AbSharedUtil.getString(_mActivity, "uid"));
        TaskHelper<MyInfoData, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new getMyInfoTask(builder, _mActivity,Tag));
        taskHelper.setCallback(myInfoCallback);
        taskHelper.execute();

    }

    /**
     * Touches bound views, which unbind sets to null after onDestroyView; a reply after that is
     * dropped.
     */
    Callback<MyInfoData, String> myInfoCallback = new Callback<MyInfoData, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long count, Object mFilePath) {
        }

        @Override
        public void onPostExecute(Code code, Exception e, MyInfoData data, String msg) {
            if (mRefreshLayout == null) {
                return;
            }
            // Only SUCESS, FAIL and EXCEPTION are handled. Any other code leaves the refresh
            // indicator open, because only these cases call finishRefreshing.
            switch (code) {
                case SUCESS:
                    mRefreshLayout.finishRefreshing();
                    // A success with null data closes the indicator but keeps the previous
                    // myInfoData and leaves the hint's visibility unchanged.
                    if (data != null) {
                        myInfoData = data;
                        tv_infoperfect.setVisibility(View.GONE);
                    }
                    break;
                case FAIL:
                case EXCEPTION:
                    mRefreshLayout.finishRefreshing();
                    // A failure shows the profile hint again, even though any earlier myInfoData
                    // is kept.
                    tv_infoperfect.setVisibility(View.VISIBLE);
                    Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    //返回键处理
    private void backPressed() {

        //若开关按键为开，则拆分提醒时间
        if (switchButton.isChecked()) {
            String Tvtime1 = tv_alerttime.getText().toString().trim();
            String[] beginTime = Tvtime1.split(":");     //返回开始时间的小时和分钟
        }
    }
    /**
     * backPressed runs first, and the default handling then decides the return value.
     */
    @Override
    public boolean onBackPressedSupport() {
        backPressed();
        return super.onBackPressedSupport();
    }


    private void initView() {
       switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override

            public void onCheckedChanged(CompoundButton button,boolean isChecked) {

            }

        });
    }

    @Override
    public void onDestroyView() {
        // The parent runs first, then the unbind. From here on the bound fields stay null until
        // onCreateView binds them again.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


}
