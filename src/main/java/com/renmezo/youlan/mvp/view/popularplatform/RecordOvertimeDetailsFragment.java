/*
 * Screen for recording or editing an overtime entry: it inflates its layout, lets ButterKnife fill
 * the fields, and on lazy initialisation sets up the toolbar, marks today as the chosen day and
 * builds the pickers and wheels. Clicks on the bound views arrive at onViewClicked, which
 * highlights the today or other-date tile or opens one of four pop-up pickers.
 * onBackPressedSupport closes any open picker before letting back leave the screen. The pickers
 * are created in initPv, so onViewClicked and onBackPressedSupport rely on onLazyInitView having
 * run first.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.util.DateUtils;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * des:记录（编辑）加班 详情界面
 */

public class RecordOvertimeDetailsFragment extends BaseFragment {

    @Bind(R.id.tv_delete)
    TextView mTvDelete;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_attendance_times)
    TextView mTvAttendanceTimes;
    @Bind(R.id.ll_other_date)
    LinearLayout mLlOtherDate;
    @Bind(R.id.tv_week)
    TextView mTvWeek;
    @Bind(R.id.ll_today)
    LinearLayout mLlToday;
    @Bind(R.id.btn_save)
    Button mBtnSave;
    @Bind(R.id.tv_other_date)
    TextView mTvOtherDate;
    @Bind(R.id.tv_today)
    TextView mTvToday;
    @Bind(R.id.loopView_duration)//加班时长
            LoopView mLoopViewDuration;
    @Bind(R.id.loopView_hour)
    LoopView mLoopViewHour;
    @Bind(R.id.loopView_hour_unit)//小时单位
            LoopView mLoopViewHourUnit;
    @Bind(R.id.loopView_minute)
    LoopView mLoopViewMinute;
    @Bind(R.id.loopView_munite_unit)
    LoopView mLoopViewMuniteUnit;
    @Bind(R.id.ll_attendance_flight)
    LinearLayout mLlAttendanceFlight;
    @Bind(R.id.ll_attendance_duration)
    LinearLayout mLlAttendanceDuration;
    @Bind(R.id.ll_overtime_salary)
    LinearLayout mLlOvertimeSalary;
    /**
     * Pop-up pickers built in initPv; each is opened from onViewClicked and closed from
     * onBackPressedSupport, and they stay null until initPv runs.
     */
    private TimePickerView mPvDate;
    private OptionsPickerView mPvAttendanceFlight;
    private OptionsPickerView mPvAttendanceDur;
    private OptionsPickerView mPvOvertimeSalary;

    public RecordOvertimeDetailsFragment() {
    }

    public static RecordOvertimeDetailsFragment newInstance() {
        RecordOvertimeDetailsFragment fragment = new RecordOvertimeDetailsFragment();
        // The arguments bundle is empty, so the screen takes no input through it.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_record_overtime_details, container, false);
        // Fills every @Bind field through the generated binder; those fields stay null until this
        // call.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields after super has torn down the view; the pickers and toasts built
        // in initPv are not cleared here.
        ButterKnife.unbind(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Runs after the view is bound, so the toolbar and wheel fields are usable; initToolbar
        // and initView go first, and initPv must finish before any click or back press touches the
        // pickers.
        super.onLazyInitView(savedInstanceState);
        initToolbar();
        initView();
        //initialize pickerview
        initPv();
    }

    private void initPv() {
        final Calendar c = Calendar.getInstance();
        final int YEAR = c.get(Calendar.YEAR);
        mPvDate = new TimePickerView(_mActivity, TimePickerView.Type.YEAR_MONTH_DAY);
        // The year wheel spans the hundred years up to now: if the current year is Y it runs from
        // Y-100 to Y, and setTime starts it on the present date.
        mPvDate.setRange(YEAR - 100, c.get(Calendar.YEAR));
        mPvDate.setTime(new Date());
        mPvDate.setCyclic(false);
        mPvDate.setCancelable(true);
        //时间选择后回调
        mPvDate.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                int year = DateUtils.getYear(date);
                int month = DateUtils.getMonth(date);
                int day = DateUtils.getDay(date);

            }
        });

        mPvAttendanceFlight = new OptionsPickerView(_mActivity);
        Resources resources = _mActivity.getResources();
        // Options come from the attendance_flight string array, copied into an ArrayList because
        // setPicker takes a list.
        String[] attendanceFlight = resources.getStringArray(R.array.attendance_flight);
        ArrayList<String> atList = new ArrayList<>(Arrays.asList(attendanceFlight));
        mPvAttendanceFlight.setPicker(atList);
        mPvAttendanceFlight.setCyclic(false);
        mPvAttendanceFlight.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

            }
        });

        mPvAttendanceDur = new OptionsPickerView(_mActivity);
        ArrayList<String> adList = new ArrayList<>();
        // Holds the strings 1 to 24, so picker index 0 is "1" and index 23 is "24".
        for (int k = 1; k <= 24; k++) {
            adList.add(String.valueOf(k));
        }

        mPvAttendanceDur.setPicker(adList);
        mPvAttendanceDur.setCyclic(false);
        mPvAttendanceDur.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

            }
        });

        mPvOvertimeSalary = new OptionsPickerView(_mActivity);
        ArrayList<String> osList = new ArrayList<>();
        osList.add("100元小时");
        osList.add("150元小时");
        osList.add("180元小时");
        mPvOvertimeSalary.setPicker(osList);
        mPvOvertimeSalary.setCyclic(false);
        mPvOvertimeSalary.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

            }
        });

        ArrayList<String> durationList = new ArrayList<>();
        // The duration wheel has a single item, so it stays fixed as a caption beside the hour and
        // minute wheels.
        durationList.add("加班时长      ");
        mLoopViewDuration.setItems(durationList);
        mLoopViewDuration.setInitPosition(0);

        final ArrayList<String> hourList = new ArrayList<>();
        // Hour items are 1 to 24, so the value is index plus one; for example, index 5 shows "6".
        for (int j = 1; j <= 24; j++) {
            hourList.add(String.valueOf(j));
        }

        mLoopViewHour.setItems(hourList);
        mLoopViewHour.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // One Toast is created on first use and reused, so each scroll step replaces its
                // text instead of queueing a new toast per step.
                if (mHourToast == null) {
                    mHourToast = Toast.makeText(_mActivity, hourList.get(index), Toast.LENGTH_SHORT);
                }
                mHourToast.setText(hourList.get(index));
                mHourToast.show();
            }
        });
        mLoopViewHour.setInitPosition(0);

        ArrayList<String> hourUnitList = new ArrayList<>();
        hourUnitList.add("时");
        mLoopViewHourUnit.setItems(hourUnitList);
        mLoopViewHourUnit.setInitPosition(0);

        final ArrayList<String> minuteList = new ArrayList<>();
        // The minute wheel has 31 items, 0 to 30, so its index equals the minute shown.
        for (int j = 0; j <= 30; j++) {
            minuteList.add(String.valueOf(j));
        }

        mLoopViewMinute.setItems(minuteList);
        mLoopViewMinute.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mMinuteToast == null) {
                    mMinuteToast = Toast.makeText(_mActivity, minuteList.get(index), Toast.LENGTH_SHORT);
                }
                mMinuteToast.setText(minuteList.get(index));
                mMinuteToast.show();
            }
        });
        mLoopViewMinute.setInitPosition(0);

        ArrayList<String> minuteUnitList = new ArrayList<>();
        minuteUnitList.add("分");
        mLoopViewMuniteUnit.setItems(minuteUnitList);
        mLoopViewMuniteUnit.setInitPosition(0);

    }

    /**
     * Each toast is created on the first selection in its wheel and shared by later ones; both
     * stay null until then.
     */
    private Toast mHourToast;
    private Toast mMinuteToast;

    private void initView() {
        // Today starts selected, which matches the date picker being set to the current date in
        // initPv.
        setViewToday();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Closes whichever pickers are open. If a picker was closed, the press is consumed;
        // otherwise it is passed to super.
        boolean dismissed = false;
        // Each picker is checked on its own rather than returning at the first match, so if
        // several are open, one press closes them all.
        if (mPvDate.isShowing()) {
            mPvDate.dismiss();
            dismissed = true;
        }
        if (mPvAttendanceFlight.isShowing()) {
            mPvAttendanceFlight.dismiss();
            dismissed = true;
        }
        if (mPvAttendanceDur.isShowing()) {
            mPvAttendanceDur.dismiss();
            dismissed = true;
        }
        if (mPvOvertimeSalary.isShowing()) {
            mPvOvertimeSalary.dismiss();
            dismissed = true;
        }
        // Returning true consumes the press so the screen stays; with no picker open, super
        // handles back.
        if (dismissed) {
            return true;
        }
        return super.onBackPressedSupport();
    }

    @OnClick({R.id.tv_delete, R.id.ll_other_date, R.id.ll_today, R.id.btn_save, R.id.ll_attendance_flight, R.id.ll_attendance_duration, R.id.ll_overtime_salary})
    public void onViewClicked(View view) {
        // The id decides whether a tile is highlighted or a picker is opened; ids with no case
        // here do nothing.
        switch (view.getId()) {
            case R.id.ll_other_date:
                // The highlight changes before the double-click check, so a fast second tap still
                // marks other-date but does not reopen the date picker.
                setViewOther();
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                hideSoftInput();
                mPvDate.show();
                break;
            case R.id.ll_today:
                // Choosing today needs no picker, so only the highlight changes.
                setViewToday();
                break;
            case R.id.ll_attendance_flight:
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                hideSoftInput();
                mPvAttendanceFlight.show();
                break;
            case R.id.ll_attendance_duration:
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                hideSoftInput();
                mPvAttendanceDur.show();
                break;
            case R.id.ll_overtime_salary:
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                hideSoftInput();
                mPvOvertimeSalary.show();
                break;

        }
    }

    /**
     * 设置今日外其他日期为选中状态
     */
    private void setViewOther() {
        // Swaps the two tile backgrounds and text colours; setViewToday is the exact mirror, so
        // any change here needs the same change there to keep exactly one tile marked.
        mLlToday.setBackgroundResource(R.drawable.bg_record_overtime_normal);
        mLlOtherDate.setBackgroundResource(R.drawable.bg_record_overtime_pressed);

        mTvToday.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_333333));
        mTvWeek.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_333333));
        mTvOtherDate.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_26c4b6));
    }

    /**
     * 设置今日为选中状态
     */
    private void setViewToday() {
        mLlToday.setBackgroundResource(R.drawable.bg_record_overtime_pressed);
        mLlOtherDate.setBackgroundResource(R.drawable.bg_record_overtime_normal);

        mTvToday.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_26c4b6));
        mTvWeek.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_26c4b6));
        mTvOtherDate.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_333333));
    }

    private void initToolbar() {
        // The toolbar becomes the activity's action bar before its navigation icon and listener
        // are set.
        _mActivity.setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.menu_back_grey);
        // The navigation icon calls the activity's onBackPressed, the same entry point as the back
        // key.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });

    }
}
