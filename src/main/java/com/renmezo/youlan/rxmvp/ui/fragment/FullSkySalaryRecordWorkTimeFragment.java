/*
 * Lets the user enter the hours worked on one day and submit them. The day starts as today, or as
 * the day in an epoch-millisecond argument, and can be changed from a bottom calendar dialog whose
 * selectable range is bounded by today. mYear, mMonth and mDay hold the chosen day and are shared
 * by the labels, the picker listeners and the submit path. While typing, the hour field is limited
 * to 24 and one decimal. On OK the day is sent as yyyy-MM-dd with the hours through the presenter,
 * and a success code broadcasts SaveWorkTimeStatus and closes the screen.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.FullSkySalaryRecordWorkTimeContract;
import com.renmezo.youlan.rxmvp.data.Intermediatekey.SaveWorkTimeStatus;
import com.renmezo.youlan.rxmvp.presenter.FullSkySalaryRecordWorkTimePresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.haibin.calendarview.CalendarView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 全天工资录入上班时间
 */
public class FullSkySalaryRecordWorkTimeFragment extends BaseMvpFragment<FullSkySalaryRecordWorkTimePresenter> implements FullSkySalaryRecordWorkTimeContract.View {


    @BindView(R.id.fl_close)
    FrameLayout mFlClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.edit_hour)
    EditText mEditHour;
    @BindView(R.id.btn_ok)
    Button mBtnOk;

    /**
     * Raw ISEDIT argument: empty or null means a new entry for today; otherwise it is a string of
     * epoch milliseconds whose day is preselected.
     */
    private String isEdit;
    public static final String ISEDIT = "ISEDIT";
    private Calendar calendar;
    /**
     * Chosen day; both init branches store the month 1-based, e.g. 3 for March.
     */
    private int mYear, mMonth, mDay;

    public static FullSkySalaryRecordWorkTimeFragment newInstance(String isEdit) {
        Bundle bundle = new Bundle();
        bundle.putString(ISEDIT, isEdit);
        FullSkySalaryRecordWorkTimeFragment fragment = new FullSkySalaryRecordWorkTimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FullSkySalaryRecordWorkTimePresenter getPresenter() {
        return new FullSkySalaryRecordWorkTimePresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalary_recordworktime;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        isEdit = getArguments().getString(ISEDIT);
        mTvTitle.setText(Res.getString(R.string.record_work_time));
        calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(isEdit)){
            Log.d("ddddddd",isEdit);
            // The "yyyy-MM-dd" format already yields a 1-based month, so no +1 is needed here,
            // while Calendar.MONTH in the else branch is 0-based and needs it. Long.parseLong
            // throws if the argument is not numeric.
            String[] date =  CommonUtils.getStringByFormat(Long.parseLong(isEdit),"yyyy-MM-dd").split("-");
            mYear=Integer.parseInt(date[0]);
            mMonth=Integer.parseInt(date[1]);
            mDay=Integer.parseInt(date[2]);
        }else {
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH) + 1;
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
        }

        mTvYear.setText(mYear + "年");
        // Only the month label is zero-padded, e.g. 3 gives "03月"; the day label is not.
        mTvMonth.setText(mMonth < 10 ? "0" + mMonth + "月" : mMonth + "月");
        mTvDay.setText(mDay + "");

        mEditHour.requestFocus();
        mEditHour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // Values over 24 clear the whole field, e.g. "24.5" is cleared and "24" is kept. A
                // lone "." is skipped first because Float.parseFloat cannot parse it.
                if (!TextUtils.isEmpty(temp) && !TextUtils.equals(temp, ".") && Float.parseFloat(temp) > 24) {
                    s.clear();
                    ToastUtil("最大输入24");
                    return;
                }
                // 只保留一位小数
                int posDot = temp.indexOf(".");
                // With no dot, or a leading dot as in ".75", the text is left alone.
                if (posDot <= 0) return;
                // Trims to one decimal by deleting the character two places after the dot. For
                // "12.34", posDot is 2 and 5-2-1=2 digits follow, so delete(4,5) leaves "12.3".
                // The deletion re-enters afterTextChanged, so a longer paste such as "12.345" is
                // cut one character per pass until one decimal remains.
                if (temp.length() - posDot - 1 > 1) {
                    s.delete(posDot + 2, posDot + 3);
                }
            }
        });
    }

    @Override
    public void refreshStatus(BasicRequestResult basicRequestResult) {
        // "10000" is treated as success: SaveWorkTimeStatus subscribers are notified before the
        // screen closes. Any other code only shows the failure toast and keeps the form open.
        if (TextUtils.equals(basicRequestResult.getCode(),"10000")){
            EventBus.getDefault().post(new SaveWorkTimeStatus());
            ToastUtil(Res.getString(R.string.edit_success));
            _mActivity.onBackPressed();
        }else {
            ToastUtil(Res.getString(R.string.edit_faile));
        }
    }

    @Override
    public void showToast(String content) {
        ToastUtil(content);
    }

    /**
     * type is "1" on every save; data is the padded yyyy-MM-dd string and hour is the raw field
     * text.
     */
    private void saveWorkTime(String data, String hour) {
        Map<String, String> map = new HashMap<>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        map.put("date", data);
        map.put("type","1");
        map.put("hour", hour);
        mPresenter.saveWorkTime(map);
    }

    @OnClick({R.id.fl_close, R.id.btn_ok,R.id.tv_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                // Each branch drops a fast repeated click before acting.
                if (CommonUtil.isFastDoubleClick()) return;
                    _mActivity.onBackPressed();
                break;
            case R.id.tv_day:
                if (CommonUtil.isFastDoubleClick()) return;
                showDate();
                break;
            case R.id.btn_ok:
                if (CommonUtil.isFastDoubleClick()) return;
                // Empty text and a lone "." are refused before Float.parseFloat, which would throw
                // on either.
                if (TextUtils.isEmpty(mEditHour.getText().toString()) || TextUtils.equals(mEditHour.getText().toString(), ".")) {
                    ToastUtil(Res.getString(R.string.please_input_hour));
                    return;
                }
                if (Float.parseFloat(mEditHour.getText().toString()) > 24) {
                    ToastUtil(Res.getString(R.string.max_hour));
                    return;
                }
                // Month and day are zero-padded, e.g. mMonth 3 and mDay 7 give "-03-07" after the
                // year.
                String data = mYear + "-" + (mMonth >= 10 ? mMonth : "0" + mMonth) + "-" + (mDay >= 10 ? mDay : "0" + mDay);
                saveWorkTime(data,mEditHour.getText().toString());
                break;
        }
    }

    private void showDate() {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(mContext, R.style.AppTheme).create();
        View mView = View.inflate(mContext, R.layout.dialog_date, null);
        final Window window;
        window = mAlertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.show();
        VdsAgent.showDialog((Dialog) mAlertDialog);
        window.setContentView(mView);

        // The window becomes full-width and content-height at the bottom, with a 0.5 dim behind
        // it. flags is assigned rather than OR-ed, so FLAG_DIM_BEHIND is the only flag set.
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // 透明程度
        layoutParams.dimAmount = 0.5f;
        window.setAttributes(layoutParams);
        final CalendarView calendarView = (CalendarView) mView.findViewById(R.id.calendarView);
        final TextView mTvMonthS = (TextView) mView.findViewById(R.id.tv_deta);
        final TextView mTvYearS = (TextView) mView.findViewById(R.id.tv_deta_year);
        RelativeLayout mRlNext = (RelativeLayout) mView.findViewById(R.id.img_next);
        RelativeLayout mRlGo = (RelativeLayout) mView.findViewById(R.id.img_go);
        // Opening the picker keeps the current selection; today's date only bounds the range.
        int curYear=calendarView.getCurYear();
        int curMonth=calendarView.getCurMonth();
        int curDay=calendarView.getCurDay();
        mTvYearS.setText(mYear + "年");
        mTvMonthS.setText(mMonth + "月" + mDay + "日");
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
                ToastUtil(Res.getString(R.string.edit_date_tips));
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Only user taps commit a day; selections with isClick false are ignored. A tap
                // writes the shared date fields and both sets of labels, then closes the dialog,
                // so the next OK submits that day.
                if (isClick) {
                    mYear=calendar.getYear();
                    mMonth=calendar.getMonth();
                    mDay=calendar.getDay();
                    mTvYear.setText(calendar.getYear() + "年");
                    mTvYearS.setText(calendar.getYear() + "年");
                    mTvMonth.setText(calendar.getMonth() + "月");
                    mTvMonthS.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
                    mTvDay.setText(calendar.getDay() + "");
                    mAlertDialog.dismiss();
                }
            }
        });
        calendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                mTvYear.setText(year + "年");
            }
        });
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                mMonth = month;
                mYear = year;
                mTvMonthS.setText(mMonth + "月" + mDay + "日");
                mTvMonth.setText(mMonth + "月");
            }
        });
        // 可选范围：本月1日到昨天，月初时为最近14天
        if (curDay > 14) {
            // curDay above 14 keeps curDay-1 at least 14, so the range is never empty; it ends
            // yesterday.
            calendarView.setRange(curYear, curMonth, 1, curYear, curMonth, curDay-1);
        } else {
            // 14*24*60*60*1000 = 1,209,600,000 ms, which fits in an int before boxing to Long. In
            // this branch the range runs from fourteen days ago through today and can cross into
            // the previous month or year.
            Long lastTime = System.currentTimeMillis()-14*24*60*60*1000;
            int startYear = DateUtils.getYear(new Date(lastTime));
            int startMonth = DateUtils.getMonth(new Date(lastTime));
            int startDay = DateUtils.getDay(new Date(lastTime));
            Log.d("sdsdsdsdsddsdsd",""+startMonth+startDay+startYear);
            calendarView.setRange(startYear, startMonth, startDay, curYear, curMonth, curDay);
        }
    }



    @Override
    public boolean onBackPressedSupport() {
        // Hides the soft keyboard that the focused hour field may have opened, then runs the
        // normal back handling.
        CommonUtils.hideSoftKeybord(_mActivity);
        return super.onBackPressedSupport();
    }
}
