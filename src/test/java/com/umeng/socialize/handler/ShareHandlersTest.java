/*
 * Drives ShareAction for several platforms against apps registered through Robolectric's package
 * manager, recording every listener callback as its kind plus the platform. A share that reaches
 * an app must start an intent aimed at that package, with the link in EXTRA_TEXT, and report start
 * then result. A missing app or handler, a finishing activity or an empty share must report start
 * then error and start nothing. ImageShareTest also uses the static install helper to register its
 * image targets.
 */
package com.umeng.socialize.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The project's own share handlers behind ShareAction. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareHandlersTest {

  /**
   * JUnit builds a fresh instance for each test, so this list and messages start empty every time.
   */
  private final List<String> events = new ArrayList<>();
  private final UMShareListener listener = new UMShareListener() {
    // The platform prints as its enum name, e.g. start POCKET.
    @Override public void onStart(SHARE_MEDIA platform) { events.add("start " + platform); }
    @Override public void onResult(SHARE_MEDIA platform) { events.add("result " + platform); }
    // An error also records its message in messages, which is how the QQ text gets checked.
    @Override public void onError(SHARE_MEDIA platform, Throwable t) { events.add("error " + platform); messages.add(t.getMessage()); }
    @Override public void onCancel(SHARE_MEDIA platform) { events.add("cancel " + platform); }
  };

  /**
   * Declared after the listener, but read only when a callback fires, and by then construction is
   * done.
   */
  private final List<String> messages = new ArrayList<>();

  /**
   * The defaults are an activity named ShareActivity that takes any MIME type.
   */
  private void install(Activity activity, String packageName) {
    install(activity, packageName, "ShareActivity", "*/*");
  }

  /** An app on this device whose activityName takes ACTION_SEND of the given type (ImageShareTest's share targets too). */
  static void install(Activity activity, String packageName, String activityName, String type) {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    // Makes the package manager report the package as installed.
    shadowOf(activity.getPackageManager()).installPackage(info);
    ResolveInfo resolve = new ResolveInfo();
    resolve.activityInfo = new ActivityInfo();
    resolve.activityInfo.packageName = packageName;
    // The full class name is the package, a dot, then the activity name.
    resolve.activityInfo.name = packageName + "." + activityName;
    // From here on, queries for ACTION_SEND of this type resolve to that activity.
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType(type), resolve);
  }

  @Test
  public void aWebPageGoesToTheInstalledPocketApp() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    install(activity, "com.ideashower.readitlater.pro");

    new ShareAction(activity).setPlatform(SHARE_MEDIA.POCKET).withMedia(new UMWeb("https://jobs.example/1"))
        .setCallback(listener).share();
    shadowOf(Looper.getMainLooper()).idle();

    Intent sent = shadowOf(activity).getNextStartedActivity();
    assertEquals("com.ideashower.readitlater.pro", sent.getPackage());
    // The web page's url travels as plain text in EXTRA_TEXT.
    assertEquals("https://jobs.example/1", sent.getStringExtra(Intent.EXTRA_TEXT));
    // Start then result, and nothing else.
    assertEquals("[start POCKET, result POCKET]", events.toString());
  }

  @Test
  public void aPlatformWithoutItsAppOrHandlerReportsAnError() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    // LINE has a handler but no app here.
    new ShareAction(activity).setPlatform(SHARE_MEDIA.LINE).withMedia(new UMWeb("https://jobs.example/1"))
        .setCallback(listener).share();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("[start LINE, error LINE]", events.toString());
    // With no app installed, nothing is started.
    assertNull(shadowOf(activity).getNextStartedActivity());

    // QQ has neither; the user reads why in Chinese
    new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(new UMWeb("https://jobs.example/1"))
        .setCallback(listener).share();
    shadowOf(Looper.getMainLooper()).idle();
    // Index 1, because LINE's error above already wrote index 0 and messages is never cleared
    // between the two shares.
    assertEquals("错误码 2008，没有安装应用：QQ", messages.get(1));
  }

  @Test
  public void aWebPageGoesToLineAsItsLinkAlone() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    install(activity, "jp.naver.line.android", "ShareActivity", "text/*");

    new ShareAction(activity).setPlatform(SHARE_MEDIA.LINE).withMedia(new UMWeb("https://m.jobs.example/job/305"))
        .setCallback(listener).share();
    shadowOf(Looper.getMainLooper()).idle();

    Intent sent = shadowOf(activity).getNextStartedActivity();
    assertEquals("jp.naver.line.android", sent.getPackage());
    assertEquals("https://m.jobs.example/job/305", sent.getStringExtra(Intent.EXTRA_TEXT));
    assertEquals("[start LINE, result LINE]", events.toString());
  }

  @Test
  public void aShareFromAFinishingScreenReportsAnErrorNotSuccess() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    install(activity, "jp.naver.line.android", "ShareActivity", "text/*");
    // finish() runs before the share, so the handler sees an activity that is finishing.
    activity.finish();

    new ShareAction(activity).setPlatform(SHARE_MEDIA.LINE).withMedia(new UMWeb("https://m.jobs.example/job/305"))
        .setCallback(listener).share();
    shadowOf(Looper.getMainLooper()).idle();

    // Nothing is started from the finishing activity.
    assertNull(shadowOf(activity).getNextStartedActivity());
    // An error instead of a result.
    assertEquals("[start LINE, error LINE]", events.toString());
  }

  @Test
  public void aYNoteShareWithNothingInItReportsAnError() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    install(activity, "com.youdao.note");

    // There is no withMedia call, so the share carries no content at all.
    new ShareAction(activity).setPlatform(SHARE_MEDIA.YNOTE).setCallback(listener).share();
    shadowOf(Looper.getMainLooper()).idle();

    assertNull(shadowOf(activity).getNextStartedActivity());
    assertEquals("[start YNOTE, error YNOTE]", events.toString());
  }
}
