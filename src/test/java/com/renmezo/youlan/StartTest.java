/*
 * Robolectric tests of app launch against the StandIn server: each test builds the launcher
 * activity from the package's launch intent, then waits on the main looper for the activity it
 * starts. The @Before method reads the server's configured startup page so that the assertions can
 * compare against it. One test clears that value and puts it back in a finally block, because the
 * store lives for the whole JVM. launch and nextActivity are shared by all three tests, and id
 * looks view ids up by name because the tests name views by string.
 */
package com.renmezo.youlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.MyApplication;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;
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
 * The start: splash, policy consent, SDK init after consent, config fetch (AppConfigPresenter), the stored
 * startup image with its skip countdown, then Home with its five bottom tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

  /**
   * Kept as a string and loaded with Class.forName where the activity is built.
   */
  private static final String HOME = "com.renmezo.youlan.mvp.view.activity.HomeAlexLazzyActivity";
  private final Context context = RuntimeEnvironment.getApplication();
  private String startupPage;

  @Before
  @SuppressWarnings("unchecked")
  public void server() {
    Map<String, Object> db = StandIn.start();
    synchronized (db) {
      // Read while holding the store's lock, as StandIn asks of every reader.
      startupPage = (String) ((Map<String, Object>) db.get("config")).get("startupPage");
    }
  }

  @Test
  public void consentLeadsToHomeWithFiveTabs() throws Exception {
    Activity splash = launch();

    // The policy dialog comes first; nothing is stored and no SDK starts before the user agrees.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull(dialog);
    assertEquals("用户协议和隐私政策概要", ((TextView) dialog.findViewById(id("tv_title"))).getText().toString());
    // The consent flag is the boolean rule in the rule preferences file; the other two tests set
    // it to true first so that no dialog appears.
    assertFalse(context.getSharedPreferences("rule", Context.MODE_PRIVATE).getBoolean("rule", false));
    // A null mLocationClient is what this test reads as no SDK started yet.
    assertNull(MyApplication.getInstance().mLocationClient);

    dialog.findViewById(id("tv_ok")).performClick();
    assertTrue(context.getSharedPreferences("rule", Context.MODE_PRIVATE).getBoolean("rule", false));
    assertNotNull(MyApplication.getInstance().mLocationClient);

    // The config comes from the server; with no startup image stored yet the splash goes on to Home
    // and the image is fetched for the next launch.
    Intent home = nextActivity(splash, 20000);
    assertEquals(HOME, home.getComponent().getClassName());
    assertTrue(splash.isFinishing());
    assertEquals(startupPage, AbSharedUtil.getString(context, "launchImgUrl"));
    // The startup image download is a started service that carries the URL in its downUrl extra.
    Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    assertEquals(startupPage, download.getStringExtra("downUrl"));

    Activity main = Robolectric.buildActivity(Class.forName(HOME).asSubclass(Activity.class), home).setup().get();
    // The timed idleUntil does not fail on its own; a bar that never appears shows up at the
    // following lines.
    Screens.idleUntil(() -> main.findViewById(id("bottombar")) != null, 2000);
    ViewGroup bar = main.findViewById(id("bottombar"));
    assertEquals(5, bar.getChildCount());
    Screens.png(main, "target/run/home.png");
  }

  @Test
  public void storedStartupImageCountsDownToHome() throws Exception {
    // commit writes the flag synchronously, so it is stored before the splash reads it.
    context.getSharedPreferences("rule", Context.MODE_PRIVATE).edit().putBoolean("rule", true).commit();
    File image = new File(context.getCacheDir(), "youlan_startup.png");
    try (FileOutputStream out = new FileOutputStream(image)) {
      Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // The stored path and URL match the server's startupPage, and the end of this test expects no
    // download service to start.
    AbSharedUtil.putString(context, "FILE_PATH", image.getAbsolutePath());
    AbSharedUtil.putString(context, "launchImgUrl", startupPage);

    Activity splash = launch();
    assertNull(ShadowDialog.getLatestDialog());

    // After the config answer the stored image shows with its skip button counting down.
    TextView skip = splash.findViewById(id("splash_bn"));
    Screens.idleUntil(() -> skip.getVisibility() == View.VISIBLE, 20000);
    assertEquals(View.VISIBLE, splash.findViewById(id("splash_rl")).getVisibility());
    // Either 3 or 4 can show, depending on how far the looper ran before the button became
    // visible; the text doubles as the failure message.
    assertTrue(skip.getText().toString(), skip.getText().toString().matches("跳过 [34]s"));
    assertNull(shadowOf(splash).getNextStartedActivity());

    // Advances the looper's clock by 4 seconds with no real waiting, enough for the countdown to
    // reach 0 and for Home to start.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    assertEquals("跳过 0s", skip.getText().toString());
    assertEquals(HOME, nextActivity(splash, 1000).getComponent().getClassName());
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void emptyStartupPageOpensHomeOnce() throws Exception {
    context.getSharedPreferences("rule", Context.MODE_PRIVATE).edit().putBoolean("rule", true).commit();
    Map<String, Object> db = StandIn.store();
    Map<String, Object> config = (Map<String, Object>) db.get("config");
    synchronized (db) {
      // Written under the lock; the finally block below restores the value for later tests in the
      // same JVM.
      config.put("startupPage", "");
    }
    try {
      Activity splash = launch();
      assertEquals(HOME, nextActivity(splash, 20000).getComponent().getClassName());
      // Five more looper seconds with no second start show that Home opens only once.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
      assertNull(shadowOf(splash).getNextStartedActivity());
    } finally {
      synchronized (db) {
        config.put("startupPage", startupPage);
      }
    }
  }

  private Activity launch() throws Exception {
    // The launcher activity is found from the manifest's launch intent rather than by name, and
    // setup runs create, start and resume.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(cls, launch).setup().get();
  }

  private static Intent nextActivity(Activity from, long millis) throws InterruptedException {
    Intent[] next = new Intent[1];
    // getNextStartedActivity removes what it returns, so each non-null result is kept in a
    // one-slot array the lambda can write to; a null poll loses nothing.
    Screens.idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, millis);
    assertNotNull(next[0]);
    return next[0];
  }

  private int id(String name) {
    // Returns 0 for a name that has no id in the app's package.
    return context.getResources().getIdentifier(name, "id", context.getPackageName());
  }
}
