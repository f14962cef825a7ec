/*
 * Test helpers shared by the Robolectric tests: idleUntil pumps the main looper until a condition
 * holds, png draws a laid-out view or an activity's decor view into a PNG file, and tree writes a
 * view hierarchy as indented text lines. The two idleUntil forms differ only in failing: the one
 * taking a time limit returns quietly and leaves the check to its caller.
 */
package com.renmezo.youlan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Test helpers: run the main looper until a condition holds; PNG of a window; text dump of a view tree. */
public final class Screens {
  public static void idleUntil(java.util.function.BooleanSupplier done, long millis) throws InterruptedException {
    long end = System.currentTimeMillis() + millis;
    // Idles at least once before the first check. The sleep comes last in the condition, so it
    // runs only when another pass will follow, and it gives work from other threads time to post
    // to the looper.
    do { shadowOf(Looper.getMainLooper()).idle(); } while (!done.getAsBoolean() && System.currentTimeMillis() < end && sleep());
  }

  /** Runs the main looper until the condition holds, for 20 s at most; fails the test if it never does. */
  public static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
    idleUntil(done, 20000);
    if (!done.getAsBoolean()) throw new AssertionError("condition not reached");
  }

  /**
   * Returns true so that it can sit inside the loop condition.
   */
  private static boolean sleep() throws InterruptedException { Thread.sleep(20); return true; }

  public static File png(Activity activity, String path) throws IOException {
    return png(activity.getWindow().getDecorView(), path);
  }

  public static File png(View root, String path) throws IOException {
    // The view must already be measured and laid out, because Bitmap.createBitmap rejects a zero
    // width or height.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File file = new File(path);
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
    return file;
  }

  public static String tree(View view) {
    StringBuilder sb = new StringBuilder();
    tree(view, "", sb);
    return sb.toString();
  }

  private static void tree(View v, String indent, StringBuilder sb) {
    sb.append(indent).append(v.getClass().getName());
    if (v.getId() != View.NO_ID && v.getId() != 0) {
      // An id that is not a resource, such as one from View.generateViewId, makes the lookup
      // throw; the line is then written without a name.
      try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (RuntimeException ignored) { }
    }
    // A child one level down reads as two spaces, the class name, then [left,top widthxheight],
    // for example [0,48 720x96].
    sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(']');
    if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
    sb.append('\n');
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) tree(g.getChildAt(i), indent + "  ", sb);
    }
  }
}
