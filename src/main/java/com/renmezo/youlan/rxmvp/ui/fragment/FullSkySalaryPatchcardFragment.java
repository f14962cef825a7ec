/*
 * Drives a calendar screen where the user looks through a month's clock records and requests a
 * missed clock-up, clock-down or both for a selected day. On lazy init it limits the selectable
 * days by the current weekday, builds the yes/no night-shift picker and asks the presenter for the
 * month's records. refreshUserSignInfo then files the records by day of month, draws day markers
 * and decides whether the submit button shows. Selecting a day resets the picked times and fills
 * the up/down rows from that day's record, and the time picker writes mDateUp or mDateDown and
 * sets matching flags. The submit click uses the remaining count, the day and those flags to
 * choose replenishType, and sumbitBuka merges recorded and picked times into the request; a
 * success reply refetches the month.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.FullSkySalaryPatchcardContract;
import com.renmezo.youlan.rxmvp.data.Intermediatekey.UserSaveStatus;
import com.renmezo.youlan.rxmvp.data.model.FullSkySignList;
import com.renmezo.youlan.rxmvp.data.model.FullskySalarySignList;
import com.renmezo.youlan.rxmvp.presenter.FullSkySalaryPatchcardPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.DensityUtil;
import com.renmezo.youlan.util.GioUtil;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.renmezo.youlan.util.pickview.CustomListener;
import com.renmezo.youlan.util.pickview.OnOptionsSelectListener;
import com.renmezo.youlan.util.pickview.OnTimeSelectListener;
import com.renmezo.youlan.util.pickview.OptionsPickerBuilder;
import com.renmezo.youlan.util.pickview.OptionsPickerView;
import com.renmezo.youlan.util.pickview.TimePickerBuilder;
import com.renmezo.youlan.util.pickview.TimePickerView;
import com.renmezo.youlan.witgets.dialog.FullSkySalaryCenterDialog;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the contract's view for its presenter and as the listener for calendar select, year,
 * month and month-hidden events, all of which are registered on mCalendarView in onLazyInitView.
 */
