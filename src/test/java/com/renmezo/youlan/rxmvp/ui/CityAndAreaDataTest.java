package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.Screens;

import zhouyou.flexbox.widget.BaseTagView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The expected-city picker (router type 40, from the recommended jobs' edit) lists the provinces of its asset file,
 * and a province tapped lists its cities; a city saved there reloads the recommended jobs (router type 35) with it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CityAndAreaDataTest {

  @Test
  public void expectedCityPickerListsAProvincesCities() throws Exception {
    Route.signIn();
    Activity picker = Route.open(40, null);
    Route.until(() -> tags(picker).equals(List.of("上海", "江苏", "浙江")));
    Thread.sleep(600);
    ((ViewGroup) picker.findViewById(R.id.flow_layout)).getChildAt(1).performClick();
    Route.shows(picker, R.id.tv_select_province, "江苏");
    Route.until(() -> tags(picker).equals(List.of("苏州")));
    Screens.png(picker, "target/run/expect-city.png");
    ViewGroup cities = picker.findViewById(R.id.flow_layout);
    cities.getChildAt(0).performClick();
    cities.getChildAt(0).performClick(); // tapped again: no city picked, so save asks for one
    Route.click(picker, R.id.img_save);
    assertEquals(picker.getString(R.string.toast_please_selce_city), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void recommendedJobsFollowTheCityPickedFromTheirEdit() throws Exception {
    Route.signIn();
    Intent intent = new Intent().setClassName(Route.context(), "com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity").putExtra("type", 35);
    ActivityController<? extends Activity> jobs = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    assertEquals(5, Route.rows(jobs.get(), R.id.recycler));
    Route.click(jobs.get(), R.id.tv_recommend_edit);
    Activity picker = Route.start(shadowOf(jobs.get()).getNextStartedActivity());
    jobs.pause();
    Route.until(() -> tags(picker).size() == 3);
    Thread.sleep(600);
    ((ViewGroup) picker.findViewById(R.id.flow_layout)).getChildAt(1).performClick(); // 江苏
    Route.until(() -> tags(picker).equals(List.of("苏州")));
    Thread.sleep(600);
    ((ViewGroup) picker.findViewById(R.id.flow_layout)).getChildAt(0).performClick();
    Route.click(picker, R.id.img_save);
    jobs.resume(); // back from the expectation pages
    Route.shows(jobs.get(), R.id.tv_recommend_address, "苏州");
    Route.until(() -> ((RecyclerView) jobs.get().findViewById(R.id.recycler)).getAdapter().getItemCount() == 2);
    Screens.png(jobs.get(), "target/run/recommended-suzhou.png");
  }

  /** Leaving the province picker while its asset file is still being read: the reading thread ends without a crash. */
  @Test
  public void leavingTheProvincePickerWhileItReadsDoesNotCrash() throws Exception {
    Route.signIn();
    List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
    Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
    try {
      Intent intent = new Intent().setClassName(Route.context(), "com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity").putExtra("type", 40);
      synchronized (Route.context().getAssets()) { // the reading thread waits on the assets until the picker is gone
        ActivityController<? extends Activity> picker = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        Screens.idleUntil(() -> false, 300);
        picker.pause().stop().destroy();
      }
      Screens.idleUntil(() -> !crashes.isEmpty(), 2000);
      assertEquals(List.of(), crashes);
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(before);
    }
  }

  /** The tags the shown picker holds. */
  private static List<String> tags(Activity picker) {
    ViewGroup flow = picker.findViewById(R.id.flow_layout);
    List<String> texts = new ArrayList<>();
    for (int i = 0; flow != null && i < flow.getChildCount(); i++) texts.add(((BaseTagView<?>) flow.getChildAt(i)).getTextView().getText().toString());
    return texts;
  }
}
