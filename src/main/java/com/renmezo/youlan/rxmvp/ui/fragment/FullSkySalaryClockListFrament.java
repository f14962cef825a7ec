/*
 * Shows one user's monthly attendance calendar and the clock-in records of a chosen day. On first
 * lazy init it fills the header texts and stores the shown year and month. It then requests the
 * month's clock summary and the current day's records, and registers itself as the calendar's
 * listener. The presenter answers through refreshClockRecordList, which turns a date-to-flag map
 * into coloured calendar marks, and through refreshDayClockRecordList, which refills the list the
 * card adapter shares. mYear and mMonth hold the shown month: onMonthChange updates them before
 * the month request is built, and date taps reuse them for the day request.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.activity.DragPhotoActivity;
import com.renmezo.youlan.rxmvp.adapter.CardListAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.FullSkySalaryClockListContract;
import com.renmezo.youlan.rxmvp.data.Intermediatekey.UserSaveStatus;
import com.renmezo.youlan.rxmvp.data.model.FullskyClockRecordList;
import com.renmezo.youlan.rxmvp.data.model.FullskyClockRecordMapList;
import com.renmezo.youlan.rxmvp.data.model.FullskySalarySignData;
import com.renmezo.youlan.rxmvp.presenter.FullSkySalaryClockListPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.GioUtil;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.dialog.CommonProgressDialog;
import com.renmezo.youlan.witgets.dialog.FullSkyExcepionDialog;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * desc   : 薪资考勤
 */