public class FullSkySalaryPatchcardFragment extends BaseMvpFragment<FullSkySalaryPatchcardPresenter> implements FullSkySalaryPatchcardContract.View,
        CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnMonthHiddenListener {


    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_save)
    ImageView mImgSave;
    @BindView(R.id.tv_ye)
    TextView mTvYe;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.fl_save)
    FrameLayout mFlSave;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    /**
     * Month of the displayed or selected day, 1 to 12 as the zero padding below assumes; it is
     * used with mYear to build the request month and the padded date texts.
     */
    private int mMonth;
    @BindView(R.id.img_arrow)
    ImageView mImgArrow;
    /**
     * Day of month of the selected day; it is compared with mCalendarView.getCurDay() to refuse
     * requests for the current day number and with each record's creation day to pick the record
     * shown.
     */
    private int mDay;
    @BindView(R.id.tv_deta)
    TextView mTvDeta;
    @BindView(R.id.rl_content)
    LinearLayout rlContent;
    @BindView(R.id.img_go)
    RelativeLayout mImgGo;
    @BindView(R.id.img_next)
    RelativeLayout mImgNext;
    @BindView(R.id.img_one)
    ImageView mImgOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.img_three)
    ImageView mImgThree;
    @BindView(R.id.tv_up_time_h)
    TextView mTvUpTimeH;
    @BindView(R.id.tv_down_time)
    TextView mTvDownTime;
    @BindView(R.id.tv_down_time_h)
    TextView mTvDownTimeH;
    @BindView(R.id.tv_up_time)
    TextView mTvUpTime;
    @BindView(R.id.img_two)
    ImageView mImgTwo;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.img_close)
    ImageView mImgClose;
    @BindView(R.id.fl_close)
    FrameLayout mFlClose;
    /**
     * Year of the displayed month, set at init and on month change; onCalendarSelect does not
     * update it.
     */
    private int mYear;
    /**
     * Night-shift options, index 0 "否" and index 1 "是", so the option picker's options1 index maps
     * straight onto mChooseYe.
     */
    private ArrayList<String> mListChoose;
    /**
     * Rebuilt by initCustomTimePicker on every up/down row click, so its allowed day always
     * follows the latest mTimeYe and mChooseYe.
     */
    private TimePickerView pvCustomTime;
    private OptionsPickerView pvCustomOptions;
    /**
     * Night-shift choice: "是" moves the clock-down picker to the following day and sends
     * isNightShift "2". It is reset to "否" whenever a day is selected.
     */
    private String mChooseYe = "否";
    /**
     * Tells the shared time-picker callback whether to store into mDateUp (true) or mDateDown
     * (false); it is set just before the picker is built.
     */
    private boolean isUpTime;
    /**
     * Milliseconds of the selected calendar day, the base for the time picker's allowed day and
     * for the night-shift clock-down date.
     */
    private Long mTimeYe;
    /**
     * Calendar markers for the loaded month, keyed by each marker Calendar's toString(); rebuilt
     * on every accepted records reply and looked up again to decide the submit button.
     */
    private Map<String, Calendar> mapDate = new HashMap<String, Calendar>();
    /**
     * Picked clock-down time in milliseconds, where 0 means nothing picked; sumbitBuka refuses
     * that when the record has no down time. The year, month, day and out-of-range callbacks all
     * clear it, as they do mDateUp.
     */
    private Long mDateDown = 0L;
    private Long mDateUp = 0L;
    /**
     * Records of the loaded month keyed by day number as a string, for example "7", so the lookup
     * ignores month and year; a second record on the same day replaces the first.
     */
    private Map<String, FullSkySignList> mUserSingData = new HashMap<>();
    /**
     * Only the time-picker callback sets these flags and onCalendarSelect clears them; together
     * they decide replenishType on submit.
     */
    private boolean isChoolseDwonTime;
    private boolean isChoolseUpTime;

    @BindView(R.id.tv_title_scrollow)
    TextView tvTitleScrow;
    @BindView(R.id.rl_down_time)
    RelativeLayout rl_down_time;
    @BindView(R.id.rl_up_time)
    RelativeLayout rl_up_time;
    @BindView(R.id.btn_sumbit)
    Button mBtnSumbit;
    @BindView(R.id.rl_choose_ye)
    RelativeLayout mRlChooseYe;
    @BindView(R.id.tv_deta_year)
    TextView mTvDetaYear;
    /**
     * Record of the selected day, or null when it has none; sumbitBuka takes already recorded
     * times from it instead of picked ones.
     */
    private FullSkySignList currentFullSkySignList = null;
    @BindView(R.id.tv_surplus_number)
    TextView mTvSurplusNumber;
    /**
     * Set on submit: "1" when only the up time is picked, "2" when only the down time is, "3" when
     * both are.
     */
    private String replenishType;
    /**
     * Bounds of the selectable range split into year, month and day by setCalendarViewRange and
     * reused by showCalendarRangeToast to rebuild date strings.
     */
    private int patchMinYear;
    private int patchMinMonth;
    private int patchMinDay;
    private int patchMaxYear;
    private int patchMaxMonth;
    private int patchMaxDay;

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // Runs once when the fragment is first shown: it records an analytics event keyed by user
        // id, then sets up the title bar with the record icon.
        super.onLazyInitView(savedInstanceState);
        //根据uid来统计人数
        Map<String, String> map = new HashMap<>();
        map.put("uid", ParamUtils.getUserId());
        GioUtil.trackEvent("mtx_reclkin", map);


        mTvTitle.setText(Res.getString(R.string.fullskysalary));
        mImgSave.setVisibility(View.VISIBLE);
        mImgSave.setImageResource(R.mipmap.icon_sign_record);

        // Shrinks the record icon to a 16dp square; the changed params are set back on the view so
        // the new size is applied.
        ViewGroup.LayoutParams layoutParams = mImgSave.getLayoutParams();
        layoutParams.height = DensityUtil.dip2px(_mActivity, 16);
        layoutParams.width =  DensityUtil.dip2px(_mActivity, 16);

        mImgSave.setLayoutParams(layoutParams);
        mTvTips.setText(Res.getString(R.string.buka_record));
        //监听当前选中的日期
        mCalendarView.setOnCalendarSelectListener(this);
        //监听月份和年份切换
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnMonthHiddenListener(this);

        // The calendar's current day becomes the first selection; getUserSignList at the end reads
        // mYear and mMonth, so these must be set before it runs.
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        mDay = mCalendarView.getCurDay();
        Log.v("TAG", "kevin onLazyInitView mYear=" + mYear + " mMonth=" + mMonth + " mDay=" + mDay);
        setCalendarViewRange();
        mTvDetaYear.setText(mYear + "年");
        mTvDeta.setText(mMonth + "月");

        // initCustomOptionPicker passes this list to setPicker, so it must be filled first.
        mListChoose = new ArrayList<>();
        mListChoose.add("否");
        mListChoose.add("是");
        initCustomOptionPicker();
        getUserSignList();
    }

    /**
     * Lets the calendar select only days from a weekday-dependent look-back up to now. The
     * look-back for week values 1 to 7 is 6, 7, 8, 9, 3, 4 and 5 days; for example week 3 gives a
     * minimum of now minus 8 × 86,400,000 = 691,200,000 ms.
     */
    private void setCalendarViewRange() {
        long currentTimeInMillis = System.currentTimeMillis();
        //根据当前时间补卡
        int week = DateUtils.getCurrentWeekday();
        Log.v("TAG", "kevin  week==" + week);
        long milsecond = 0; //计算最小可补卡的基准时间
        if (week == 1) {
            milsecond = 6 * 24 * 60 * 60 * 1000L;
        } else if (week == 2) {
            milsecond = 7 * 24 * 60 * 60 * 1000L;
        } else if (week == 3) {
            milsecond = 8 * 24 * 60 * 60 * 1000L;
        } else if (week == 4) {
            milsecond = 9 * 24 * 60 * 60 * 1000L;
        } else if (week == 5) {
            milsecond = 3 * 24 * 60 * 60 * 1000L;
        } else if (week == 6) {
            milsecond = 4 * 24 * 60 * 60 * 1000L;
        } else if (week == 7) {
            milsecond = 5 * 24 * 60 * 60 * 1000L;
        }

        // The upper bound is the current moment, so later days fall outside the range.
        long patchMaxTime = currentTimeInMillis;
        //星期不在1-7之间时最小时间为0
        long patchMinTime = milsecond > 0 ? currentTimeInMillis - milsecond : 0;
        // Both bounds are split into fields because setRange takes separate year, month and day
        // values.
        patchMaxYear = DateUtils.getYear(new Date(patchMaxTime));
        patchMaxMonth = DateUtils.getMonth(new Date(patchMaxTime));
        patchMaxDay = DateUtils.getDay(new Date(patchMaxTime));
        patchMinYear = DateUtils.getYear(new Date(patchMinTime));
        patchMinMonth = DateUtils.getMonth(new Date(patchMinTime));
        patchMinDay = DateUtils.getDay(new Date(patchMinTime));
        Log.v("TAG", "kevin patchMaxYear==" + patchMaxYear + "  patchMaxMonth==" + patchMaxMonth + " patchMaxDay==" + patchMaxDay
                + " patchMinYear=" + patchMinYear + " patchMinMonth==" + patchMinMonth + "  patchMinDay==" + patchMinDay);
        //设置可以补卡的日期
        mCalendarView.setRange(patchMinYear, patchMinMonth, patchMinDay,
                patchMaxYear, patchMaxMonth, patchMaxDay);
    }

    /**
     * Requests the records of the month in mYear/mMonth, with the date parameter padded to
     * yyyy-MM, so month 3 gives "-03" and month 11 gives "-11". The records come back through the
     * contract callback refreshUserSignInfo.
     */
    private void getUserSignList() {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", ParamUtils.getClientId());
        params.put("token", AbSharedUtil.getString(_mActivity, "token"));
        if (mMonth < 10) {
            params.put("date", mYear + "-0" + mMonth);
        } else {
            params.put("date", mYear + "-" + mMonth);
        }
        // getPresenter() builds a new presenter on every call, whereas sumbitBuka uses mPresenter.
        getPresenter().getUserSignInfo(params);
    }


    @OnClick({R.id.fl_close, R.id.img_go, R.id.img_next, R.id.rl_down_time,
            R.id.rl_up_time, R.id.btn_sumbit, R.id.fl_save, R.id.rl_choose_ye, R.id.img_warring})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_warring:
                if (CommonUtil.isFastDoubleClick()) return;
                // Reuses the shared tip dialog with a second text; switchfrom 6 hides its image
                // because only 1 shows it.
                showDialogTips(Res.getString(R.string.tips_daka_number),Res.getString(R.string.tips_shichang),2,6);
                break;
            case R.id.fl_close:
                if (CommonUtil.isFastDoubleClick()) return;
                _mActivity.onBackPressed();
                break;
            case R.id.fl_save:
                if (CommonUtil.isFastDoubleClick()) return;
                start(FullSkySalaryPatchRecordFragment.newInstance());
                break;
            case R.id.img_go:
                if (CommonUtil.isFastDoubleClick()) return;
                mCalendarView.scrollToPre();
                break;
            case R.id.img_next:
                if (CommonUtil.isFastDoubleClick()) return;
                mCalendarView.scrollToNext();
                break;
            case R.id.rl_choose_ye:
                if (!CommonUtil.isFastDoubleClick() && !pvCustomOptions.isShowing()) {
                    pvCustomOptions.show();
                }
                break;
            case R.id.rl_down_time:
                if (CommonUtil.isFastDoubleClick()) return;
                isUpTime = false;
                // The picker is rebuilt after isUpTime is set, so its callback and its allowed day
                // match the tapped row.
                initCustomTimePicker();
                pvCustomTime.show();
                break;
            case R.id.rl_up_time:
                if (CommonUtil.isFastDoubleClick()) return;
                isUpTime = true;
                initCustomTimePicker();
                pvCustomTime.show();
                break;
            case R.id.btn_sumbit:
                if (CommonUtil.isFastDoubleClick()) return;
                // Submission stops when no records reply was accepted yet or the remaining count
                // is 0 or less; a count that is not an integer makes parseInt throw
                // NumberFormatException.
                if (mSignList == null || mSignList.getData() == null || Integer.parseInt(mSignList.getData().getShengyu()) <= 0) {
                    ToastUtil(Res.getString(R.string.no_shegnyu));
                    return;
                }
                // Only the day number is compared with the calendar's current day, so a selected
                // day with that number is refused.
                if (mDay == mCalendarView.getCurDay()) {
                    ToastUtil(Res.getString(R.string.not_buka));
                    return;
                }
                if (TextUtils.isEmpty(mChooseYe)) {
                    ToastUtil(Res.getString(R.string.please_choose_ye));
                    return;
                }
                //根据uid来统计人数
                Map<String, String> map = new HashMap<>();
                map.put("uid", ParamUtils.getUserId());
                GioUtil.trackEvent("mtx_reclkin_submitbtn", map);
                // With both times picked, DateUtils.getDistanceTime returning true rejects the
                // pair before type "3" is set; with one picked the type names that side, and with
                // neither the request stops here.
                if (isChoolseDwonTime && isChoolseUpTime) {
                    if (DateUtils.getDistanceTime(mDateDown, mDateUp)) {
                        ToastUtil(Res.getString(R.string.please_choose_ok_time));
                        return;
                    }
                    replenishType = "3";
                } else if (isChoolseUpTime && !isChoolseDwonTime) {
                    replenishType = "1";
                } else if (!isChoolseUpTime && isChoolseDwonTime) {
                    replenishType = "2";
                } else {
                    ToastUtil("请选择上下班时间");
                    return;
                }
                sumbitBuka();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalary_patchcard;
    }

    @Override
    protected FullSkySalaryPatchcardPresenter getPresenter() {
        // Creates a fresh presenter bound to the activity and this view each time it is called.
        return new FullSkySalaryPatchcardPresenter(_mActivity, this);
    }

    @Override
    public void onYearChange(int year) {
        // Drops any picked times; no records are refetched here.
        mDateDown = 0L;
        mDateUp = 0L;
    }

    //用户更改月份成功后回调此方法
    @Override
    public void onMonthChange(int year, int month) {
        // Switches to the new month, clears picked times and refetches; mDay keeps its old value,
        // so refreshUserSignInfo fills the rows for that same day number in the new month.
        mMonth = month;
        mYear = year;
        mTvDeta.setText(mMonth + "月");
        mDateDown = 0L;
        mDateUp = 0L;
        getUserSignList();
    }

    //日期不能选择的回调
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        // Explains why the tapped day can't be used, then clears the day's record and picked times
        // so a later submit carries nothing from an earlier day.
        showCalendarRangeToast(calendar);
        currentFullSkySignList = null;
        mDateDown = 0L;
        mDateUp = 0L;
    }

    /**
     * Parses both dates as yyyy-MM-dd and returns DateUtils.getGapInMillis between them; unpadded
     * parts such as "-3-5" still parse, and a parse failure is printed and leaves the result at 0.
     */
    private long calInMillis(String start, String end) {
        long inMillis = 0;
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date startDate = myFmt.parse(start);
            Date endDate = myFmt.parse(end);
            inMillis = DateUtils.getGapInMillis(startDate, endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return inMillis;
    }

    /**
     * Builds unpadded date strings for the minimum, the maximum and the tapped day and chooses the
     * message by the signs of two gaps: a negative gap from the minimum gives out_tips_along,
     * otherwise a gap from the maximum of 0 or more gives out_tips, and any other case shows
     * nothing.
     */
    private void showCalendarRangeToast(Calendar calendar) {
        Log.v("TAG", "kevin showCalendarRangeToast year==" + calendar.getYear() + " getMonth==" + calendar.getMonth() + " getday==" + calendar.getDay());

        String patchMinString = patchMinYear + "-" + patchMinMonth + "-" + patchMinDay;
        String patchMaxString = patchMaxYear + "-" + patchMaxMonth + "-" + patchMaxDay;
        String clickTimeString = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        long patchMisToClick = calInMillis(patchMinString, clickTimeString);
        long patchClickToMax = calInMillis(patchMaxString, clickTimeString);
        if (patchMisToClick < 0) {
            ToastUtil(Res.getString(R.string.out_tips_along));
        } else if (patchClickToMax >= 0) {
            ToastUtil(Res.getString(R.string.out_tips));
        }
    }


    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Each selection starts clean: month, day, picked times, flags and the night-shift choice
        // are reset before the day's record is looked up, so nothing picked for another day can be
        // submitted.
        mMonth = calendar.getMonth();
        mDay = calendar.getDay();
        Log.d("mday===", mDay + "");
        mDateDown = 0L;
        mDateUp = 0L;
        isChoolseDwonTime = false;
        isChoolseUpTime = false;
        mChooseYe = "否";

        mTimeYe = calendar.getTimeInMillis();
        // The range toast is shown only when isClick is true.
        if (isClick) {
            showCalendarRangeToast(calendar);
        }
        currentFullSkySignList = null; //每次切换一天就是为空
        String selectDay = String.valueOf(calendar.getDay());
        if (mUserSingData != null) {
            FullSkySignList signlistObject = mUserSingData.get(selectDay);
            if (signlistObject != null) {
                currentFullSkySignList = signlistObject; //更改当前选中的那一天的数据
                // Submit shows while either time is missing, and each time row stays tappable only
                // while its own time is missing; the night-shift row stays tappable while either
                // one is missing.
                mBtnSumbit.setVisibility(TextUtils.isEmpty(signlistObject.getClockUpTimeString()) || TextUtils.isEmpty(signlistObject.getClockDownTimeString()) ? View.VISIBLE : View.GONE);
                if (TextUtils.isEmpty(signlistObject.getClockUpTimeString())) {
                    rl_up_time.setClickable(true);
                } else {
                    rl_up_time.setClickable(false);
                }
                if (TextUtils.isEmpty(signlistObject.getClockDownTimeString())) {
                    rl_down_time.setClickable(true);
                } else {
                    rl_down_time.setClickable(false);
                }
                if (TextUtils.isEmpty(signlistObject.getClockUpTimeString()) || TextUtils.isEmpty(signlistObject.getClockDownTimeString())) {
                    mRlChooseYe.setClickable(true);
                } else {
                    mRlChooseYe.setClickable(false);
                }


                // When a time is missing, each recorded side shows its date and HH:mm, while a
                // missing side shows please_choose with the selected day padded, e.g. month 3 day
                // 7 as YYYY-03-07.
                if (TextUtils.isEmpty(signlistObject.getClockUpTimeString())
                        || TextUtils.isEmpty(signlistObject.getClockDownTimeString())) { //此时说明打卡有问题
                    mTvYe.setText("否");
                    if (!TextUtils.isEmpty(signlistObject.getClockDownTimeString())) { //首先判断下班是否补卡 --真正设置的是去补卡的下班时间
                        mTvDownTime.setText(CommonUtils.getStringByFormat(Long.parseLong(signlistObject.getClockDownTimeString()), "yyyy-MM-dd"));
                        mTvDownTimeH.setText(TextUtils.isEmpty(signlistObject.getClockDownTimeString()) ? Res.getString(R.string.please_choose) : CommonUtils.getStringByFormat(Long.parseLong(signlistObject.getClockDownTimeString()), "HH:mm"));
                    } else { //说明下班也需要补卡----用户下班打卡异常
                        mTvDownTimeH.setText(Res.getString(R.string.please_choose));
                        mTvDownTime.setText(mYear + "-" + (mMonth < 10 ? "0" + mMonth : mMonth) + "-" + (mDay < 10 ? "0" + mDay : mDay));
                    }
                    //判断上班是否补卡--真正设置的是要补卡的上班时间
                    if (!TextUtils.isEmpty(signlistObject.getClockUpTimeString())) { //首先判断好上班时间
                        mTvUpTime.setText(CommonUtils.getStringByFormat(Long.parseLong(signlistObject.getClockUpTimeString()), "yyyy-MM-dd"));
                        mTvUpTimeH.setText(TextUtils.isEmpty(signlistObject.getClockUpTimeString()) ? Res.getString(R.string.please_choose) : CommonUtils.getStringByFormat(Long.parseLong(signlistObject.getClockUpTimeString()), "HH:mm"));
                    } else {
                        mTvUpTimeH.setText(Res.getString(R.string.please_choose));
                        mTvUpTime.setText(mYear + "-" + (mMonth < 10 ? "0" + mMonth : mMonth) + "-" + (mDay < 10 ? "0" + mDay : mDay));
                    }
                } else {
                    //真正设置代表的是已经补卡的数据
                    if (!DateUtils.isLikeDay(Long.parseLong(signlistObject.getClockUpTimeString()), Long.parseLong(signlistObject.getClockDownTimeString()))) {
                        mTvYe.setText("是");
                    } else {
                        mTvYe.setText("否");
                    }
                    mTvDownTime.setText(CommonUtils.getStringByFormat(Long.parseLong(signlistObject.getClockDownTimeString()), "yyyy-MM-dd"));
                    mTvDownTimeH.setText(TextUtils.isEmpty(signlistObject.getClockDownTimeString()) ? Res.getString(R.string.please_choose) : CommonUtils.getStringByFormat(Long.parseLong(signlistObject.getClockDownTimeString()), "HH:mm"));
                    mTvUpTime.setText(CommonUtils.getStringByFormat(Long.parseLong(signlistObject.getClockUpTimeString()), "yyyy-MM-dd"));
                    mTvUpTimeH.setText(TextUtils.isEmpty(signlistObject.getClockUpTimeString()) ? Res.getString(R.string.please_choose) : CommonUtils.getStringByFormat(Long.parseLong(signlistObject.getClockUpTimeString()), "HH:mm"));
                }
            } else {
                // With no record, the current day number keeps the submit button hidden and the
                // rows locked, while any other day opens all rows and shows submit.
                if (mCalendarView != null && mDay == mCalendarView.getCurDay()) {
                    mBtnSumbit.setVisibility(View.GONE);
                    rl_up_time.setClickable(false);
                    rl_down_time.setClickable(false);
                    mRlChooseYe.setClickable(false);
                } else {
                    mBtnSumbit.setVisibility(View.VISIBLE);
                    rl_up_time.setClickable(true);
                    rl_down_time.setClickable(true);
                    mRlChooseYe.setClickable(true);
                }
                mTvUpTime.setText(mYear + "-" + (mMonth < 10 ? "0" + mMonth : mMonth) + "-" + (mDay < 10 ? "0" + mDay : mDay));
                mTvUpTimeH.setText(Res.getString(R.string.please_choose));
                mTvDownTime.setText(mYear + "-" + (mMonth < 10 ? "0" + mMonth : mMonth) + "-" + (mDay < 10 ? "0" + mDay : mDay));
                mTvDownTimeH.setText(Res.getString(R.string.please_choose));
                mTvYe.setText(Res.getString(R.string.please_choose));
            }
        }
    }

    @Override
    public void onMonthChange(boolean isHidden) {
        // Swaps the swipe hint text and arrow icon according to isHidden, then rewrites the month
        // label from mMonth.
        if (isHidden) {
            tvTitleScrow.setText("下滑");
            mImgArrow.setImageResource(R.mipmap.icon_down_scrollw);
        } else {
            tvTitleScrow.setText("上滑");
            mImgArrow.setImageResource(R.mipmap.icon_up_srcoll);
        }
        mTvDeta.setText(mMonth + "月");
    }


    /**
     * Last accepted records reply; the submit check reads its remaining count, and a "10002" reply
     * does not replace it.
     */
    FullskySalarySignList mSignList;

    @Override
    public void refreshUserSignInfo(FullskySalarySignList signList) {
        // Code "10002" only shows user_exper and keeps the previous state. Otherwise the reply is
        // stored and, when it has data, the remaining count is shown, both maps are rebuilt from
        // the record list and the submit button is decided for mDay.
        if (signList.getCode().equals("10002")) {
            ToastUtil(Res.getString(R.string.user_exper));
            return;
        } else {
            mSignList = signList;
            if (signList.getData() != null) {
                mTvSurplusNumber.setText(String.format(Res.getString(R.string.surplus_number), signList.getData().getShengyu()));
                if (mUseerSignList != null) {
                    mUseerSignList.clear();
                }
                mUseerSignList = signList.getData().getRecordList();
                mapDate.clear();
                mUserSingData.clear();
                if (mUseerSignList != null && mUseerSignList.size() > 0) {
                    for (int i = 0; i < mUseerSignList.size(); i++) {
                        // Each record is filed under the day number of its createTime; that same
                        // day number decides whether the record fills the time rows for the
                        // selected mDay.
                        mUserSingData.put(String.valueOf(CommonUtils.getDay(Long.parseLong(mUseerSignList.get(i).getCreateTime()))), mUseerSignList.get(i));
                        long time = Long.parseLong(mUseerSignList.get(i).getCreateTime());
                        if (mDay == CommonUtils.getDay(Long.parseLong(mUseerSignList.get(i).getCreateTime()))) { //展示当前点击的这天的数据
                            if (!TextUtils.isEmpty(mUseerSignList.get(i).getClockUpTimeString()) && !TextUtils.isEmpty(mUseerSignList.get(i).getClockDownTimeString())){
                                if (!DateUtils.isLikeDay(Long.parseLong(mUseerSignList.get(i).getClockUpTimeString()), Long.parseLong(mUseerSignList.get(i).getClockDownTimeString()))) {
                                    mTvYe.setText("是");
                                } else {
                                    mTvYe.setText("否");
                                }
                                mTvUpTime.setText(CommonUtils.getStringByFormat(Long.parseLong(mUseerSignList.get(i).getClockUpTimeString()), "yyyy-MM-dd"));
                                mTvUpTimeH.setText(TextUtils.isEmpty(mUseerSignList.get(i).getClockUpTimeString()) ? Res.getString(R.string.please_choose) : CommonUtils.getStringByFormat(Long.parseLong(mUseerSignList.get(i).getClockUpTimeString()), "HH:mm"));
                                mTvDownTime.setText(CommonUtils.getStringByFormat(Long.parseLong(mUseerSignList.get(i).getClockDownTimeString()), "yyyy-MM-dd"));
                                mTvDownTimeH.setText(TextUtils.isEmpty(mUseerSignList.get(i).getClockDownTimeString()) ? Res.getString(R.string.please_choose) : CommonUtils.getStringByFormat(Long.parseLong(mUseerSignList.get(i).getClockDownTimeString()), "HH:mm"));
                            }else{
                                mTvYe.setText(Res.getString(R.string.please_choose));
                                if (!TextUtils.isEmpty(mUseerSignList.get(i).getClockUpTimeString())){
                                    mTvUpTime.setText(CommonUtils.getStringByFormat(Long.parseLong(mUseerSignList.get(i).getClockUpTimeString()), "yyyy-MM-dd"));
                                    mTvUpTimeH.setText(TextUtils.isEmpty(mUseerSignList.get(i).getClockUpTimeString()) ? Res.getString(R.string.please_choose) : CommonUtils.getStringByFormat(Long.parseLong(mUseerSignList.get(i).getClockUpTimeString()), "HH:mm"));

                                }
                                if (!TextUtils.isEmpty(mUseerSignList.get(i).getClockDownTimeString())){
                                    mTvDownTime.setText(CommonUtils.getStringByFormat(Long.parseLong(mUseerSignList.get(i).getClockDownTimeString()), "yyyy-MM-dd"));
                                    mTvDownTimeH.setText(TextUtils.isEmpty(mUseerSignList.get(i).getClockDownTimeString()) ? Res.getString(R.string.please_choose) : CommonUtils.getStringByFormat(Long.parseLong(mUseerSignList.get(i).getClockDownTimeString()), "HH:mm"));
                                }
                            }
                        }
                        //展示上下班的情况
                        if (!TextUtils.isEmpty(mUseerSignList.get(i).getClockUpTimeString()) && !TextUtils.isEmpty(mUseerSignList.get(i).getClockDownTimeString())) {
                            if (TextUtils.equals(mUseerSignList.get(i).getStatus(), "1")) {
                                if (TextUtils.equals(mUseerSignList.get(i).getIsReplenish(), "1")) {
                                    // Markers are placed in mYear/mMonth, the month last
                                    // requested, not the month of each record's createTime.
                                    mapDate.put(getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(time), Res.getColor(R.color.color_ff963d), "卡", mUseerSignList.get(i).getRewardAmount()).toString(), getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(time), Res.getColor(R.color.color_ff963d), "卡", mUseerSignList.get(i).getRewardAmount()));
                                } else {
                                    mapDate.put(getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(time), Res.getColor(R.color.point_color), "卡", mUseerSignList.get(i).getRewardAmount()).toString(), getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(time), Res.getColor(R.color.point_color), "卡", mUseerSignList.get(i).getRewardAmount()));
                                }
                            } else {
                                String yichangString = TextUtils.isEmpty(mUseerSignList.get(i).getOperator()) ? "" : "异常";
                                if (TextUtils.equals(mUseerSignList.get(i).getIsReplenish(), "1")) {
                                    mapDate.put(getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(time), Res.getColor(R.color.color_ff963d), "卡", yichangString).toString(), getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(time), Res.getColor(R.color.color_ff963d), "卡", yichangString));
                                } else {
                                    mapDate.put(getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(time), Res.getColor(R.color.point_color), "卡", yichangString).toString(), getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(time), Res.getColor(R.color.point_color), "卡", yichangString));
                                }
                            }
                        } else {
                            // A one-sided record gives "下" when its down time exists, else "上", in
                            // color_00c3a6; status "1" gets no second text.
                            String yichangString = TextUtils.equals(mUseerSignList.get(i).getStatus(), "1") ? "" : TextUtils.isEmpty(mUseerSignList.get(i).getOperator()) ? "" : "异常";
                            if (!TextUtils.isEmpty(mUseerSignList.get(i).getClockDownTimeString()))
                                mapDate.put(getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(time), Res.getColor(R.color.color_00c3a6), "下", yichangString).toString(), getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(time), Res.getColor(R.color.color_00c3a6), "下", yichangString));
                            else if (!TextUtils.isEmpty(mUseerSignList.get(i).getClockUpTimeString()))
                                mapDate.put(getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(time), Res.getColor(R.color.color_00c3a6), "上", yichangString).toString(), getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(time), Res.getColor(R.color.color_00c3a6), "上", yichangString));
                        }
                    }
                    // Old markers are cleared before the new map is applied, so days that lost
                    // their record lose their marker.
                    mCalendarView.clearSchemeDate();
                    mCalendarView.setSchemeDate(mapDate);
                }
                // Finds the selected day's marker with the key year, two-digit month and two-digit
                // day (month 3 day 7 gives YYYY0307), which hits only if it matches
                // Calendar.toString(). The current day number or a marker whose scheme starts with
                // "卡" (e.g. "卡,12") hides submit; "上,异常", a null scheme or no marker shows it, and
                // a failure is only logged.
                try {
                    //拿到当前点击那天的数据
                    if (mapDate.get(mYear + (mMonth < 10 ? "0" + mMonth : mMonth + "") + (mDay < 10 ? "0" + mDay : mDay)) != null) {
                        //拿到当前点击那天的数据看是否有补过卡
                        if (mapDate.get(mYear + (mMonth < 10 ? "0" + mMonth : mMonth + "") + (mDay < 10 ? "0" + mDay : mDay)).getScheme() != null) {
                            if (mDay == mCalendarView.getCurDay()) {  //当前点击为当天
                                mBtnSumbit.setVisibility(View.GONE);
                            } else {
                                //点击的那一天已经有卡了----
                                if (mapDate.get(mYear + (mMonth < 10 ? "0" + mMonth : mMonth + "") + (mDay < 10 ? "0" + mDay : mDay)).getScheme().split(",")[0].equals("卡")) {
                                    mBtnSumbit.setVisibility(View.GONE);
                                } else {
                                    mBtnSumbit.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            //当天没有卡需要展示补卡
                            mBtnSumbit.setVisibility(View.VISIBLE);
                        }
                    } else {//点击的那一天并没有数据
                        mBtnSumbit.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {
                    Log.d("补卡显示失败", ex.toString());
                }
            }

        }
    }

    //补卡状态
    @Override
    public void refreshBuKaStatus(BasicRequestResult basicRequestResult) {
        // Code "10000" means success: a UserSaveStatus event is posted on the default EventBus,
        // the month is refetched so markers and the remaining count update, and the success dialog
        // shows with its image. Any other code shows the server message.
        if (basicRequestResult.getCode().equals("10000")) {
            EventBus.getDefault().post(new UserSaveStatus());
            resetstatus();
            getUserSignList();
            showDialogTips(Res.getString(R.string.buka_success), "", 2, 1);
        } else {
            showToast(basicRequestResult.getMsg());
        }
    }

    @Override
    public void showToast(String content) {
        ToastUtil(content);
    }

    /**
     * Builds a marker for the given day; the scheme is text and lurn joined by a comma, e.g.
     * "卡,12" or "上,", and refreshUserSignInfo reads the part before the first comma. lurn is also
     * set as the lunar text.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text, String lurn) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setLunar(lurn);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text + "," + lurn);
        return calendar;
    }

    private List<FullSkySignList> mUseerSignList = new ArrayList<>();


    /**
     * 重置补卡信息
     */
    private void resetstatus() {

    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static FullSkySalaryPatchcardFragment newInstance() {
        Bundle args = new Bundle();
        FullSkySalaryPatchcardFragment fragment = new FullSkySalaryPatchcardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //提交补卡请求
    private void sumbitBuka() {
        // With no record for the day both times must be picked, so a one-sided type asks for the
        // other side; type "3" passes and each side is checked below.
        if (currentFullSkySignList == null) {
            if (TextUtils.equals(replenishType, "2")) {
                //下班卡
                ToastUtilMsg.showToast(_mActivity, "请选择上班卡");
                return;
            } else if (TextUtils.equals(replenishType, "1")) {
                //上班卡
                ToastUtilMsg.showToast(_mActivity, "请选择下班卡");
                return;
            }
        }

        String clockUpTime = "";
        String clockDownTime = "";
        // A recorded time wins over a picked one and is sent as yyyy-MM-dd HH:mm:ss; if it fails
        // to parse the exception is swallowed and an empty string is sent for that side. Without a
        // recorded time, a picked value above 0 is required.
        if (currentFullSkySignList != null && !TextUtils.isEmpty(currentFullSkySignList.getClockDownTimeString())) {
            try {
                clockDownTime = DateUtils.formatMilliseconds(Long.parseLong(currentFullSkySignList.getClockDownTimeString()), "yyyy-MM-dd HH:mm:ss");
            } catch (Exception ex) {

            }
        } else {
            if (mDateDown <= 0) {
                ToastUtilMsg.showToast(_mActivity, "请选择下班卡");
                return;
            }
            clockDownTime = CommonUtils.getStringByFormat(mDateDown, "yyyy-MM-dd HH:mm:ss");
        }

        if (currentFullSkySignList != null && !TextUtils.isEmpty(currentFullSkySignList.getClockUpTimeString())) {
            try {
                clockUpTime = DateUtils.formatMilliseconds(Long.parseLong(currentFullSkySignList.getClockUpTimeString()), "yyyy-MM-dd HH:mm:ss");
            } catch (Exception ex) {

            }
        } else {
            if (mDateUp <= 0) {
                ToastUtilMsg.showToast(_mActivity, "请选择上班卡");
                return;
            }
            clockUpTime = CommonUtils.getStringByFormat(mDateUp, "yyyy-MM-dd HH:mm:ss");
        }

        Log.v("TAG", "kevin submit upTime==" + clockUpTime + "  downTime==" + clockDownTime);
        Map<String, String> params = new HashMap<>();
        params.put("clientId", ParamUtils.getClientId());
        params.put("token", AbSharedUtil.getString(_mActivity, "token"));
        // Location comes from stored preferences and falls back to "0.00" when empty.
        params.put("longitude", AbSharedUtil.getString(_mActivity, "USERLONGITUDE").isEmpty() ? "0.00" : AbSharedUtil.getString(_mActivity, "USERLONGITUDE"));
        params.put("latitude", AbSharedUtil.getString(_mActivity, "USERLATITUDE").isEmpty() ? "0.00" : AbSharedUtil.getString(_mActivity, "USERLATITUDE"));
        params.put("clockUpTime", clockUpTime);
        params.put("clockDownTime", clockDownTime);
        params.put("replenishType", replenishType);
        //是否夜班
        params.put("isNightShift", TextUtils.equals(mChooseYe, "是") ? "2" : "1");
        mPresenter.sumbitBUKa(params);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Closes whichever picker is open, then returns the base class's answer whether or not a
        // picker was closed.
        if (pvCustomTime != null && pvCustomTime.isShowing()) {
            pvCustomTime.dismiss();
        }
        if (pvCustomOptions != null && pvCustomOptions.isShowing()) {
            pvCustomOptions.dismiss();
        }
        return super.onBackPressedSupport();
    }

    private FullSkySalaryCenterDialog fullDaySalaryDialog;

    /**
     * One dialog is created lazily and reused; empty tips are not passed to setContent2. Its image
     * shows only when switchfrom is 1, showIndex goes to setVisable, and the listener, set after
     * show(), dismisses on each of the three buttons.
     */
    private void showDialogTips(String contetn, String tips, int showIndex, int switchfrom) {
        if (fullDaySalaryDialog == null) {
            fullDaySalaryDialog = new FullSkySalaryCenterDialog(_mActivity);
        }
        fullDaySalaryDialog.setContent(contetn);
        if (!TextUtils.isEmpty(tips)) {
            fullDaySalaryDialog.setContent2(tips);
        }
        if (switchfrom == 1) {
            fullDaySalaryDialog.setImgVisable(View.VISIBLE);
        } else {
            fullDaySalaryDialog.setImgVisable(View.GONE);
        }
        fullDaySalaryDialog.setVisable(showIndex);
        fullDaySalaryDialog.show();
        fullDaySalaryDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int id) {
                switch (id) {
                    case R.id.btn_cancle:
                        fullDaySalaryDialog.dismiss();
                        break;
                    case R.id.btn_ok:
                        fullDaySalaryDialog.dismiss();
                        break;
                    case R.id.btn_rest:
                        fullDaySalaryDialog.dismiss();
                        break;
                }
            }
        });
    }


    /**
     * 时间选择器
     */
    private void initCustomTimePicker() {
        // Builds a picker fixed to one day: start, end and initial date are all that day, and only
        // the hour and minute columns show. For a night-shift clock-down the day is mTimeYe plus
        // 86,400,000 ms, the next day, and otherwise it is mTimeYe's day, so onCalendarSelect must
        // have set mTimeYe first.
        pvCustomTime = null;
        java.util.Calendar selectedDate = java.util.Calendar.getInstance();
        java.util.Calendar startDate = java.util.Calendar.getInstance();
        final java.util.Calendar endDate = java.util.Calendar.getInstance();
        if (mChooseYe.equals("是") && !isUpTime) {
            startDate.set(DateUtils.getYear(new Date(mTimeYe + (24 * 3600 * 1000))), DateUtils.getMonthFromDate(new Date(mTimeYe + (24 * 3600 * 1000))), DateUtils.getDay(new Date(mTimeYe + (24 * 3600 * 1000))));
            endDate.set(DateUtils.getYear(new Date(mTimeYe + (24 * 3600 * 1000))), DateUtils.getMonthFromDate(new Date(mTimeYe + (24 * 3600 * 1000))), DateUtils.getDay(new Date(mTimeYe + (24 * 3600 * 1000))));
            selectedDate.set(DateUtils.getYear(new Date(mTimeYe + (24 * 3600 * 1000))), DateUtils.getMonthFromDate(new Date(mTimeYe + (24 * 3600 * 1000))), DateUtils.getDay(new Date(mTimeYe + (24 * 3600 * 1000))));

        } else {
            startDate.set(DateUtils.getYear(new Date(mTimeYe)), DateUtils.getMonthFromDate(new Date(mTimeYe)), DateUtils.getDay(new Date(mTimeYe)));
            endDate.set(DateUtils.getYear(new Date(mTimeYe)), DateUtils.getMonthFromDate(new Date(mTimeYe)), DateUtils.getDay(new Date(mTimeYe)));
            selectedDate.set(DateUtils.getYear(new Date(mTimeYe)), DateUtils.getMonthFromDate(new Date(mTimeYe)), DateUtils.getDay(new Date(mTimeYe)));
        }
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Writes to the up or down side according to isUpTime as set by the row click that
                // built this picker, and sets the flag that submit reads.
                if (isUpTime) {
                    mDateUp = date.getTime();
                    mTvUpTimeH.setText(CommonUtils.getStringByFormat(date.getTime(), "HH:mm"));
                    Log.v("TAG", "kevin uptime upformat==" + CommonUtils.getStringByFormat(date.getTime(), "yyyy-MM-dd HH:mm"));
                    isChoolseUpTime = true;
                } else {
                    mDateDown = date.getTime();
                    Log.v("TAG", "kevin uptime downformat==" + CommonUtils.getStringByFormat(date.getTime(), "yyyy-MM-dd HH:mm"));
                    mTvDownTimeH.setText(CommonUtils.getStringByFormat(date.getTime(), "HH:mm"));
                    isChoolseDwonTime = true;
                }
            }
        }).setOutSideCancelable(false)
                .setGravity(Gravity.CENTER)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView title = (TextView) v.findViewById(R.id.title);
                        title.setVisibility(View.GONE);
                        final TextView tv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the finish button calls returnData before dismissing;
                                // cancel just dismisses, keeping any earlier pick.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时  ", "分  ", "秒")
                .setLineSpacingMultiplier(1.5f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(true)
                .setDividerColor(Color.parseColor("#E5E5E5"))
                .build();
    }

    /**
     * 弹出自定义选项选择器
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        // Built once at init; any choice is refused for the current day number. Choosing "是" also
        // moves the shown clock-down date to mTimeYe plus one day, while "否" leaves that date text
        // as it is.
        pvCustomOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (mCalendarView == null) {
                    return;
                }
                if (mCalendarView.getCurDay() == mDay) {
                    ToastUtil(Res.getString(R.string.not_buka));
                    return;
                }
                mChooseYe = mListChoose.get(options1);
                mTvYe.setText(mChooseYe);
                if (mChooseYe.equals("是")) {
                    mTvDownTime.setText(CommonUtils.getStringByFormat(mTimeYe + (24 * 3600 * 1000), "yyyy-MM-dd"));
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {

                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        }).setOutSideCancelable(false).build();
        // options1 indexes this list, so its order decides which index means "是".
        pvCustomOptions.setPicker(mListChoose);

    }
}
