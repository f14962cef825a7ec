package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.StandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The "me" tab (tab 5 of home): the signed-in user's name and counts, its menus into the router, and 邀请好友's
 * link, the download page. The recruiter, from the same tab: post a job (type 102, then 104), the recruiter card
 * it asks for (105), the job under manage jobs (106) and an applicant to it (107).
 */
@RunWith(RobolectricTestRunner.class)
public class RecruiterAndMeTest {

  @Before
  public void signIn() {
    Route.signIn();
  }

  @Test
  public void meTabShowsTheUserAndOpensItsMenus() throws Exception {
    Route.add("applications", "id", "A10a", "userid", "1001", "jobid", "301", "currentNode", 1);
    Route.add("applications", "id", "A10b", "userid", "1001", "jobid", "302", "currentNode", 5);
    Activity home = meTab();
    View me = home.findViewById(R.id.tv_send_num);
    while (((View) me.getParent()).getId() != R.id.fl_tab_container) me = (View) me.getParent();
    TextView name = me.findViewById(R.id.tv_username);
    Route.until(() -> name.getText().toString().equals("王小蓝"));
    Route.shows(home, R.id.tv_send_num, "2");
    Route.shows(home, R.id.tv_interview_num, "1");

    Intent sent = menu(home, R.id.ll_interview_send);
    assertEquals(90, sent.getIntExtra("type", 0));
    assertEquals(1, sent.getIntExtra("from", 0));

    // 邀请好友 shares the download page: the app named, its link the package the update answer offers
    tap(home, R.id.ll_invite_friend);
    String page = Route.page(Route.shared());
    assertTrue(page, page.contains("优蓝招聘") && page.contains("href=\"" + ((Map<?, ?>) StandIn.store().get("config")).get("appDownloadUrl") + "\""));
  }

  @Test
  public void postedJobShowsUnderManageJobsWithItsApplicant() throws Exception {
    Context app = Route.context();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
    Activity home = meTab();

    // The form: a hot job type, a place picked on the map page, the details.
    Activity form = Route.start(menu(home, R.id.ll_issue_work));
    ViewGroup types = view(form, R.id.flow_layout);
    types.getChildAt(0).performClick();
    tap(form, R.id.ll_select_work_address);
    Intent pickIntent = shadowOf(form).getNextStartedActivity();
    Activity map = Route.start(pickIntent);
    WebView web = view(map, R.id.webview);
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
        "https://callback.jobs.example/locpicker?latng=31.265,120.63&addr=" + Uri.encode("苏州市吴中区宝带东路18号") + "&name=x");
    shadowOf(form).receiveResult(pickIntent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    Route.shows(form, R.id.tv_select_address_content, "宝带东路18号");
    ((EditText) view(form, R.id.et_work_detail)).setText("流水线操作，长白班");
    tap(form, R.id.ll_issue);
    Route.until(() -> shadowOf(form).peekNextStartedActivity() != null);

    // Pay: the job is saved, and the card it needs (no photo yet) opens.
    Intent payIntent = shadowOf(form).getNextStartedActivity();
    String jobId = payIntent.getStringExtra("workId");
    Activity pay = Route.start(payIntent);
    ((EditText) view(pay, R.id.et_salary)).setText("6000");
    tap(pay, R.id.tv_settle_month);
    tap(pay, R.id.ll_save);
    Route.until(() -> shadowOf(pay).peekNextStartedActivity() != null);

    Activity card = Route.start(shadowOf(pay).getNextStartedActivity());
    view(card, R.id.img_head_icon);
    tap(card, R.id.img_head_icon);
    File photo = new File(app.getCacheDir(), "head.png");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    shadowOf(card).receiveResult(shadowOf(card).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
        new Intent().putStringArrayListExtra("data", new ArrayList<>(Collections.singletonList(photo.getPath()))));
    ((EditText) card.findViewById(R.id.et_company)).setText("苏州顺达物流有限公司");
    ((EditText) card.findViewById(R.id.et_post)).setText("招聘主管");
    Route.until(() -> !ShadowDialog.getLatestDialog().isShowing());
    tap(card, R.id.ll_save);
    Route.until(card::isFinishing);
    assertEquals("苏州顺达物流有限公司", recruiterCard().get("workingCompany"));

    // Manage jobs lists it; an applicant to it shows under its applicants.
    Activity manage = Route.start(menu(home, R.id.ll_manage_work));
    Route.rows(manage, R.id.recycler);
    Route.add("applications", "id", "A14a", "userid", "1002", "jobid", jobId, "name", "李师傅", "mobile", "13900000002",
        "age", "32岁", "reportTime", "2025-06-03 10:00:00", "concatCount", 0L);
    Route.shows(manage, R.id.tv_work_name, "普工/操作工 | 苏州 • 普工"); // its type code (1010) named from assets/expectJob.json
    view(manage, R.id.ll_see).performClick();
    Activity applicants = Route.start(shadowOf(manage).getNextStartedActivity());
    Route.rows(applicants, R.id.recycler);
    Route.shows(applicants, R.id.tv_user_name, "李师傅");
  }

  @Test
  public void postFormRefusesAJobWithoutType() throws Exception {
    Activity form = Route.open(102, null);
    ((EditText) view(form, R.id.et_work_detail)).setText("流水线操作");
    tap(form, R.id.ll_issue);
    assertEquals("请选择工种！", ShadowToast.getTextOfLatestToast());
  }

  /** Home with the "me" tab (the fifth) chosen. */
  private static Activity meTab() throws Exception {
    Activity home = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.mvp.view.activity.HomeAlexLazzyActivity"));
    Route.until(() -> home.findViewById(R.id.bottombar) != null);
    ((ViewGroup) home.findViewById(R.id.bottombar)).getChildAt(4).performClick();
    return home;
  }

  /** A tap a second (on the program's clock, which some screens' double-tap guards read) after the last. */
  private static void tap(Activity activity, int id) throws InterruptedException {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    Route.click(activity, id);
  }

  /** The view with this id, once the screen shows it. */
  private static <T extends View> T view(Activity activity, int id) throws InterruptedException {
    Route.until(() -> activity.findViewById(id) != null);
    return activity.findViewById(id);
  }

  /** Taps a menu row of the "me" tab and returns the screen it starts. */
  private static Intent menu(Activity home, int id) throws InterruptedException {
    while (shadowOf(home).getNextStartedActivity() != null) {
      // what home started before (a permission request)
    }
    tap(home, id);
    Route.until(() -> shadowOf(home).peekNextStartedActivity() != null);
    return shadowOf(home).getNextStartedActivity();
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> recruiterCard() {
    Map<String, Object> db = StandIn.store();
    synchronized (db) {
      for (Map<String, Object> u : (List<Map<String, Object>>) db.get("users")) {
        if ("1001".equals(u.get("ylUserId"))) return (Map<String, Object>) u.get("recruiterCard");
      }
    }
    return null;
  }
}
