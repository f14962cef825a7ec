/*
 * Drives the app's Home screen and push-click screen through Route helpers, and reads or changes
 * StandIn's shared store directly, always locking the map. The update tests change the version
 * that the config offers through serve, then put the old value back in a finally block so later
 * tests see the config unchanged. The push tests start OpenClickActivity with a JSON message under
 * "JMessageExtra", take the activity it starts next, and check what that activity shows.
 */
package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.Constant;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Home's job list checks the server's app config for a newer version and offers the update in a dialog;
 * the same version offers none. A tapped push notification opens the screen its extras name (a job, the
 * announcement list, an interview's page).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndPushTest {

  /**
   * Home is opened by class name.
   */
  private static final String HOME = "com.renmezo.youlan.mvp.view.activity.HomeAlexLazzyActivity";
  /**
   * Package prefix only; each push test appends the activity's simple name to it.
   */
  private static final String PUSH = "com.renmezo.youlan.mvp.view.activity.";

  @Before
  public void signIn() {
    Route.signIn();
  }

  @Test
  public void newerVersionOffersTheUpdate() throws Exception {
    // Keeps the version the config offered before, so the finally block can restore it even if an
    // assertion fails.
    Object served = serve("322");
    try {
      Route.start(new Intent().setClassName(Route.context(), HOME));
      // Route.until polls until the condition holds, because the config check answers
      // asynchronously.
      Route.until(() -> updateDialog() != null);
      assertEquals("修复已知问题", ((TextView) updateDialog().findViewById(R.id.tv_content)).getText().toString());
      // A stored 1 marks that an update was offered; the same-version test expects 0.
      assertEquals(1, prefs().getInt("ISUPDATEVERSION", -1));
      // 立即更新 downloads the package the config names
      updateDialog().findViewById(R.id.tv_update).performClick();
      // The download lands under the app's external Downloads directory; a non-zero length shows
      // that bytes arrived.
      File apk = new File(Route.context().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "youlan.apk");
      Route.until(() -> apk.length() > 0);
      // then the system installer opens on it, through the app's FileProvider
      Intent[] install = new Intent[1];
      // Activities started before the installer are skipped until one carries the APK MIME type; a
      // one-slot array lets the lambda keep the match.
      Route.until(() -> {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && "application/vnd.android.package-archive".equals(next.getType())) install[0] = next;
        return install[0] != null;
      });
      // The install URI must come from the app's FileProvider authority rather than a raw file
      // path.
      assertEquals("com.renmezo.youlan.fileprovider", install[0].getData().getAuthority());
    } finally {
      serve(served);
    }
  }

  @Test
  public void sameVersionOffersNone() throws Exception {
    // Offers exactly the installed versionCode, so no update should be found.
    int installed = Route.context().getPackageManager().getPackageInfo(Route.context().getPackageName(), 0).versionCode;
    Object served = serve(String.valueOf(installed));
    try {
      Route.start(new Intent().setClassName(Route.context(), HOME));
      // newVersionType reaching 2 shows that the check has finished; without this wait, assertNull
      // could pass before any answer arrived.
      Route.until(() -> prefs().getInt("newVersionType", 0) == 2);
      assertNull(updateDialog());
      assertEquals(0, prefs().getInt("ISUPDATEVERSION", -1));
    } finally {
      serve(served);
    }
  }

  @Test
  public void pushOpensTheJobItNames() throws Exception {
    String message = "{\"msg_id\":\"88\",\"n_title\":\"新岗位\",\"n_content\":\"手机装配普工在招\",\"n_extras\":"
        + "{\"noticeType\":\"regeister_push_to_jobinfo\",\"id\":\"301\",\"branchId\":\"310100\",\"sendTimes\":\"1\"}}";
    // The message's extras name a job (id 301), so the screen forwards to that job's detail with
    // jobId "301".
    Activity open = Route.start(new Intent().setClassName(Route.context(), PUSH + "OpenClickActivity").putExtra("JMessageExtra", message));
    Intent next = shadowOf(open).getNextStartedActivity();
    assertEquals("301", next.getStringExtra("jobId"));
    Route.shows(Route.start(next), R.id.tv_job_name, "手机装配普工");
    // After forwarding, the push screen closes itself.
    Route.until(open::isFinishing);
    // The open is also reported to the server, keyed by the job id.
    assertTrue(openReported("301"));

    // An in-app message's splash keeps the link it was launched with and goes on to Home.
    Activity ad = Route.start(new Intent().setClassName(Route.context(), PUSH + "UmengAdActivity")
        .setData(Uri.parse("https://h5.jobs.example/activity/daily.html")));
    // The splash forwards to Home and saves its launch URI under APP_THIRD_LAUNCHER.
    assertEquals(HOME, shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
    assertEquals("https://h5.jobs.example/activity/daily.html", AbSharedUtil.getString(ad, Constant.APP_THIRD_LAUNCHER));
  }

  /** A pushed interview (its id the application's, as the interview lists give it) opens the interview's page. */
  @Test
  public void interviewPushOpensTheInterviewsPage() throws Exception {
    // Adds the application whose id (76001) the push below names; the interview page is built from
    // this row's fields.
    Route.add("applications", "id", "76001", "userid", "1001", "jobid", "303", "companyid", "202", "companyName", "苏州顺达物流有限公司",
        "jobName", "仓库分拣员（小时工）", "interviewTime", "2027-01-05 09:30:00", "interviewReportToAddress", "苏州市吴中区东吴北路66号");
    String message = "{\"msg_id\":\"90\",\"n_title\":\"面试通知\",\"n_content\":\"明天面试\",\"n_extras\":"
        + "{\"noticeType\":\"interview\",\"id\":\"76001\",\"sendTimes\":\"1\"}}";
    Activity open = Route.start(new Intent().setClassName(Route.context(), PUSH + "OpenClickActivity").putExtra("JMessageExtra", message));
    // The interview page is a web page whose URL arrives in the WEBURL extra.
    String page = Route.page(shadowOf(open).getNextStartedActivity().getStringExtra("WEBURL"));
    assertTrue(page, page.contains("公司：苏州顺达物流有限公司") && page.contains("职位：仓库分拣员（小时工）")
        && page.contains("面试时间：2027-01-05 09:30:00") && page.contains("面试地址：苏州市吴中区东吴北路66号"));
  }

  /** A notification without extras closes its blank screen. */
  @Test
  public void pushWithoutExtrasClosesItsScreen() throws Exception {
    String message = "{\"msg_id\":\"91\",\"n_title\":\"提醒\",\"n_content\":\"你好\"}";
    Activity open = Route.start(new Intent().setClassName(Route.context(), PUSH + "OpenClickActivity").putExtra("JMessageExtra", message));
    // The screen finishes at once when the message has no n_extras.
    assertTrue(open.isFinishing());
  }

  @Test
  public void activityPushOpensTheAnnouncementList() throws Exception {
    String message = "{\"msg_id\":\"89\",\"n_title\":\"活动\",\"n_content\":\"新人福利\",\"n_extras\":"
        + "{\"noticeType\":\"activity\",\"id\":\"602\",\"sendTimes\":\"1\"}}";
    Activity open = Route.start(new Intent().setClassName(Route.context(), PUSH + "OpenClickActivity").putExtra("JMessageExtra", message));
    Activity list = Route.start(shadowOf(open).getNextStartedActivity());
    RecyclerView rows = list.findViewById(R.id.rec_system_annount);
    // Three children: one header row and two announcements, so index 1 is the first announcement.
    Route.until(() -> rows.getChildCount() == 3); // the header row and the two announcements
    assertEquals("新人福利", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
  }

  /**
   * Picks the first showing dialog that contains the update button; returns null when there is
   * none, which the same-version test relies on.
   */
  private static Dialog updateDialog() {
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (d.isShowing() && d.findViewById(R.id.tv_update) != null) return d;
    }
    return null;
  }

  /**
   * The app's preference file, read directly to check the flags that the update check writes.
   */
  private static SharedPreferences prefs() {
    return Route.context().getSharedPreferences("youlan_share", Context.MODE_PRIVATE);
  }

  /** Sets the version the server's app config offers; returns the one it offered before. */
  @SuppressWarnings("unchecked")
  private static Object serve(Object version) {
    Map<String, Object> db = StandIn.store();
    synchronized (db) {
      // Map.put returns the previous value, or null if no version was set; that value is what
      // callers restore.
      return ((Map<String, Object>) db.get("config")).put("version", version);
    }
  }

  /** Whether the server was told that a push about this job or article was opened. */
  @SuppressWarnings("unchecked")
  private static boolean openReported(String id) {
    Map<String, Object> db = StandIn.store();
    synchronized (db) {
      List<Map<String, Object>> opens = (List<Map<String, Object>>) db.get("pushOpens");
      // A missing pushOpens list means nothing has been reported yet, so the result is false.
      return opens != null && opens.stream().anyMatch(o -> id.equals(o.get("jobOrArticleId")));
    }
  }
}
