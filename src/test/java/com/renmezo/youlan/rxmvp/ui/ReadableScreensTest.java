/*
 * Checks Home and the Me tab on a 360x640 dp screen by measuring laid-out views. The first test
 * opens the tv_hot list, bounds the first job row's height, finds a sign-up word in it, and checks
 * that the customer-service button sits below row 2's pay. It then opens the Me tab and reads its
 * manage menu. The second test saves a city before Home starts and applies the same
 * below-the-words rule to the empty-list message.
 */
package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home's job rows (or its words when a city has none) and the Me tab's menu rows can be seen and read on a 360x640 dp phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReadableScreensTest {

  @Before
  public void signIn() {
    Route.signIn();
  }

  @Test
  public void jobRowsAndMeMenusShowWords() throws Exception {
    Activity home = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.mvp.view.activity.HomeAlexLazzyActivity"));
    Route.until(() -> home.findViewById(R.id.bottombar) != null);
    Route.click(home, R.id.tv_hot);
    RecyclerView jobs = home.findViewById(R.id.job_recyclerView);
    // A row with a height has been laid out, so the measurements below are meaningful.
    Route.until(() -> jobs.getChildCount() > 0 && jobs.getChildAt(0).getHeight() > 0);
    View row = jobs.getChildAt(0);
    int screen = home.getWindow().getDecorView().getHeight();
    // At xhdpi (2 px per dp) the 640 dp window is about 1280 px, so a row must stay under about
    // 426 px.
    assertTrue("a job row is " + row.getHeight() + " px of " + screen, row.getHeight() < screen / 3);
    assertTrue(jobs.getChildCount() >= 2);
    assertTrue(words(row).contains("已报名"));
    View pay = jobs.getChildAt(1).findViewById(R.id.tv_totalsalary);
    int[] payAt = new int[2], kefuAt = new int[2];
    pay.getLocationOnScreen(payAt);
    ((View) home.findViewById(R.id.img_zskf_circle).getParent()).getLocationOnScreen(kefuAt);
    // Index 1 of a location is y: the button's container must start at or below the bottom edge of
    // row 2's salary.
    assertTrue("客服 at " + kefuAt[1] + ", row 2's pay ends at " + (payAt[1] + pay.getHeight()), kefuAt[1] >= payAt[1] + pay.getHeight());

    ((ViewGroup) home.findViewById(R.id.bottombar)).getChildAt(4).performClick();
    // A height above zero means the Me tab has been laid out.
    Route.until(() -> home.findViewById(R.id.ll_manage_work).getHeight() > 0);
    assertTrue(words(home.findViewById(R.id.ll_manage_work)).contains("管理职位"));
  }

  @Test
  public void emptyJobListShowsItsWordsAboveTheKefu() throws Exception {
    // Written before Home starts, so Home opens on this city.
    com.renmezo.youlan.util.AbSharedUtil.putString(Route.context(), "cityName", "北京"); // a city saved earlier, with no jobs
    Activity home = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.mvp.view.activity.HomeAlexLazzyActivity"));
    Route.until(() -> home.findViewById(R.id.ll_job_no_data) != null && home.findViewById(R.id.ll_job_no_data).isShown());
    // The first child of the empty-list container is the one holding its words.
    View words = ((ViewGroup) home.findViewById(R.id.ll_job_no_data)).getChildAt(0);
    int[] wordsAt = new int[2], kefuAt = new int[2];
    words.getLocationOnScreen(wordsAt);
    ((View) home.findViewById(R.id.img_zskf_circle).getParent()).getLocationOnScreen(kefuAt);
    assertTrue("客服 at " + kefuAt[1] + ", the empty list's words end at " + (wordsAt[1] + words.getHeight()), kefuAt[1] >= wordsAt[1] + words.getHeight());
  }

  /** The words a view shows, its children's included. */
  private static String words(View v) {
    // A TextView's own text ends the search, so its children are never read.
    if (v instanceof TextView) return ((TextView) v).getText().toString();
    StringBuilder sb = new StringBuilder();
    if (v instanceof ViewGroup) {
      // Joins child texts depth-first in child order with no separators; a view that is neither
      // text nor group adds nothing.
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(words(((ViewGroup) v).getChildAt(i)));
    }
    return sb.toString();
  }
}
