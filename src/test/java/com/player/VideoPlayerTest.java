package com.player;

import static com.renmezo.youlan.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.StandIn;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The vertical video player as its host opens it: started with the video id the wall passes ("indexstr"). The
 * first video comes from the stand-in, its company's jobs fill the overlay list, and a job opens its detail
 * (router type 55).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void firstVideoPlaysAndItsCompanyJobsOpen() throws Exception {
    StandIn.start();
    // By name: the player joins the build once the job detail router it opens compiles.
    Class<? extends Activity> player = Class.forName("com.player.recyclervideo.TikTokActivity56").asSubclass(Activity.class);
    Intent intent = new Intent(context, player).putExtra("indexstr", 2).putExtra("indexstrnext", "true");
    Activity activity = Robolectric.buildActivity(player, intent).setup().get();

    RecyclerView pages = activity.findViewById(id("rv"));
    idleUntil(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 0);
    RecyclerView jobs = activity.findViewById(id("job_recyclerView"));
    idleUntil(() -> jobs.getAdapter() != null && jobs.getAdapter().getItemCount() > 0);
    TextView company = activity.findViewById(id("tt1"));
    idleUntil(() -> company.getText().length() > 0);

    // The app's double-tap guard keeps the last tap's time in a static that outlives a test (the fake clock restarts).
    java.lang.reflect.Field last = Class.forName("com.renmezo.youlan.util.CommonUtils").getDeclaredField("lastClickTime");
    last.setAccessible(true);
    last.setLong(null, 0L);
    jobs.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    jobs.layout(0, 0, 720, 1280);
    jobs.getChildAt(0).performClick();
    // The player opens the job detail from the application context.
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull(next);
    assertEquals(55, next.getIntExtra("type", -1));
  }

  private int id(String name) {
    return context.getResources().getIdentifier(name, "id", context.getPackageName());
  }
}
