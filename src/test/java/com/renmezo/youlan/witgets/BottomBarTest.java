/*
 * Exercises three home-screen widgets in a plain Robolectric activity. The tab test writes each
 * OnTabSelectedListener callback as a string, so one list checks the order of calls across a
 * click, a repeated click and setCurrentItem. The star test lays the view out before sending a
 * touch, because a touch position only maps to a star once the view has a size. The settings test
 * toggles a row's dot and reads the dot view's visibility back.
 */
package com.renmezo.youlan.witgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renmezo.youlan.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home screen's bottom tabs, the review stars and a settings row's dot. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BottomBarTest {

  @Test
  public void tappingATabReportsItAndThePreviousOne() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // The plain Activity carries no app theme, so the theme is set before any tab is built from
    // this context.
    activity.setTheme(R.style.AppTheme);
    BottomBar bar = new BottomBar(activity);
    // Built as PopularPlatformHomeFragment builds it: the first tab starts selected.
    bar.addItem(new BottomBarTab(activity, R.mipmap.tab_work_gif, R.mipmap.tab_work_u, R.mipmap.tab_work_s, "找工作", true))
        .addItem(new BottomBarTab(activity, R.mipmap.tab_company_gif, R.mipmap.tab_company_u, R.mipmap.tab_company_s, "看企业", false))
        .addItem(new BottomBarTab(activity, R.mipmap.tab_daysalary_gif, R.mipmap.tab_daysalary_u, R.mipmap.tab_daysalary_s, "领日薪", false));
    // Each callback becomes one line of text, so a single toString comparison checks both the
    // events and their order.
    final List<String> events = new ArrayList<>();
    bar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
      @Override public void onTabSelected(int position, int prePosition) { events.add("select " + position + " from " + prePosition); }
      @Override public void onTabUnselected(int position) { events.add("unselect " + position); }
      @Override public void onTabReselected(int position) { events.add("reselect " + position); }
    });

    // Tab 0 starts selected, so this click reports the new position first and only then unselects
    // the old one.
    bar.getItem(2).performClick();
    // A click on the tab that is already selected gives only a reselect, with no select or
    // unselect.
    bar.getItem(2).performClick();
    // setCurrentItem goes through the same path, so the home screen's fragments follow it.
    bar.setCurrentItem(0);

    // Five events: the first click gives select then unselect, the repeat gives reselect, and
    // setCurrentItem(0) gives select 0 from 2 then unselect 2.
    assertEquals("[select 2 from 0, unselect 0, reselect 2, select 0 from 2, unselect 2]", events.toString());
    // The current position and each tab's selected state follow setCurrentItem as well.
    assertEquals(0, bar.getCurrentItemPosition());
    assertEquals(true, bar.getItem(0).isSelected());
    assertEquals(false, bar.getItem(2).isSelected());
  }

  @Test
  public void touchingTheFourthStarGivesFourStars() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    EvaluateStarView stars = new EvaluateStarView(activity);
    // Both specs are 0, which is UNSPECIFIED, so the view picks its own size; layout then gives it
    // bounds before any touch arrives.
    stars.measure(0, 0);
    stars.layout(0, 0, stars.getMeasuredWidth(), stars.getMeasuredHeight());
    // UserPostEvaluateFragment refuses to post while no star is chosen.
    assertEquals(0, stars.getStarCount());

    // Taking the view as five equal stars, the fourth spans 3/5 to 4/5 of the width, and 3.5/5
    // hits its middle, e.g. 350 on a 500 px view.
    float x = stars.getMeasuredWidth() * 3.5f / 5;
    long now = SystemClock.uptimeMillis();
    // A down and an up at the same point and time make one tap; y 5 sits just inside the top edge.
    stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
    stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));

    assertEquals(4, stars.getStarCount());
  }

  @Test
  public void aSettingsRowShowsAndHidesItsDot() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Built with an empty attribute set, the same constructor that inflation uses.
    SettingItemView row = new SettingItemView(activity, Robolectric.buildAttributeSet().build());
    row.showOrHideRightDot(true);
    assertEquals(View.VISIBLE, row.findViewById(R.id.setting_item_dot_iv).getVisibility());
    row.showOrHideRightDot(false);
    // GONE rather than INVISIBLE, so the hidden dot takes no space in the row.
    assertEquals(View.GONE, row.findViewById(R.id.setting_item_dot_iv).getVisibility());
  }
}
