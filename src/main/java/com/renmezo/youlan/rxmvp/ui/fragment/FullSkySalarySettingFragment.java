/*
 * A settings screen where the user picks a start time, an end time and a set of weekdays, then
 * hands the start time and the chosen days to the device clock app as a repeating alarm. The
 * weekday summary text is kept in shared preferences under SETALARM, and on lazy init it is parsed
 * back into mWeekList as Calendar day constants. A bottom dialog of seven check boxes rebuilds
 * mWeekList and the summary. A custom wheel picker fills the hour and minute fields, with isUpTime
 * choosing which pair it writes. Saving checks that both times were picked, logs an analytics
 * event and fires an AlarmClock.ACTION_SET_ALARM intent when days are present.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.GioUtil;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.pickview.CustomListener;
import com.renmezo.youlan.util.pickview.OnTimeSelectListener;
import com.renmezo.youlan.util.pickview.TimePickerBuilder;
import com.renmezo.youlan.util.pickview.TimePickerView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * All selection state lives in fields shared by the click handler, the dialog listeners and the
 * picker callbacks; nothing is passed between them as arguments, so any of them may read what
 * another left behind.
 */
public class FullSkySalarySettingFragment extends BaseMvpFragment {

    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.img_save)
    ImageView mImgSave;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.fl_close)
    FrameLayout mFlClose;

    @BindView(R.id.tv_week)
    TextView mTvWeek;

    @BindView(R.id.tv_up_time)
    TextView mTvUpTime;
    @BindView(R.id.rl_up_time)
    RelativeLayout mRlUpTime;
    @BindView(R.id.tv_down_time)
    TextView mTvDownTime;
    @BindView(R.id.rl_down_time)
    RelativeLayout mRlDownTime;
    /**
     * The start-time row sets this true and the end-time row sets it false just before the picker
     * opens; the picker's select callback reads it to decide which hour, minute and label to
     * update.
     */
    private boolean isUpTime ;

    /**
     * Start time taken from the picker; these are the values save hands to setAlarm, and they mean
     * something only once isChoolseUpTime is true.
     */
    private int mUpHour;
    private int mUpMin;

    /**
     * Becomes true on the first confirmed start time and is not reset anywhere here; save stops
     * with a toast while it is false.
     */
    private boolean isChoolseUpTime;
    /**
     * The end time is shown in mTvDownTime and its flag is required by save, but only the start
     * time is put into the alarm intent.
     */
    private int mDownHour;
    private int mDownMin;
    private boolean isChoolseDwonTime;
    /**
     * One flag per check box in the week dialog, Monday first; all are cleared when the dialog
     * opens, and all seven being true selects the every_day summary.
     */
    private boolean mIsEverydayOne;
    private boolean mIsEverydayTwo;
    private boolean mIsEverydayThree;
    private boolean mIsEverydayFour;
    private boolean mIsEverydayFive;
    private boolean mIsEverydaySix;
    private boolean mIsEverydaySeven;
    /**
     * Repeat days as Calendar day-of-week values, handed to the clock app as EXTRA_DAYS; entries
     * keep the order in which they were added, not week order.
     */
    private ArrayList<Integer> mWeekList;

    /**
     * Per-day label fragments, each either empty or that day's label followed by a space; joined
     * Monday to Sunday they form the summary, so ticking Tuesday then Friday gives the Tuesday
     * label, a space, the Friday label and a space.
     */
    private String mSEverydayOne;
    private String mSEverydayTwo;
    private String mSEverydayThree;
    private String mSEverydayFour;
    private String mSEverydayFive;
    private String mSEverydaySix;
    private String mSEverydaySeven;
    /**
     * Hour-and-minute picker from the bigkoo library, built in onLazyInitView with a listener that
     * mirrors the custom picker's.
     */
    private com.bigkoo.pickerview.TimePickerView pvTime;
    /**
     * The picker the time rows open; initCustomTimePicker must build it before any row click,
     * since those clicks call isShowing() on it.
     */
    private TimePickerView pvCustomTime;

    /**
     * Creates the fragment with an empty argument bundle; the shown code reads no arguments from
     * it.
     */
    public static FullSkySalarySettingFragment newInstance() {
        Bundle args = new Bundle();
        FullSkySalarySettingFragment fragment = new FullSkySalarySettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalatysetting;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // An analytics event carrying the user id is sent each time the screen initialises, before
        // any view state is restored.
        Map<String, String> properties = new HashMap<>();
        properties.put("uid", ParamUtils.getUserId());
        GioUtil.trackEvent("mtx_clkinremind",properties);

        // Built first so that pvCustomTime is ready before the time rows can be tapped.
        initCustomTimePicker();
        // Only the saved summary text comes back from preferences. Its days are read back from it
        // into mWeekList, so saving again sets the alarm on the days the label shows.
        mTvWeek.setText(AbSharedUtil.getString(_mActivity,"SETALARM"));
        // A fresh list on each init; the dialog, save and setAlarm all dereference it, so it must
        // exist before any of them run.
        mWeekList = new ArrayList<>();
        String mSaved = AbSharedUtil.getString(_mActivity,"SETALARM");
        // Parallel arrays: index i pairs a Calendar constant with the label resource the dialog
        // uses for the same day, Monday at 0 and Sunday at 6.
        int[] mDays = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};
        int[] mLabels = {R.string.week_one, R.string.week_two, R.string.week_three, R.string.week_four, R.string.week_five, R.string.week_six, R.string.week_seven};
        for (int i = 0; i < mDays.length; i++) {
            // A saved every_day text adds all seven days; otherwise each day whose label occurs in
            // the saved text is added. A saved Monday-and-Wednesday summary yields [MONDAY,
            // WEDNESDAY], i.e. [2, 4].
            if (mSaved.equals(Res.getString(R.string.every_day)) || mSaved.contains(Res.getString(mLabels[i]))) {
                mWeekList.add(mDays[i]);
            }
        }

        // The text save button replaces the image one on this screen; VdsAgent is told of each
        // visibility change next to the real call.
        mTvSave.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility((View) mTvSave, View.VISIBLE);
        mImgSave.setVisibility(View.GONE);
        mTvTitle.setText(Res.getString(R.string.setting_tips));
        // Used only to give pvTime a year range of the current year alone.
        Calendar calendar = Calendar.getInstance();

        pvTime = new com.bigkoo.pickerview.TimePickerView(_mActivity,com.bigkoo.pickerview.TimePickerView.Type.HOURS_MINS);
        pvTime.setCyclic(false);
        pvTime.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR));
        pvTime.setTime(new Date());
        pvTime.setOnTimeSelectListener(new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if(isUpTime){
                    mUpHour = DateUtils.getHour(date);
                    mUpMin = DateUtils.getMinute(date);
                    // Hour and minute are joined with a colon and no zero padding, so 9 and 5 show
                    // as "9:5".
                    mTvUpTime.setText(mUpHour + ":" +mUpMin);
                    isChoolseUpTime = true;
                }else {
                    mDownHour = DateUtils.getHour(date);
                    mDownMin = DateUtils.getMinute(date);
                    mTvDownTime.setText(mDownHour + ":" +mDownMin);
                    isChoolseDwonTime = true;
                }
            }
        });
    }

    /**
     * Close, week and the two time rows are guarded against fast double taps; save is not.
     */
    @OnClick({R.id.fl_close, R.id.fl_save, R.id.rl_up_time, R.id.rl_down_time,R.id.rl_week})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                if (!CommonUtil.isFastDoubleClick()) {
                    _mActivity.onBackPressed();
                }
                break;
            case R.id.fl_save:
                // Checks run in order start time, end time, week label, and the first two return
                // early with their own toast.
                if(!isChoolseUpTime){
                    ToastUtil(Res.getString(R.string.please_choose_up_time));
                    return;
                }
                if(!isChoolseDwonTime){
                    ToastUtil(Res.getString(R.string.please_choose_down_time));
                    return;
                }
                // An empty label shows a toast without returning; with no days, setAlarm returns
                // without starting anything and no success toast follows.
                if(TextUtils.isEmpty(mTvWeek.getText().toString())){
                    ToastUtil(Res.getString(R.string.please_choose_week_tips));
                }

                // The save analytics event is sent before the alarm intent, whether or not any
                // days are chosen.
                Map<String, String> properties = new HashMap<>();
                properties.put("uid", ParamUtils.getUserId());
                GioUtil.trackEvent("mtx_clkinremind_savebtn",properties);

                // Only the start time goes to the clock app. The success toast is shown only when
                // days are in mWeekList.
                setAlarm("上班时间到了,赶紧去打卡", mUpHour, mUpMin);
                if(mWeekList != null && !mWeekList.isEmpty()){
                    ToastUtil(Res.getString(R.string.ok_setting_ling));
                }
                break;
            case R.id.rl_week:
                if (!CommonUtil.isFastDoubleClick()) {
                    showDialogView();
                }
                break;
            case R.id.rl_up_time:
                if (!CommonUtil.isFastDoubleClick()) {
                    // isUpTime has to be set before show(), since the picker's callback reads it
                    // only when the user confirms.
                    isUpTime = true;
                    // Skips show() when the picker is already on screen, so a second tap does not
                    // open it again.
                    if (!pvCustomTime.isShowing()) {
                        pvCustomTime.show();
                    }
                }
                break;
            case R.id.rl_down_time:
                if (!CommonUtil.isFastDoubleClick()) {
                    isUpTime = false;
                    if (!pvCustomTime.isShowing()) {
                        pvCustomTime.show();
                    }
                }
                break;
        }
    }

    /**
     * Resets the per-day flags and labels so the summary reflects only the boxes ticked in this
     * dialog. mWeekList is cleared for each dialog: each tick adds an entry, and each untick removes
     * one occurrence. The days it held come back when the dialog closes with no new days taken.
     */
    private void showDialogView() {
        // The copy must be taken before clear(), because the confirm and cancel listeners below
        // restore from it.
        final ArrayList<Integer> mLastWeekList = new ArrayList<>(mWeekList);
        mWeekList.clear();
        mIsEverydayOne = false;
        mIsEverydayTwo = false;
        mIsEverydayThree = false;
        mIsEverydayFour = false;
        mIsEverydayFive = false;
        mIsEverydaySix = false;
        mIsEverydaySeven = false;

        mSEverydayOne = "";
        mSEverydayTwo = "";
        mSEverydayThree = "";
        mSEverydayFour = "";
        mSEverydayFive = "";
        mSEverydaySix = "";
        mSEverydaySeven = "";

        // The dialog is shown first and its content set on the window afterwards; the layout
        // params are then applied to stretch it to full width at the bottom with a half dim
        // behind.
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(mContext,R.style.AppTheme).create();
        View dialogView = View.inflate(mContext, R.layout.fullskysalary_setting_choseweek, null);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        VdsAgent.showDialog((Dialog) dialog);
        window.setContentView(dialogView);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 设置宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 设置高度
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;

        window.setAttributes(lp);

        // Both buttons come from the inflated dialog layout, not the fragment's views.
        TextView btnOk = (TextView) dialogView.findViewById(R.id.btn_ok);
        TextView btnCancel = (TextView) dialogView.findViewById(R.id.btn_cancel);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // When all seven days are ticked, the every_day text is shown and saved to
                // SETALARM. Otherwise the joined labels are shown and saved.
                if(mIsEverydayOne && mIsEverydayTwo && mIsEverydayThree && mIsEverydayFour && mIsEverydayFive && mIsEverydayFive && mIsEverydaySix && mIsEverydaySeven){
                    mTvWeek.setText(Res.getString(R.string.every_day));
                    AbSharedUtil.putString(_mActivity,"SETALARM",Res.getString(R.string.every_day));
                }else {
                    // Flags and fragments are reset on open and set only by listener callbacks, so
                    // only boxes checked while this dialog is open count towards the summary.
                    String mS = mSEverydayOne + mSEverydayTwo + mSEverydayThree + mSEverydayFour + mSEverydayFive + mSEverydaySix + mSEverydaySeven;
                    if(!TextUtils.isEmpty(mS)){
                        mTvWeek.setText(mS);
                        AbSharedUtil.putString(_mActivity,"SETALARM",mS);
                    }else {
                        // With nothing ticked, the label, the saved value and the days stay as
                        // they were, and the dialog still closes.
                        ToastUtil(Res.getString(R.string.please_choose_week_re));
                        mWeekList.addAll(mLastWeekList);
                    }
                }
                // dismiss() does not fire the cancel listener, so the restore in onCancel never
                // undoes a confirmed choice.
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // cancel(), unlike dismiss(), runs the OnCancelListener below, which puts back the
                // days the dialog opened with.
                dialog.cancel();
            }
        });
        // Cancel, a touch outside and back close the dialog with the days it was opened with.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Clearing first keeps a tick followed by cancel from leaving extra entries beside
                // the restored days.
                mWeekList.clear();
                mWeekList.addAll(mLastWeekList);
            }
        });

        // The seven boxes map in layout order from Monday to Sunday, matching the week_one to
        // week_seven labels.
        CheckBox ckOne = (CheckBox) dialogView.findViewById(R.id.ck_one);
        CheckBox ckTwo = (CheckBox) dialogView.findViewById(R.id.ck_two);
        CheckBox ckThree = (CheckBox) dialogView.findViewById(R.id.ck_three);
        CheckBox ckFour = (CheckBox) dialogView.findViewById(R.id.ck_four);
        CheckBox ckFive = (CheckBox) dialogView.findViewById(R.id.ck_five);
        CheckBox ckSix = (CheckBox) dialogView.findViewById(R.id.ck_six);
        CheckBox ckSeven = (CheckBox) dialogView.findViewById(R.id.ck_seven);
        // Each box's listener follows one pattern: checked sets its label fragment and flag and
        // adds its Calendar constant; unchecked clears both and removes one matching entry.
        ckOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
