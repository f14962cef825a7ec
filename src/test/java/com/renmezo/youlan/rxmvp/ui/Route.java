package com.renmezo.youlan.rxmvp.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.util.MyApplication;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Shared setup of the rxmvp screen tests: the stand-in server with user 1001 signed in, and the screens opened
 * as the program opens them, the router rxmvp.ui.activity.PlatformForFragmentActivity with extra "type" (by
 * name: it joins the build once every screen it names compiles) or an activity's own Intent.
 */
final class Route {
  static Context context() {
    return RuntimeEnvironment.getApplication();
  }

  private static Activity last;

  private Route() {
  }

  /** What the splash does once the user agrees to the privacy policy: the SDKs and caches the screens use. */
  static void started() {
    StandIn.start();
    ((MyApplication) RuntimeEnvironment.getApplication()).initSDK();
  }

  static void signIn() {
    started();
    StandIn.signIn(context());
  }

  /** Adds one row to a table of the stand-in's store: what an earlier step of the flow would have left there. */
  @SuppressWarnings("unchecked")
  static Map<String, Object> add(String table, Object... keyValues) {
    Map<String, Object> db = StandIn.store();
    Map<String, Object> row = new LinkedHashMap<>();
    for (int i = 0; i < keyValues.length; i += 2) row.put((String) keyValues[i], keyValues[i + 1]);
    synchronized (db) {
      ((List<Object>) db.computeIfAbsent(table, k -> new ArrayList<>())).add(row);
    }
    return row;
  }

  static Activity open(int type, Bundle extras) throws Exception {
    Intent intent = new Intent().setClassName(context(), "com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity");
    if (extras != null) intent.putExtras(extras);
    return start(intent.putExtra("type", type));
  }

  static Activity start(Intent intent) throws Exception {
    Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    last = Robolectric.buildActivity(cls, intent).setup().get();
    return last;
  }

  static void until(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 20000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached" + dump());
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
  }

  /** Waits until the text view with this id shows text containing {@code part}. */
  static void shows(Activity activity, int id, String part) throws InterruptedException {
    until(() -> {
      TextView view = activity.findViewById(id);
      return view != null && view.getText().toString().contains(part);
    });
  }

  /** Waits until the list with this id has rows, and returns their count. */
  static int rows(Activity activity, int id) throws InterruptedException {
    until(() -> {
      RecyclerView list = activity.findViewById(id);
      return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    });
    return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
  }

  /** The last screen opened, and what it shows, for the message of a wait that timed out. */
  private static String dump() {
    StringBuilder sb = new StringBuilder(" on ").append(last == null ? "no screen" : last.getClass().getSimpleName())
        .append(", last toast: ").append(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        .append(", started: ").append(last == null ? null : shadowOf(last).peekNextStartedActivity());
    if (last != null) dump(last.getWindow().getDecorView(), "\n  ", sb);
    return sb.toString();
  }

  private static void dump(View v, String indent, StringBuilder sb) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v.getId() > 0 && v.getId() >>> 24 == 0x7f) sb.append(indent).append(v.getResources().getResourceEntryName(v.getId()));
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(indent).append('"').append(((TextView) v).getText()).append('"');
    if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), indent + " ", sb);
    }
  }

  /** Taps a view, more than half a second (wall clock) after any earlier tap: the screens drop a tap that follows another too closely. */
  static void click(Activity activity, int id) throws InterruptedException {
    Thread.sleep(600);
    View view = activity.findViewById(id);
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The page at this address as the stand-in answers it (a 200), as a web view or a share's receiver would fetch it. */
  static String page(String url) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
    if (c.getResponseCode() != 200) throw new AssertionError(c.getResponseCode() + " for " + url);
    try (InputStream in = c.getInputStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  /** The link the share board (CustomShareBoard) hands on, once it shows. */
  static String shared() throws InterruptedException {
    until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
    return ReflectionHelpers.getField(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), "targetUrl");
  }

  static Bundle extras(Object... keyValues) {
    Bundle bundle = new Bundle();
    for (int i = 0; i < keyValues.length; i += 2) {
      Object v = keyValues[i + 1];
      if (v instanceof Integer) bundle.putInt((String) keyValues[i], (Integer) v);
      else bundle.putString((String) keyValues[i], (String) v);
    }
    return bundle;
  }
}
