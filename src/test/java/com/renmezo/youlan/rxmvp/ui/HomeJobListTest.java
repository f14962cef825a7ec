package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.Screens;
import com.renmezo.youlan.util.AbSharedUtil;

import zhouyou.flexbox.widget.BaseTagView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Home's job tab (PlatformHomeJobListFragment): the filter drawer's choices narrow the list, and the sort
 * tabs 热门, 最新 and 附近 order it, as the stand-in answers the request the tab sends.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeJobListTest {

  private static final String HOME = "com.renmezo.youlan.mvp.view.activity.HomeAlexLazzyActivity";

  @Before
  public void signIn() {
    Route.signIn();
  }

  @Test
  public void drawerChoicesNarrowTheList() throws Exception {
    Activity home = home();
    tap(home, R.id.ll_filter);
    tag(home, R.id.flow_jobs, "服务员");
    tapInDrawer(home, R.id.btn_ok);
    Route.until(() -> titles(home).equals(List.of("餐厅服务员（小时工）")));
    Screens.png(home, "target/run/home-jobs-filtered.png");

    // The job type off again and a monthly pay of 8000 and up: the one monthly job that pays it.
    tap(home, R.id.ll_filter);
    tag(home, R.id.flow_jobs, "服务员");
    tag(home, R.id.flow_salary_range, "8000以上");
    tapInDrawer(home, R.id.btn_ok);
    Route.until(() -> titles(home).equals(List.of("快递派送员")));

    // The pay band off again and 包吃住 (sent as "包吃,包住"): the job that gives both.
    tap(home, R.id.ll_filter);
    tag(home, R.id.flow_salary_range, "8000以上");
    tag(home, R.id.flow_basic_welfare, "包吃住");
    tapInDrawer(home, R.id.btn_ok);
    Route.until(() -> titles(home).equals(List.of("手机装配普工")));
  }

  @Test
  public void sortTabsOrderTheList() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION);
    AbSharedUtil.putString(Route.context(), "USERLATITUDE", "30.2741");
    AbSharedUtil.putString(Route.context(), "USERLONGITUDE", "120.1551");
    Activity home = home();
    // 热门 (the first order): the hot jobs, most sign-ups first.
    assertEquals(List.of("仓库分拣员（小时工）", "手机装配普工"), titles(home).subList(0, 2));
    tap(home, R.id.tv_new);
    Route.until(() -> titles(home).get(0).equals("餐厅服务员（小时工）"));
    Screens.png(home, "target/run/home-jobs-new.png");
    assertEquals(List.of("餐厅服务员（小时工）", "快递派送员", "仓库分拣员（小时工）", "电子厂操作工（周结）"), titles(home).subList(0, 4));
    // 附近 from Hangzhou: the Hangzhou job with its distance, then Suzhou's, then Shanghai's.
    tap(home, R.id.tv_near);
    List<String> near = List.of("餐厅服务员（小时工）", "仓库分拣员（小时工）", "快递派送员", "手机装配普工");
    Route.until(() -> titles(home).size() >= 4 && titles(home).subList(0, 4).equals(near));
    TextView distance = ((RecyclerView) home.findViewById(R.id.job_recyclerView)).getChildAt(0).findViewById(R.id.tv_distance);
    assertEquals("2.5km", distance.getText().toString().trim());
    Screens.png(home, "target/run/home-jobs-near.png");
  }

  private static Activity home() throws Exception {
    Activity home = Route.start(new Intent().setClassName(Route.context(), HOME));
    Route.until(() -> !titles(home).isEmpty());
    return home;
  }

  /** Taps the view with this id that takes taps (other tabs lay out views of the same ids). */
  private static void tap(Activity home, int id) throws InterruptedException {
    Thread.sleep(600);
    clickable(home.getWindow().getDecorView(), id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Taps a button of the filter drawer (the one around the job-type tags). */
  private static void tapInDrawer(Activity home, int id) throws InterruptedException {
    View drawer = home.findViewById(R.id.flow_jobs);
    while (clickable(drawer, id) == null) drawer = (View) drawer.getParent();
    Thread.sleep(600);
    clickable(drawer, id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static View clickable(View view, int id) {
    if (view.getId() == id && view.isClickable()) return view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = clickable(((ViewGroup) view).getChildAt(i), id);
      if (found != null) return found;
    }
    return null;
  }

  /** Taps the drawer tag that shows this text. */
  private static void tag(Activity home, int flow, String text) {
    ViewGroup tags = home.findViewById(flow);
    for (int i = 0; i < tags.getChildCount(); i++) {
      BaseTagView<?> tag = (BaseTagView<?>) tags.getChildAt(i);
      if (tag.getTextView().getText().toString().equals(text)) {
        tag.performClick();
        return;
      }
    }
    throw new AssertionError("no tag " + text);
  }

  /** The job titles the list shows (the rows laid out on screen), top to bottom. */
  private static List<String> titles(Activity home) {
    List<String> titles = new ArrayList<>();
    RecyclerView list = home.findViewById(R.id.job_recyclerView);
    if (list == null) return titles;
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView title = list.getChildAt(i).findViewById(R.id.tv_company_name);
      if (title != null && title.isShown()) titles.add(title.getText().toString());
    }
    return titles;
  }
}
