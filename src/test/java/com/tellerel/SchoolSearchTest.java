package com.tellerel;

import static com.renmezo.youlan.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.StandIn;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The school search where the router opens it: type 417 (the feed's search, PlatformHomeJobListFragment3). The job list comes
 * from the stand-in; picking a city narrows it; a job opens its detail (router type 55).
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolSearchTest {

  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void searchListsJobsAndOpensOne() throws Exception {
    StandIn.start();
    // The router by name: it joins the build once every screen it names compiles.
    Class<? extends Activity> router = Class.forName("com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity").asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(router, new Intent(context, router).putExtra("type", 417)).setup().get();

    RecyclerView jobs = activity.findViewById(id("job_recyclerView"));
    idleUntil(() -> jobs.getAdapter() != null && jobs.getAdapter().getItemCount() > 0);
    int all = jobs.getAdapter().getItemCount();
    // The city row's second entry, 上海市: only the jobs there stay.
    RecyclerView cities = activity.findViewById(id("rv_sort_left"));
    layout(cities);
    cities.getChildAt(1).performClick();
    idleUntil(() -> jobs.getAdapter().getItemCount() > 0 && jobs.getAdapter().getItemCount() < all);

    layout(jobs);
    jobs.getChildAt(0).performClick();
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertNotNull(next);
    assertEquals(55, next.getIntExtra("type", -1));
  }

  private static void layout(View view) {
    view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 720, 1280);
  }

  private int id(String name) {
    return context.getResources().getIdentifier(name, "id", context.getPackageName());
  }
}
