package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renmezo.youlan.R;
import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.mvp.view.activity.InterviewScheduleActivity;
import com.renmezo.youlan.witgets.dialog.InterViewDialog;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * After a sign-up from the job detail (type 55): the interview waits ahead, so my interviews list it under 全部
 * (type 33) and not under 已结束 (type 32), and so does the interview schedule under its four tabs; the service
 * messages (type 89) carry its interview letter, which opens with the interview's company, time and place, and lets
 * the user start changing their contact; accepted, it lists under my interviews, whose row opens its interview
 * registration, which registers this job and application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class InterviewNoticesTest {
  private static final String ROUTER = "com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity";

  @Before
  public void signUp() throws Exception {
    Route.signIn();
    Activity detail = Route.open(55, Route.extras("jobId", "301", "branchId", ""));
    Route.shows(detail, R.id.tv_job_name, "手机装配普工");
    Route.click(detail, R.id.btn_sign_up);
    Route.shows(detail, R.id.btn_sign_up, "已报名");
  }

  @Test
  public void freshInterviewIsNotClosed() throws Exception {
    Activity closed = Route.start(new Intent().setClassName(Route.context(), ROUTER).putExtra("type", 32));
    Route.until(() -> closed.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    Activity all = Route.start(new Intent().setClassName(Route.context(), ROUTER).putExtra("type", 33));
    assertEquals(1, Route.rows(all, R.id.recyclerView));
    Route.shows(all, R.id.tv_jobname, "手机装配普工");

    // the interview schedule (the web page's toInterView) shows the same four pages under its tabs
    Activity schedule = Route.start(new Intent(Route.context(), InterviewScheduleActivity.class));
    TabLayout tabs = schedule.findViewById(R.id.tab_layout);
    assertEquals(4, tabs.getTabCount());
    assertEquals("已结束", tabs.getTabAt(3).getText().toString());
    assertEquals(1, Route.rows(schedule, R.id.recyclerView));
    Route.shows(schedule, R.id.tv_jobname, "手机装配普工");
    assertFalse(schedule.findViewById(R.id.tv_go_appointment).isShown()); // 去预约 belongs to an empty tab
  }

  @Test
  public void serviceMessagesOpenTheInterviewLetter() throws Exception {
    Dialog dialog = openLetter();
    Route.until(() -> text(dialog, R.id.tv_company_name).equals("上海精密电子有限公司"));
    assertEquals("手机装配普工", text(dialog, R.id.tv_interview_work));
    assertEquals("上海市松江区九亭镇涞寅路88号", text(dialog, R.id.tv_interview_address).trim());
    // 修改联系方式 turns my contact into fields with a code to ask for; 取消修改 turns it back.
    assertEquals(false, dialog.findViewById(R.id.et_interview_selfmobile).isShown());
    dialog.findViewById(R.id.btn_edit).performClick();
    assertEquals(true, dialog.findViewById(R.id.et_interview_selfmobile).isShown());
    assertEquals(true, dialog.findViewById(R.id.tv_get_code).isShown());
    dialog.findViewById(R.id.btn_cancel).performClick();
    assertEquals(true, dialog.findViewById(R.id.tv_interview_selfmobile).isShown());
    assertEquals(false, dialog.findViewById(R.id.btn_cancel).isShown());
  }

  /** The letter accepted with a new phone (a wrong SMS code is refused first) lists under 我的面试 (type 90, from 2). */
  @Test
  public void acceptedLetterListsUnderMyInterviews() throws Exception {
    Dialog dialog = openLetter();
    Route.until(() -> text(dialog, R.id.btn_interview_check).equals("接受邀请"));
    tap(dialog, R.id.btn_edit);
    ((EditText) dialog.findViewById(R.id.et_interview_selfmobile)).setText("13900001234");
    tap(dialog, R.id.tv_get_code);
    Route.until(() -> StandIn.smsCode("13900001234") != null);
    String code = StandIn.smsCode("13900001234");
    ((EditText) dialog.findViewById(R.id.et_interview_code)).setText(code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
    tap(dialog, R.id.btn_interview_check);
    Route.until(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
    ((EditText) dialog.findViewById(R.id.et_interview_code)).setText(code);
    tap(dialog, R.id.btn_interview_check);
    Route.until(() -> text(dialog, R.id.btn_interview_check).equals("已确认"));

    Activity mine = Route.open(90, Route.extras("from", 2));
    assertEquals(1, Route.rows(mine, R.id.rv_message));
    Route.shows(mine, R.id.tv_job_name, "手机装配普工");
    Thread.sleep(600);
    ((RecyclerView) mine.findViewById(R.id.rv_message)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_content_1).performClick();
    Route.until(() -> ((FragmentActivity) mine).getSupportFragmentManager().getFragments().stream()
        .anyMatch(f -> f.getClass().getSimpleName().equals("EmploInterviewRegiterFragment"))); // its interview registration form

    // submitted, it registers this job and this application
    View form = ((FragmentActivity) mine).getSupportFragmentManager().getFragments().stream()
        .filter(f -> f.getClass().getSimpleName().equals("EmploInterviewRegiterFragment")).findFirst().get().getView();
    Route.until(() -> ((TextView) form.findViewById(R.id.interview_company).findViewById(R.id.tv_right)).getText().toString().equals("上海精密电子有限公司"));
    Route.click(mine, R.id.ok_submit);
    Map<String, Object> saved = saved("forms", "1001", "interview");
    assertEquals("301", saved.get("jobId"));
    assertEquals("手机装配普工", saved.get("jobName"));
    assertEquals(saved("applications", 0, "id"), saved.get("jobApplyId"));
  }

  /** What the stand-in keeps under these keys (list positions or map keys), once it is there. */
  @SuppressWarnings("unchecked")
  private static <T> T saved(Object... path) throws InterruptedException {
    Object[] at = new Object[1];
    Route.until(() -> {
      synchronized (StandIn.store()) {
        Object o = StandIn.store();
        for (Object k : path) o = o == null ? null : k instanceof Integer ? ((List<Object>) o).get((Integer) k) : ((Map<String, Object>) o).get(k);
        return (at[0] = o) != null;
      }
    });
    return (T) at[0];
  }

  private static void tap(Dialog dialog, int id) throws InterruptedException {
    Thread.sleep(600);
    dialog.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Opens the interview letter from the service messages (type 89). */
  private static Dialog openLetter() throws Exception {
    Activity service = Route.start(new Intent().setClassName(Route.context(), ROUTER).putExtra("type", 89));
    int rows = Route.rows(service, R.id.rv_message);
    RecyclerView list = service.findViewById(R.id.rv_message);
    list.scrollToPosition(rows - 1);
    shadowOf(Looper.getMainLooper()).idle();
    View letter = null;
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i).findViewById(R.id.rl_connect_interview);
      if (row.isShown()) letter = row;
    }
    Thread.sleep(600);
    letter.performClick();
    Route.until(() -> ShadowDialog.getLatestDialog() instanceof InterViewDialog);
    return ShadowDialog.getLatestDialog();
  }

  private static String text(Dialog dialog, int id) {
    return ((TextView) dialog.findViewById(id)).getText().toString();
  }
}
