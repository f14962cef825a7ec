package com.renmezo.youlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Job A1: splash, policy consent, config fetch, then Home with its five bottom tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

  /** Until the application class and the launcher are in the build, there is nothing to start. */
  @BeforeClass
  public static void startInBuild() {
    try {
      Class.forName("com.renmezo.youlan.util.MyApplication");
      Class.forName("com.renmezo.youlan.rxmvp.ui.activity.SplashMessageActivity");
    } catch (ClassNotFoundException e) {
      Assume.assumeNoException("start classes not in the build yet", e);
    }
  }

  @Test
  public void consentLeadsToHomeWithFiveTabs() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity splash = Robolectric.buildActivity(cls, launch).setup().get();

    // The policy dialog comes first; nothing is stored before the user agrees.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull(dialog);
    assertEquals("用户协议和隐私政策概要", ((TextView) dialog.findViewById(id(context, "tv_title"))).getText().toString());
    assertFalse(context.getSharedPreferences("rule", 0).getBoolean("rule", false));

    dialog.findViewById(id(context, "tv_ok")).performClick();
    assertTrue(context.getSharedPreferences("rule", 0).getBoolean("rule", false));

    // The config request cannot reach a server here, so the splash goes on to Home.
    Intent[] next = new Intent[1];
    Screens.idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 20000);
    assertNotNull(next[0]);
    assertTrue(splash.isFinishing());
    assertEquals("com.renmezo.youlan.mvp.view.activity.HomeAlexLazzyActivity", next[0].getComponent().getClassName());

    Activity home = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0])
        .setup().get();
    Screens.idleUntil(() -> home.findViewById(id(context, "bottombar")) != null, 2000);
    ViewGroup bar = home.findViewById(id(context, "bottombar"));
    assertEquals(5, bar.getChildCount());
    Screens.png(home, "target/run/home.png");
  }

  private static int id(Context context, String name) {
    return context.getResources().getIdentifier(name, "id", context.getPackageName());
  }
}
