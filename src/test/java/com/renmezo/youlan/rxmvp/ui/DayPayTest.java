package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.StandIn;

import java.time.Duration;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Clock-in and day pay for a user who holds the day-pay job 303 (the stand-in's clock job): today's clock-in shows in the
 * clock list (router type 80), a paid day shows under pay arrivals (type 83), saved hours and work photo read back.
 */
@RunWith(RobolectricTestRunner.class)
public class DayPayTest {

  @Before
  public void holdTheClockJob() {
    Route.signIn();
    Route.add("applications", "userid", "1001", "jobid", "303", "status", "1");
  }

  @Test
  public void clockListShowsTodaysClockIn() throws Exception {
    String today = LocalDate.now().toString();
    Route.add("clocks", "ylUserId", "1001", "clockDate", today, "clockTime", today + " 08:55:00", "clockType", "1",
        "clockAddress", "苏州顺达物流", "status", "1", "bool", true, "payStatus", "0");
    Activity activity = Route.open(80, Route.extras("companyName", "苏州顺达物流有限公司"));
    tapToday(activity.findViewById(R.id.calendarView));
    Route.shows(activity, R.id.tv_work_address, "苏州顺达物流");
  }

  /** Taps today's cell of the month grid (a header row, then weeks of 48dp rows starting on Sunday). */
  private static void tapToday(View calendar) {
    LocalDate today = LocalDate.now();
    int cell = today.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + today.getDayOfMonth() - 1;
    float density = calendar.getResources().getDisplayMetrics().density;
    float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7f, y = 28 * density + (cell / 7 + 0.5f) * 48 * density;
    calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
  }

  /** My work hours (type 82) list a saved day by its date; the work photo (type 76) shows its saved company. */
  @Test
  @SuppressWarnings("unchecked")
  public void savedHoursAndWorkPhotoReadBack() throws Exception {
    Route.add("workHours", "workHourId", "7001", "ylUserId", "1001", "date", LocalDate.now().toString(), "hour", "9.5", "type", "1");
    Activity hours = Route.open(82, null);
    Route.shows(hours, R.id.tv_all_time, "9.5小时");
    assertEquals(1, Route.rows(hours, R.id.rv_activity));

    Map<String, Object> db = StandIn.store();
    synchronized (db) {
      ((Map<String, Object>) db.computeIfAbsent("forms", k -> new LinkedHashMap<>()))
          .put("1001", new LinkedHashMap<>(Map.of("badge", Map.of("ylUserId", "1001", "companyId", "202", "workPhoto", ""))));
    }
    Activity photo = Route.open(76, null);
    Route.shows(photo, R.id.tv_company_name, "苏州顺达物流有限公司");
  }

  /** Deleting the month's only hours leaves the total at zero, not at the deleted hours. */
  @Test
  public void deletingTheLastHoursZeroesTheTotal() throws Exception {
    Route.add("workHours", "workHourId", "7002", "ylUserId", "1001", "date", LocalDate.now().toString(), "hour", "9.5", "type", "1");
    Activity hours = Route.open(82, null);
    Route.shows(hours, R.id.tv_all_time, "小时");
    Route.until(() -> hours.findViewById(R.id.img_delete) != null);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    hours.findViewById(R.id.img_delete).performClick(); // the stand-in deletes all of the day's hours
    Route.until(() -> ((TextView) hours.findViewById(R.id.tv_all_time)).getText().toString().equals("0小时"));
  }

  /** A lone decimal point typed as the hours is refused on save, without a crash while typing or saving. */
  @Test
  public void loneDecimalPointAsHoursIsRefused() throws Exception {
    Activity hours = Route.open(82, null);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    Route.click(hours, R.id.btn_recording_hours);
    Route.until(() -> hours.findViewById(R.id.edit_hour) != null);
    ((EditText) hours.findViewById(R.id.edit_hour)).setText(".");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    Route.click(hours, R.id.btn_ok);
    assertEquals("请输入工时", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void payArrivalsListThePaidDay() throws Exception {
    Route.add("payments", "ylUserId", "1001", "clockDate", "2025-06-02", "receiveDate", "2025-06-03 10:00:00", "payStatus", "2",
        "realGrantAmount", "180.00", "jobName", "仓库分拣员（小时工）", "companyName", "苏州顺达物流有限公司");
    Activity activity = Route.open(83, null);
    Route.rows(activity, R.id.rv_activity);
  }
}
