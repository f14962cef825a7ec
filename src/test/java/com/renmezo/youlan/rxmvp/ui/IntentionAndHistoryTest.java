/*
 * Drives the app's screens under Robolectric through the Route helper and checks results both on
 * screen and in the map that StandIn.store() returns. Each test signs in first, then opens a
 * screen by router type. The intention tests start the expected-job picker, read its result and
 * hand it back with receiveResult. The user() helper finds user 1001's live record in that map, so
 * tests can seed it before a screen loads and read it after a save.
 */
package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renmezo.youlan.R;
import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.rxmvp.data.model.AgentCenterModel;
import com.renmezo.youlan.witgets.dialog.ApplyIntentionDialog;

import zhouyou.flexbox.widget.BaseTagView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The job intention (type 75, as the "me" tab opens it) shows the resume's intention; its post opens the
 * expected-job picker (type 100), whose pick comes back and is saved. A job opened from a company's jobs
 * (type 101) shows under browsing history (type 73). Recommended agents (type 88) call an agent through a
 * privacy number.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentionAndHistoryTest {

  /**
   * JUnit runs this before every test, so each screen opens for a signed-in user.
   */
  @Before
  public void signIn() {
    Route.signIn();
  }

  @Test
  public void pickedExpectedJobIsSavedInTheIntention() throws Exception {
    // A LinkedHashMap copy is mutable, unlike the Map.of it is built from; the last assertion
    // compares the stored list with this same map by content.
    Map<String, Object> work = new java.util.LinkedHashMap<>(Map.of("id", "E1", "resumeId", "5001", "jobCpy", "上海精密电子有限公司"));
    // Written straight into user 1001's live record before the intention screen loads, as a
    // mutable list rather than List.of.
    user().put("experienceResultList", new ArrayList<>(List.of(work)));
    // The three shows checks wait until the values loaded for resume 5001 appear.
    Activity intention = Route.open(75, Route.extras("resumeid", "5001", "applyType", "USER_Resume_info"));
    Route.shows(intention, R.id.job_post_tv, "普工");
    Route.shows(intention, R.id.job_statr_tv, "上海");
    Route.shows(intention, R.id.job_salary_tv, "5000-6000");

    Route.click(intention, R.id.job_post_tv);
    // The starting intent is kept as pick, because receiveResult later needs it to match the
    // result to this request.
    Intent pick = shadowOf(intention).getNextStartedActivity();
    Activity picker = Route.start(pick);
    ListView right = picker.findViewById(R.id.right_listview);
    // The right list fills after the screen starts, so its first group's tags are read only once
    // it has rows.
    Route.until(() -> right.getChildCount() > 0);
    ViewGroup tags = right.getChildAt(0).findViewById(R.id.grid_top);
    tags.getChildAt(1).performClick(); // 操作工
    Route.click(picker, R.id.rl_back);
    // Leaving through rl_back alone sets result code 100.
    assertEquals(100, shadowOf(picker).getResultCode());

    // Robolectric does not pass the picker's result back by itself; this delivers its code and
    // intent to the intention screen.
    shadowOf(intention).receiveResult(pick, 100, shadowOf(picker).getResultIntent());
    Route.shows(intention, R.id.job_post_tv, "操作工");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // its taps are timed by the system clock
    Route.click(intention, R.id.apply_intention_button);
    // The store is read only once the screen is finishing.
    Route.until(intention::isFinishing);
    assertTrue(expectJob().contains("操作工"));
    assertEquals(List.of(work), user().get("experienceResultList")); // the work experience keeps its id
  }

  @Test
  public void changedExpectedJobAloneAsksBeforeLeaving() throws Exception {
    Activity intention = Route.open(75, Route.extras("resumeid", "5001", "applyType", "USER_Resume_info"));
    Route.shows(intention, R.id.job_statr_tv, "上海");
    TextView posts = intention.findViewById(R.id.job_post_tv);
    // Kept so the wait below can detect any change to the posts.
    String before = posts.getText().toString();
    Route.click(intention, R.id.job_post_tv);
    Intent pick = shadowOf(intention).getNextStartedActivity();
    Activity picker = Route.start(pick);
    ListView right = picker.findViewById(R.id.right_listview);
    Route.until(() -> right.getChildCount() > 0);
    ((ViewGroup) right.getChildAt(0).findViewById(R.id.grid_top)).getChildAt(1).performClick(); // 操作工, in or out
    Route.click(picker, R.id.rl_back);
    shadowOf(intention).receiveResult(pick, 100, shadowOf(picker).getResultIntent());
    // Waits for any change rather than a set text, since the tap toggles 操作工 whichever state it
    // had.
    Route.until(() -> !posts.getText().toString().equals(before));

    // Only the posts changed: leaving asks first instead of dropping the edit.
    intention.onBackPressed();
    // Runs the queued main-thread work of the back press before checking that the screen stays
    // open behind a showing ApplyIntentionDialog.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(intention.isFinishing());
    Dialog prompt = ShadowDialog.getLatestDialog();
    assertTrue(prompt instanceof ApplyIntentionDialog && prompt.isShowing());
  }

  /** A job type picked through the picker's search shows as picked among its group's tags. */
  @Test
  public void jobTypePickedBySearchShowsAmongTheTags() throws Exception {
    Activity intention = Route.open(75, Route.extras("resumeid", "5001", "applyType", "USER_Resume_info"));
    Route.shows(intention, R.id.job_statr_tv, "上海");
    Route.click(intention, R.id.job_post_tv);
    Activity picker = Route.start(shadowOf(intention).getNextStartedActivity());
    ListView right = picker.findViewById(R.id.right_listview);
    Route.until(() -> right.getChildCount() > 0);
    ((EditText) picker.findViewById(R.id.et_search)).setText("操作工");
    ((ListView) picker.findViewById(R.id.listview_search_result)).performItemClick(null, 0, 0);
    // Lets the search pick reach the tags before the first group's second tag is read.
    shadowOf(Looper.getMainLooper()).idle();
    BaseTagView<?> tag = (BaseTagView<?>) ((ViewGroup) right.getChildAt(0).findViewById(R.id.grid_top)).getChildAt(1);
    assertEquals("操作工", tag.getTextView().getText().toString());
    assertTrue(tag.isChecked());
  }

  @Test
  public void openedJobShowsInBrowsingHistory() throws Exception {
    // Type 101 lists company 203's jobs; rows waits until they are laid out.
    Activity jobs = Route.open(101, Route.extras("companyId", "203"));
    Route.rows(jobs, R.id.recycler);
    // Waits 600 ms of real time before the tap, as the other taps in these tests do.
    Thread.sleep(600);
    ((RecyclerView) jobs.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(0).itemView.performClick();
    // The first row starts the detail of job 305, which history (type 73) then lists as its single
    // row, 餐厅服务员.
    assertEquals("305", shadowOf(jobs).getNextStartedActivity().getStringExtra("jobId"));

    Activity history = Route.open(73, null);
    assertEquals(1, Route.rows(history, R.id.recyclerView));
    Route.shows(history, R.id.tv_name, "餐厅服务员");
  }

  @Test
  public void recommendedAgentIsCalledThroughAPrivacyNumber() throws Exception {
    // The anonymous TypeToken subclass keeps the generic list type, so Gson builds AgentCenter
    // objects; ArrayList lets the list go into the Bundle with putSerializable.
    ArrayList<AgentCenterModel.AgentCenter> agents = new Gson().fromJson(
        "[{\"id\":\"9001\",\"realName\":\"李经纪\",\"saasSysUserServiceRelCount\":{\"resumeCount\":\"12\"}}]",
        new TypeToken<ArrayList<AgentCenterModel.AgentCenter>>() { }.getType());
    Bundle extras = new Bundle();
    extras.putSerializable("agentModelList", agents);
    // Granted before the screen opens, since the check below expects a direct ACTION_CALL intent.
    shadowOf((Application) Route.context()).grantPermissions(Manifest.permission.CALL_PHONE);
    Activity activity = Route.open(88, extras);
    assertEquals(1, Route.rows(activity, R.id.rv_agent));
    Route.shows(activity, R.id.tv_num, "12");

    Route.click(activity, R.id.tv_call);
    // peekNextStartedActivity waits without consuming, so getNextStartedActivity still returns the
    // call intent.
    Route.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent call = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CALL, call.getAction());
    assertTrue(call.getData().toString().startsWith("tel:170"));
  }

  /** The expected jobs the server holds for the signed-in user 1001. */
  @SuppressWarnings("unchecked")
  private static String expectJob() {
    // String.valueOf yields "null" when the key is absent, so contains fails instead of throwing.
    return String.valueOf(user().get("expectJob"));
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> user() {
    // The users list is scanned under the store map's lock; the matching record itself is
    // returned, so changes made through it land in the store.
    Map<String, Object> db = StandIn.store();
    synchronized (db) {
      for (Map<String, Object> u : (List<Map<String, Object>>) db.get("users")) {
        if ("1001".equals(u.get("ylUserId"))) return u;
      }
    }
    // With no user 1001 the empty Map.of() gives null on reads, but a put on it throws
    // UnsupportedOperationException.
    return Map.of();
  }
}