public class FullSkySalaryClockListFrament extends BaseMvpFragment<FullSkySalaryClockListPresenter> implements FullSkySalaryClockListContract.View, CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnMonthHiddenListener {

    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_deta_year)
    TextView mTvDetaYear;

    @BindView(R.id.tv_deta)
    TextView mTvDeta;


    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;

    FullskySalarySignData mSignData;

    /**
     * Counts back-to-back month changes that land on January or December. Any other month resets
     * it to 0, and onMonthChange shows a boundary toast when the count is 2.
     */
    private int mMonthIndex = 0;
    @BindView(R.id.img_arrow)
    ImageView mImgArrow;

    /**
     * Calendar marks keyed by each Calendar's toString(). The month response rebuilds the map and
     * hands it whole to setSchemeDate, and getClockRecordList clears it before sending a request.
     */
    private Map<String, Calendar> mapDate = new HashMap<>();

    /**
     * Day summaries from the last month response, one entry per map key, each holding the date
     * string and its boolean flag.
     */
    private List<FullskyClockRecordList.ClockRecordData> mUseerSignList = new ArrayList<>();
    /**
     * Backing list of cardListAdapter. setData receives this same list, so
     * refreshDayClockRecordList changes it in place and then notifies the adapter.
     */
    private List<FullskyClockRecordList.ClockRecordData> mDayClockList = new ArrayList<>();

    @BindView(R.id.card_recyclerview)
    RecyclerView card_recyclerview;
    private CardListAdapter cardListAdapter;
    //异常提示
    private FullSkyExcepionDialog fullSkyExcepionDialog;

    /**
     * Year and month the calendar shows, with the month 1-based as returned by getCurMonth and
     * onMonthChange. Both requests build their dates from these.
     */
    private int mYear;
    private int mMonth;

    /**
     * Stores the company name under "companyName", which onLazyInitView reads back into the
     * company header.
     */
    public static FullSkySalaryClockListFrament newInstance(String companyName) {
        Bundle bundle = new Bundle();
        FullSkySalaryClockListFrament fragment = new FullSkySalaryClockListFrament();
        bundle.putString("companyName",companyName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FullSkySalaryClockListPresenter getPresenter() {
        // Each call builds a new presenter for the hosting activity, with this fragment as its
        // view. The request methods below call it directly.
        return new FullSkySalaryClockListPresenter(_mActivity, this);
    }

    @Override
    public void showToast(String str) {
        ToastUtil(str);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_full_sky_salary_clock_list_frament;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Throws if the fragment was created without arguments, so it has to be built through
        // newInstance.
        mTvCompanyName.setText(getArguments().getString("companyName"));
        // Uses the first non-empty value of the stored "full_name" and "USERNAME" entries, and
        // falls back to a fixed label when both are empty.
        mTvNickname.setText(TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "full_name")) ? TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERNAME")) ? "蓝友" : AbSharedUtil.getString(_mActivity, "USERNAME") : AbSharedUtil.getString(_mActivity, "full_name"));

        // Sends a "mtx_clockin" analytics event carrying the user id each time the view is first
        // initialised.
        Map<String, String> map = new HashMap<>();
        map.put("uid", ParamUtils.getUserId());
        GioUtil.trackEvent("mtx_clockin", map);
        // These must be set before getClockRecordList runs, because it formats the request from
        // mYear and mMonth.
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        //获取当月考勤打卡记录
        getClockRecordList();

        // Listeners are attached after the first month request. Later month flips reach
        // onMonthChange, and date selections reach onCalendarSelect.
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnMonthHiddenListener(this);

        mTvDetaYear.setText(mYear + "年");
        mTvDeta.setText(mCalendarView.getCurMonth() + "月");
        // The adapter must exist before the day request, because refreshDayClockRecordList calls
        // notifyDataSetChanged on it.
        initRecyclerView();
        //获取当天考勤打卡记录
        getDayClockRecordList(mCalendarView.getCurDay());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the marks for the month held in mYear and mMonth, and only when the user id is
        // non-empty.
        if (!TextUtils.isEmpty(ParamUtils.getUserId())) {
            getClockRecordList();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Does the same refresh when the fragment becomes visible again after being hidden.
        if (!hidden && !TextUtils.isEmpty(ParamUtils.getUserId())) {
            getClockRecordList();
        }
    }

    /**
     * 考勤记录
     */
    private void initRecyclerView() {
        // The adapter is built on this RecyclerView and reads mDayClockList, the list that the day
        // response refills.
        cardListAdapter = new CardListAdapter(card_recyclerview);
        cardListAdapter.setData(mDayClockList);
        cardListAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Only taps on the clock photo view react. An empty photo URL still opens the
                // viewer, with an empty list.
                List<String> list = new ArrayList<>();
                list.clear();
                if (childView.getId() == R.id.img_work) {
                    //考勤打卡图片
                    if (!TextUtils.isEmpty(mDayClockList.get(position).getClockPhoto())){
                        list.add(mDayClockList.get(position).getClockPhoto());
                    }
                    goPhoto((ImageView) childView, list);
                }
            }
        });
        // Lays the day's cards out in a vertical, non-reversed list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        card_recyclerview.setLayoutManager(layoutManager);
        card_recyclerview.setAdapter(cardListAdapter);
    }

    /**
     * 获取获取某个自然月的考勤情况
     */
    private void getClockRecordList() {
        // Months after the current month send no request, unless the shown year is before the
        // current year.
        if (mYear < mCalendarView.getCurYear() || mMonth <= mCalendarView.getCurMonth()) {
            mapDate.clear();
            // The body is a JSON object with the user id and the month as year-MM. mMonth 7 gives
            // "-07" after the year, and mMonth 11 gives "-11".
            Map<String, Object> map = new HashMap<>();
            map.put("ylUserId", ParamUtils.getUserId());
            if (mMonth < 10) {
                map.put("clockMonth", mYear + "-0" + mMonth);
            } else {
                map.put("clockMonth", mYear + "-" + mMonth);
            }


            // Sent as UTF-8 JSON. The presenter answers through refreshClockRecordList.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    new JSONObject(map).toString());
            getPresenter().getClockRecordList(body);
        }
    }

    @Override
    public void refreshClockRecordList(FullskyClockRecordMapList data) {
        if (data.isSuccess()) {
            // Rebuilt from scratch for each response. The map's iteration order sets the list
            // order, and marks are then keyed by date.
            mUseerSignList.clear();

            if (data.getData() != null) {
                for (Map.Entry<String, Boolean> entry : data.getData().entrySet()) {
                    FullskyClockRecordList.ClockRecordData clockRecordData = new FullskyClockRecordList.ClockRecordData();
                    clockRecordData.setClockDate(entry.getKey());
                    clockRecordData.setBool(entry.getValue());
                    mUseerSignList.add(clockRecordData);
                }
            }

            if (mUseerSignList != null && mUseerSignList.size() > 0) {

                for (int i = 0; i < mUseerSignList.size(); i++) {
                    // The day is the third "-"-separated part of each key, so "07" becomes 7. A
                    // key with fewer than three parts or a non-numeric day throws. Year and month
                    // come from the first two parts of the key.
                    int year_time_one = Integer.parseInt(mUseerSignList.get(i).getClockDate().split("-")[2]);
                    int keyYear = Integer.parseInt(mUseerSignList.get(i).getClockDate().split("-")[0]);
                    int keyMonth = Integer.parseInt(mUseerSignList.get(i).getClockDate().split("-")[1]);
                    // A true flag marks the day with color_49B8B5 and a false flag with
                    // color_f4b463.
                    if (mUseerSignList.get(i).isBool()) {
                        // Key and value are two separate Calendar objects with equal fields. The
                        // key is the toString of the first.
                        mapDate.put(getSchemeCalendar(keyYear, keyMonth, year_time_one, Res.getColor(R.color.color_49B8B5), "0", "").toString(),
                                getSchemeCalendar(keyYear, keyMonth, year_time_one, Res.getColor(R.color.color_49B8B5), "0", ""));

                    } else {
                        mapDate.put(getSchemeCalendar(keyYear, keyMonth, year_time_one, Res.getColor(R.color.color_f4b463), "0", "").toString(),
                                getSchemeCalendar(keyYear, keyMonth, year_time_one, Res.getColor(R.color.color_f4b463), "0", ""));
                    }

                }
                // Old marks are cleared before the new map is set, so days missing from this
                // response lose their colour.
                mCalendarView.clearSchemeDate();
                mCalendarView.setSchemeDate(mapDate);
                Log.d("mCalendarView", mapDate.size() + "    lenth");
            } else {
                // When the map is empty or missing, every day the calendar lists for its current
                // month is marked with color_f4b463. The year and month come from mYear and
                // mMonth, not from each Calendar.
                for (int i = 0; i < mCalendarView.getCurrentMonthCalendars().size(); i++) {
                    Calendar calendar = mCalendarView.getCurrentMonthCalendars().get(i);
                    mapDate.put(getSchemeCalendar(mYear, mMonth, calendar.getDay(), Res.getColor(R.color.color_f4b463), "0", "").toString(),
                            getSchemeCalendar(mYear, mMonth, calendar.getDay(), Res.getColor(R.color.color_f4b463), "0", ""));
                }
                mCalendarView.clearSchemeDate();
                mCalendarView.setSchemeDate(mapDate);
            }

        } else {
            // On failure, the code "E50003A" stays silent and any other code shows its message.
            // The calendar keeps its earlier marks because setSchemeDate is not called.
            if (!TextUtils.equals(data.getCode(), "E50003A")) {
                showToast(data.getMessage());
            }
        }

    }

    /**
     * 根据日期获取某天的签名详情
     */
    private void getDayClockRecordList(int currentDay) {
        // A day later than today in the current month sends no request. The year, month and day
        // numbers are compared.
        if (mYear < mCalendarView.getCurYear() || mMonth <= mCalendarView.getCurMonth()) {
            // Example: if today is the 15th of the shown month, tapping day 20 sends nothing,
            // while day 15 or any day of an earlier month sends a request.
            if (mYear < mCalendarView.getCurYear() || mMonth < mCalendarView.getCurMonth() || currentDay <= mCalendarView.getCurDay()) {//判断选择的日期是否超过今天
                // The body carries the user id and clockDate as year-MM-dd. mMonth 3 with day 9
                // gives "-03-09" after the year, and mMonth 11 with day 25 gives "-11-25".
                Map<String, Object> map = new HashMap<>();
                map.put("ylUserId", ParamUtils.getUserId());
                if (mMonth < 10) {
                    if (currentDay < 10) {
                        map.put("clockDate", mYear + "-0" + mMonth + "-0" + currentDay);
                    } else {
                        map.put("clockDate", mYear + "-0" + mMonth + "-" + currentDay);
                    }
                } else {
                    if (currentDay < 10) {
                        map.put("clockDate", mYear + "-" + mMonth + "-0" + currentDay);
                    } else {
                        map.put("clockDate", mYear + "-" + mMonth + "-" + currentDay);
                    }
                }

                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new JSONObject(map).toString());
                // The answer arrives in refreshDayClockRecordList.
                getPresenter().getClockDayRecordList(body);
            }
        }
    }

    @Override
    public void refreshDayClockRecordList(FullskyClockRecordList dayClockRecordList) {
        if (dayClockRecordList.isSuccess()) {
            // The adapter holds this same list, so it is cleared and refilled rather than
            // replaced.
            mDayClockList.clear();
            if (dayClockRecordList.getData() != null && dayClockRecordList.getData().size() > 0) {
                //获取历史列表
                mDayClockList.addAll(dayClockRecordList.getData());
                //过滤最后一个状态是否为下班
                if (!TextUtils.equals(dayClockRecordList.getData().get(dayClockRecordList.getData().size() - 1).getClockType(), "3")) {
                    //不是下班   在见一个占位布局高度
                    FullskyClockRecordList.ClockRecordData clockRecordData = new FullskyClockRecordList.ClockRecordData();
                    // A row that has only type "000" is appended when the last record's type is
                    // not "3". A list that ends in type "3" gets no extra row.
                    clockRecordData.setClockType("000");
                    mDayClockList.add(clockRecordData);
                }
            } else {
                // With no records, the list becomes exactly two rows holding only a type: "111"
                // then "000".
                FullskyClockRecordList.ClockRecordData clockRecordData = new FullskyClockRecordList.ClockRecordData();
                clockRecordData.setClockType("111");
                mDayClockList.add(clockRecordData);
                //在见一个占位布局高度
                FullskyClockRecordList.ClockRecordData clockRecordData1 = new FullskyClockRecordList.ClockRecordData();
                clockRecordData1.setClockType("000");
                mDayClockList.add(clockRecordData1);

            }
            cardListAdapter.notifyDataSetChanged();
        } else {
            // On failure the list is left unchanged and the message is shown.
            showToast(dayClockRecordList.getMessage());
        }


    }

    @Override
    public void loadView() {
        // Shows a cancelable loading dialog. Cancelling it only calls stopLoading.
        CommonProgressDialog.showLoading(_mActivity, true, true,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                    }
                });
    }

    @Override
    public void hideView() {
        CommonProgressDialog.stopLoading();
    }

    @OnClick({R.id.rl_back, R.id.img_go, R.id.img_next, R.id.lin_scrollow})
    public void onViewClicked(View view) {
        // Back uses the CommonUtils double-click guard, while the month arrows use the CommonUtil
        // one. The arrows only scroll the calendar, and the month refetch happens in
        // onMonthChange.
        switch (view.getId()) {
            case R.id.rl_back:
                if (!CommonUtils.isFastDoubleClick()) {
                    _mActivity.onBackPressed();
                }
                break;
            case R.id.img_go:
                //防止连续点击
                if (!CommonUtil.isFastDoubleClick()) {
                    mCalendarView.scrollToPre();
                }
                break;
            case R.id.img_next:
                //防止连续点击
                if (!CommonUtil.isFastDoubleClick()) {
                    mCalendarView.scrollToNext();
                }
                break;
            case R.id.lin_scrollow:
                // Switches the calendar layout between its expanded and shrunk states. Nothing
                // happens if the layout is not bound.
                if (mCalendarLayout != null) {
                    if (mCalendarLayout.isExpand()) {
                        mCalendarLayout.shrink();
                    } else {
                        mCalendarLayout.expand();
                    }
                }
                break;
        }
    }

    /**
     * Builds one marked day for setSchemeDate. The scheme text is text and lunar joined by a
     * comma, so ("0", "") gives "0,".
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text, String lunar) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setLunar(lunar);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text + "," + lunar);
        return calendar;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 日期点击事件
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Only the day number is passed on. The year and month come from mYear and mMonth, and
        // isClick is ignored, so a tap and a selection made in code both send a request.
        getDayClockRecordList(calendar.getDay());
    }

    /**
     * 日历超出取值范围
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }
    @Override
    public void onYearChange(int year) {

    }

    /**
     * 切换月份
     */
    @Override
    public void onMonthChange(int year, int month) {
        // mYear and mMonth are updated before getClockRecordList, so the request targets the newly
        // shown month.
        mYear = year;
        mMonth = month;
        mTvDetaYear.setText(mYear + "年");
        // The toast checks the counter before it is updated, so it fires after two consecutive
        // landings on January or December, for example December, then January, then December
        // again. The counter then becomes 3, so the next such change does not toast.
        if (mMonthIndex == 2 && month == 1) {
            ToastUtil("已经到第一个月");
        } else if (mMonthIndex == 2 && month == 12) {
            ToastUtil("已经到最后一个月");
        }
        if (mMonth == 1 || mMonth == 12) {
            mMonthIndex++;
        } else {
            mMonthIndex = 0;
        }
        mTvDeta.setText(mMonth + "月");
        getClockRecordList();
        Log.d("change==", month + "");
    }

    /**
     * Swaps the arrow icon by the flag: the down icon when it is true and the up icon otherwise.
     * Any exception from setting the image is printed and ignored.
     */
    @Override
    public void onMonthChange(boolean isHidden) {
        try {
            if (isHidden) {
                mImgArrow.setImageResource(R.mipmap.icon_down_scrollw);
            } else {
                mImgArrow.setImageResource(R.mipmap.icon_up_srcoll);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收到用户状态保存事件后刷新界面
     */
    @Subscribe
    public void refreshUserSaveStatus(UserSaveStatus userSaveStatus) {
        // As an EventBus subscriber, refetches the shown month's marks on each UserSaveStatus
        // event. Unlike onResume, it does not check the user id first.
        getClockRecordList();//获取当月考勤打卡记录
        Log.d("UserSaveStatus", userSaveStatus.toString());

    }

    /**
     * 打开弹窗  签名是否异常
     */
    private void showExceptionDialog(boolean isShowFood, List<FullskyClockRecordList.ClockRecordData> fullskyClockList) {
        // The dialog is created once and reused. Each call replaces its click listener and data,
        // and the listener dismisses it only for the OK button.
        if (fullSkyExcepionDialog == null) {
            fullSkyExcepionDialog = new FullSkyExcepionDialog(_mActivity);
        }
        fullSkyExcepionDialog.setOnDialogClickListener(new OnDialogClickListener() {

            @Override
            public void onDialogClick(Dialog dialog, int viewId) {

                if (viewId == R.id.tv_ok) {
                    fullSkyExcepionDialog.dismiss();
                }
            }
        });
        fullSkyExcepionDialog.setData(isShowFood, fullskyClockList);
        fullSkyExcepionDialog.setCanceledOnTouchOutside(true);
        fullSkyExcepionDialog.show();
    }


    /**
     * Copies the URLs into a new ArrayList for the extra. The tapped image's screen position and
     * size go in as left, top, width and height extras, and overridePendingTransition(0, 0) turns
     * off the switch animation.
     */
    private void goPhoto(ImageView imageView, List<String> imgList) {
        List<String> url = new ArrayList<>();
        url.addAll(imgList);
        Intent intent1 = new Intent(mContext, DragPhotoActivity.class);
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        intent1.putExtra("left", location[0]);
        intent1.putExtra("top", location[1]);
        intent1.putExtra("height", imageView.getHeight());
        intent1.putExtra("width", imageView.getWidth());
        intent1.putStringArrayListExtra("IMGURL", (ArrayList<String>) url);
        mContext.startActivity(intent1);
        mContext.overridePendingTransition(0, 0);
    }

}
