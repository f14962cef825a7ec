package com.renmezo.youlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.update.ADIntentService;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The startup image: fetched from the server's image host after the first start, and shown on the next one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DownloadsTest {

  private final Context context = RuntimeEnvironment.getApplication();

  @Before
  public void server() {
    StandIn.start();
  }

  @Test
  public void startupImageIsFetchedAndShownOnTheNextStart() throws Exception {
    Activity first = launch();
    // Agrees in the latest dialog, the policy consent, so that the splash goes on.
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
    Screens.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null, 20000);
    Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    // Robolectric only records started services; handleIntent runs the service's work on this
    // thread, so the file exists afterwards.
    Robolectric.buildIntentService(ADIntentService.class, download).create().handleIntent();
    // The service leaves the saved image's path in shared preferences under FILE_PATH.
    File image = new File(AbSharedUtil.getString(context, "FILE_PATH"));
    // decodeFile returns null for a file it cannot read, so the width check also requires a real
    // image.
    assertTrue(BitmapFactory.decodeFile(image.getPath()).getWidth() > 0);
    first.finish();

    Activity splash = launch();
    View skip = splash.findViewById(R.id.splash_bn);
    // Waits up to 20 seconds for the skip button before checking the image area and saving the
    // screenshot.
    Screens.idleUntil(() -> skip.getVisibility() == View.VISIBLE, 20000);
    assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_rl).getVisibility());
    Screens.png(splash, "target/run/splash-image.png");
  }

  /**
   * Builds whatever activity the package manager gives as the app's launch entry, from its own
   * launch intent.
   */
  private Activity launch() throws Exception {
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(cls, launch).setup().get();
  }
}
