package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.mvp.data.TaskData;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import me.yokeyword.fragmentation.SupportFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A job signed up for shows under my applications (router type 90), where a tap opens its entry registration form;
 * 补卡记录 (from the patch page, type 84) lists the patched punch; the employee assistant's salary query opens the
 * picked month; a daily red packet task (type 70) opens its task, and a browse task (type 98) counts down to its completion.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationsAndRecordsTest {

  @Before
  public void signIn() {
    Route.signIn();
  }

  @Test
  public void tappedApplicationOpensItsRegistrationForm() throws Exception {
    // Job 301's detail screen (type 55), opened with an empty branchId passed as a value rather
    // than left out.
    Activity detail = Route.open(55, Route.extras("jobId", "301", "branchId", ""));
    Route.shows(detail, R.id.tv_job_name, "手机装配普工");
    Route.click(detail, R.id.btn_sign_up);
    // Waiting for the button to read 已报名 means my applications (type 90) is opened only after the
    // sign-up went through.
    Route.shows(detail, R.id.btn_sign_up, "已报名");
    Activity mine = Route.open(90, Route.extras("from", 1));
    Route.rows(mine, R.id.rv_message);
    row(mine, R.id.rv_message, 0).findViewById(R.id.rl_content_1).performClick(); // the newest application
    // texts flattens the entry_company subtree, so the company name matches whichever child
    // TextView holds it.
    Route.until(() -> top(mine).getClass().getSimpleName().equals("EmploIntoCompanyFragment")
        && texts(top(mine).getView().findViewById(R.id.entry_company)).contains("上海精密电子有限公司"));
  }

  @Test
  public void patchRecordListsThePatchedPunch() throws Exception {
    // The first of the current month, for example 2025-03-01 on any day of March, so both punches
    // fall in the current month whatever day the test runs.
    String day = LocalDate.now().withDayOfMonth(1).toString();
    Route.add("applications", "userid", "1001", "jobid", "303", "status", "1");
    // Two punches on the same day, type 1 at 08:00 and type 3 at 18:00, both with status 2. The
    // record list below expects them as a single row, with seconds dropped from the times.
    Route.add("clocks", "ylUserId", "1001", "clockDate", day, "clockTime", day + " 08:00:00", "clockType", "1", "status", "2", "payStatus", "0");
    Route.add("clocks", "ylUserId", "1001", "clockDate", day, "clockTime", day + " 18:00:00", "clockType", "3", "status", "2", "payStatus", "0");
    Activity patch = Route.open(84, null);
    Route.click(patch, R.id.fl_save);
    // The save button brings up the record fragment, and its list is then polled on its own until
    // the adapter holds exactly one row.
    Route.until(() -> top(patch).getClass().getSimpleName().equals("FullSkySalaryPatchRecordFragment"));
    Route.until(() -> {
      RecyclerView list = top(patch).getView().findViewById(R.id.rv_activity);
      return list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
    });
    View row = row(top(patch).getView(), R.id.rv_activity, 0);
    assertEquals(day + " 08:00", ((TextView) row.findViewById(R.id.tv_up_time)).getText().toString());
    assertEquals(day + " 18:00", ((TextView) row.findViewById(R.id.tv_dwon_time)).getText().toString());
  }

  @Test
  public void salaryQueryOpensThePickedMonth() throws Exception {
    Activity helper = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.mvp.view.activity.EmploHelperActivity"));
    Route.until(() -> helper.findViewById(R.id.employee_recyview) != null);
    row(helper, R.id.employee_recyview, 1).performClick(); // 查工资
    Route.until(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePicker months count from zero, so (2025, 2, 15) is 15 March 2025. The day is dropped and
    // the page URL ends with &month=2025-03.
    picker.getDatePicker().updateDate(2025, 2, 15);
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // peek waits without consuming the intent; getNextStartedActivity then takes it to read its
    // weburl extra.
    Route.until(() -> shadowOf(helper).peekNextStartedActivity() != null);
    String page = shadowOf(helper).getNextStartedActivity().getStringExtra("weburl");
    assertTrue(page, page.endsWith("&month=2025-03"));
  }

  @Test
  public void dailyTaskRowOpensItsTask() throws Exception {
    Activity redPacket = Route.open(70, null);
    Route.rows(redPacket, R.id.recyclerView);
    Thread.sleep(600);
    row(redPacket, R.id.recyclerView, 1).performClick(); // 分享一个岗位
    // The tap starts a type 98 screen carrying the task as a serializable TaskData, here task 702.
    Intent task = shadowOf(redPacket).getNextStartedActivity();
    assertEquals(98, task.getIntExtra("type", 0));
    assertEquals("702", ((TaskData) task.getSerializableExtra("taskdata")).getTaskid());
    Activity jobs = Route.start(task);
    Route.until(() -> top(jobs).getClass().getSimpleName().equals("PlatformHomeJobListFragment"));
    assertEquals(View.VISIBLE, jobs.findViewById(R.id.fl_jobList_bar).getVisibility());

    // Pauses again before the second tap on the same list, so the two taps are at least 600 ms
    // apart.
    Thread.sleep(600);
    row(redPacket, R.id.recyclerView, 0).performClick(); // 每日签到
    assertTrue(shadowOf(redPacket).getNextStartedActivity().getComponent().getClassName().endsWith("SigndActivity"));
  }

  /** A browse task (tasktype look) counts its seconds down on the task list's bar, then reports itself done. */
  @Test
  public void lookTaskCountsDownToItsCompletion() throws Exception {
    // The added map is kept so that exactly this row can be removed from the tasks list at the
    // end.
    Map<String, Object> onFile = Route.add("tasks", "taskId", "704", "taskName", "浏览岗位", "goldNum", "5", "tasktype", "look");
    TaskData look = new TaskData();
    look.setTasktype("look");
    // Two seconds on the clock keeps the countdown short before tv_timer reads 任务已完成.
    look.setSec(2);
    look.setTaskid("704");
    Bundle extras = new Bundle();
    extras.putSerializable("taskdata", look);
    Activity jobs = Route.open(98, extras);
    Route.shows(jobs, R.id.tv_timer, "任务已完成");
    // The removal holds the store's own monitor, the same lock the tests use for other reads and
    // writes of it.
    synchronized (StandIn.store()) {
      ((List<?>) StandIn.store().get("tasks")).remove(onFile); // the red packet list keeps its seeded rows
    }
  }

  /** The row at this position of a list, laid out at a phone's size so that its rows are bound. */
  private static View row(Activity activity, int list, int position) {
    // Searches from the window's decor view, so the list is found anywhere in the activity.
    return row(activity.getWindow().getDecorView(), list, position);
  }

  private static View row(View root, int list, int position) {
    RecyclerView rows = root.findViewById(list);
    // An exact 1080×1920 measure and layout makes the RecyclerView bind holders for the positions
    // that fit. Without it, findViewHolderForAdapterPosition returns null and itemView throws, as
    // it also does for a position past the laid-out rows.
    rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    rows.layout(0, 0, 1080, 1920);
    return rows.findViewHolderForAdapterPosition(position).itemView;
  }

  /** The screen on top of the activity's stack. */
  private static Fragment top(Activity activity) {
    Fragment top = null;
    // The loop keeps the last SupportFragment in the manager's list and skips other fragments. It
    // returns null when there is none.
    for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
      if (f instanceof SupportFragment) top = f;
    }
    return top;
  }

  private static String texts(View view) {
    // A TextView, EditText and Button included, gives its text plus a newline, and its children
    // are not searched. For labels A and B under one layout, the result is A, newline, B, newline.
    if (view instanceof TextView) return ((TextView) view).getText() + "\n";
    StringBuilder sb = new StringBuilder();
    if (view instanceof ViewGroup) {
      // Children are visited depth-first in layout order; views that are neither TextView nor
      // ViewGroup add nothing.
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
    }
    return sb.toString();
  }
}
