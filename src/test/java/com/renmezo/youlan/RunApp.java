package com.renmezo.youlan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
    }
  }
}
