package com.renmezo.youlan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** "Start the program": mvn -q test -Dtest=RunApp. Not matched by Surefire's default includes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
  @Test
  public void launch() throws Exception {
    StandIn.start();
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launch).setup()) {
      Activity activity = controller.get();
      Screens.idleUntil(() -> false, 500);
      File png = Screens.png(activity, "target/run/screen.png");
      String tree = Screens.tree(activity.getWindow().getDecorView());
      Files.writeString(new File("target/run/views.txt").toPath(), tree);
      System.out.println("Launched " + launch.getComponent().flattenToShortString() + "; screenshot " + png + "\n" + tree);
      // The splash asks for the policy consent first: show it, agree, and follow the splash to the screen it opens.
      Dialog policy = ShadowDialog.getLatestDialog();
      if (policy != null && policy.isShowing()) {
        View window = policy.getWindow().getDecorView();
        System.out.println("Policy dialog; screenshot " + Screens.png(window, "target/run/policy.png") + "\n" + Screens.tree(window));
        policy.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName())).performClick();
        Intent[] next = new Intent[1];
        Screens.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 20000);
        if (next[0] != null) {
          Activity home = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0])
              .setup().get();
          Screens.idleUntil(() -> false, 1000);
          String homeTree = Screens.tree(home.getWindow().getDecorView());
          Files.writeString(new File("target/run/home-views.txt").toPath(), homeTree);
          System.out.println("Agreed; opened " + next[0].getComponent().flattenToShortString() + "; screenshot "
              + Screens.png(home, "target/run/home.png") + "\n" + homeTree);
        }
      }
    }
  }
}