//                Calendar.SUNDAY 1      1星期天
//                Calendar.MONDAY 2      2星期一
//                Calendar.TUESDAY 3
//                Calendar.WEDNESDAY 4
//                Calendar.THURSDAY 5
//                Calendar.FRIDAY 6
//                Calendar.SATURDAY 7
                if (b) {
                    // Resetting before appending keeps the fragment to exactly one label and a
                    // space, however often the box is checked.
                    mSEverydayOne = "";
                    mSEverydayOne += Res.getString(R.string.week_one) + " ";
                    mIsEverydayOne = true;
                    mWeekList.add(Calendar.MONDAY);
                } else {
                    mSEverydayOne = "";
                    mIsEverydayOne = false;
                    // indexOf returns an int, so remove works by position here; the contains check
                    // keeps it from being given -1, which would throw.
                    if(mWeekList.contains(Calendar.MONDAY)){
                        mWeekList.remove(mWeekList.indexOf(Calendar.MONDAY));
                    }
                }
            }
        });
        ckTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    mSEverydayTwo = "";
                    mSEverydayTwo += Res.getString(R.string.week_two) + " ";
                    mIsEverydayTwo = true;
                    mWeekList.add(Calendar.TUESDAY);
                } else {
                    mSEverydayTwo = "";
                    mIsEverydayTwo = false;
                    if(mWeekList.contains(Calendar.TUESDAY)){
                        mWeekList.remove(mWeekList.indexOf(Calendar.TUESDAY));
                    }
                }
            }
        });
        ckThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    mSEverydayThree = "";
                    mSEverydayThree += Res.getString(R.string.week_three) + " ";
                    mIsEverydayThree = true;
                    mWeekList.add(Calendar.WEDNESDAY);
                } else {
                    mSEverydayThree = "";
                    mIsEverydayThree = false;
                    if(mWeekList.contains(Calendar.WEDNESDAY)){
                        mWeekList.remove(mWeekList.indexOf(Calendar.WEDNESDAY));
                    }
                }
            }
        });
        ckFour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    mSEverydayFour = "";
                    mSEverydayFour += Res.getString(R.string.week_four) + " ";
                    mIsEverydayFour = true;
                    mWeekList.add(Calendar.THURSDAY);
                } else {
                    mSEverydayFour = "";
                    mIsEverydayFour = false;
                    if(mWeekList.contains(Calendar.THURSDAY)){
                        mWeekList.remove(mWeekList.indexOf(Calendar.THURSDAY));
                    }
                }
            }
        });
        ckFive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    // Same steps as the other days in a different order, with the same end state.
                    mIsEverydayFive = true;
                    mWeekList.add(Calendar.FRIDAY);
                    mSEverydayFive = "";
                    mSEverydayFive += Res.getString(R.string.week_five) + " ";
                } else {
                    mIsEverydayFive = false;
                    if(mWeekList.contains(Calendar.FRIDAY)){
                        mWeekList.remove(mWeekList.indexOf(Calendar.FRIDAY));
                    }
                    mSEverydayFive = "";
                }
            }
        });
        ckSix.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    mSEverydaySix = "";
                    mSEverydaySix += Res.getString(R.string.week_six) + " ";
                    mIsEverydaySix = true;
                    mWeekList.add(Calendar.SATURDAY);
                } else {
                    mSEverydaySix = "";
                    mIsEverydaySix = false;
                    if(mWeekList.contains(Calendar.SATURDAY)){
                        mWeekList.remove(mWeekList.indexOf(Calendar.SATURDAY));
                    }
                }
            }
        });
        ckSeven.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    mSEverydaySeven = "";
                    mSEverydaySeven += Res.getString(R.string.week_seven) + " ";
                    mIsEverydaySeven = true;
                    // Sunday is the last box but Calendar.SUNDAY is the lowest day value, so it
                    // lands at the end of the list only because it is added last.
                    mWeekList.add(Calendar.SUNDAY);
                } else {
                    mSEverydaySeven = "";
                    mIsEverydaySeven = false;
                    if(mWeekList.contains(Calendar.SUNDAY)){
                        mWeekList.remove(mWeekList.indexOf(Calendar.SUNDAY));
                    }
                }
            }
        });

    }


    /**
     * 设置闹钟
     *
     * @param message 设置闹钟的信息
     * @param hour    闹钟的小时
     * @param minutes 闹钟的分钟
     */
    private void setAlarm(String message,  int hour, int minutes) {
        // With no days there is no intent and no clock app launch; the caller's success toast is
        // skipped by the same check.
        if(mWeekList == null || mWeekList.isEmpty()){
            return;
        }
        _mActivity.getApplication().getPackageName();
        // EXTRA_DAYS is given the ArrayList of Calendar day values directly, and EXTRA_SKIP_UI
        // asks the clock app to save the alarm without showing its own screen.
        Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM)
                .putExtra(AlarmClock.EXTRA_HOUR, hour) // 闹钟的小时
                .putExtra(AlarmClock.EXTRA_MINUTES, minutes) // 闹钟的分钟
                .putExtra(AlarmClock.EXTRA_MESSAGE, message) // 闹钟的主题
                .putExtra(AlarmClock.EXTRA_VIBRATE, true) // 闹铃是否震动
                .putExtra(AlarmClock.EXTRA_DAYS, mWeekList) // 闹钟一周的哪几天重复
                .putExtra(AlarmClock.EXTRA_SKIP_UI, true); // 是否跳过设置闹钟的界面

        // startActivity runs only when some app handles ACTION_SET_ALARM; otherwise nothing
        // happens and no message is shown.
        if (intent.resolveActivity(_mActivity.getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Builds the wheel picker used for both times; setType's flags follow year, month, day, hour,
     * minute, second, so only the hour and minute wheels show, and setLabel uses the same order.
     */
    private void initCustomTimePicker() {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                if(isUpTime){
                    mUpHour = DateUtils.getHour(date);
                    mUpMin = DateUtils.getMinute(date);
                    mTvUpTime.setText(mUpHour + ":" +mUpMin);
                    isChoolseUpTime = true;
                }else {
                    mDownHour = DateUtils.getHour(date);
                    mDownMin = DateUtils.getMinute(date);
                    mTvDownTime.setText(mDownHour + ":" +mDownMin);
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
                        // The custom layout hides its title and wires its own finish and cancel
                        // buttons, since the builder is given this layout instead of its default
                        // one.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvTitle = (TextView) v.findViewById(R.id.title);
                        tvTitle.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility((View) tvTitle, View.GONE);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // Only the finish button calls returnData before dismissing; the
                                // cancel button just dismisses, leaving the time fields as they
                                // were.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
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
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.parseColor("#E5E5E5"))
                .build();
    }


    /**
     * A showing picker is closed, then back is always passed on to the base class and its result
     * returned, so one press both closes the picker and goes back.
     */
    @Override
    public boolean onBackPressedSupport() {
        if(pvCustomTime != null && pvCustomTime.isShowing()){
            pvCustomTime.dismiss();
        }
        return super.onBackPressedSupport();
    }
}
