/*
 * Calls three share handlers directly, as UMShareAPI would, after install registers an app for
 * each that takes ACTION_SEND of images. Each test idles the main looper so posted callbacks run,
 * then checks that the listener heard only a result, and reads the intent the activity started. A
 * resource image must reach its target as exactly one media-store copy with the same bytes. An
 * image from a url must arrive as a file path that decodes as a bitmap, and a url that yields no
 * image must still end in the target's chooser.
 */
package com.umeng.socialize.handler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.renmezo.youlan.R;
import com.renmezo.youlan.StandIn;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A share with an image: the LINE handler hands LINE a media-store copy of the image (SDK 34 takes no file path there);
 * an image from a url is fetched to a file first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageShareTest {

  @Test
  public void anImageGoesToLineAsOneMediaStoreCopy() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ShareHandlersTest.install(activity, "jp.naver.line.android", "SendActivity", "image/*");
    List<String> events = new ArrayList<>();
    UMImage image = new UMImage(activity, R.mipmap.app_icon);
    ShareContent content = new ShareContent();
    // The handler reads the media straight from this field; no ShareAction is involved.
    content.mMedia = image;

    // as UMShareAPI hands a share to the platform's handler
    UMLineHandler line = new UMLineHandler();
    // onCreate gives the handler its activity and the platform's config, and it runs before share.
    line.onCreate(activity, PlatformConfig.getPlatform(SHARE_MEDIA.LINE));
    line.share(content, heard(events));
    shadowOf(Looper.getMainLooper()).idle();

    // Only result: ShareHandlersTest hears start when it goes through ShareAction, and this direct
    // call skips that path.
    assertEquals("[result]", events.toString());
    Intent sent = shadowOf(activity).getNextStartedActivity();
    assertEquals("jp.naver.line.android", sent.getPackage());
    // The image arrives as a content uri in EXTRA_STREAM and is read back through the resolver.
    Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
    try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
      // Byte for byte the same as the image's own file, so the copy is not re-encoded.
      assertArrayEquals(Files.readAllBytes(image.asFileImage().toPath()), in.readAllBytes());
    }
    try (Cursor rows = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
      // Exactly one row proves that the share inserted a single copy into the media store.
      assertEquals(1, rows.getCount());
    }
  }

  @Test
  public void anImageFromAUrlGoesToFlickrAsAFetchedFile() throws Exception {
    StandIn.start();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ShareHandlersTest.install(activity, "com.yahoo.mobile.client.android.flickr", "ShareActivity", "image/*");
    List<String> events = new ArrayList<>();
    ShareContent content = new ShareContent();
    content.mMedia = new UMImage(activity, "https://img.example/company/202/logo.png");

    UMFlickrHandler flickr = new UMFlickrHandler();
    flickr.onCreate(activity, PlatformConfig.getPlatform(SHARE_MEDIA.FLICKR));
    flickr.share(content, heard(events));
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("[result]", events.toString());
    // This handler starts a chooser, and the actual send intent travels in the chooser's
    // EXTRA_INTENT.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    // The stream uri's path is a local file path; decodeFile returns null unless the fetched bytes
    // form an image.
    File image = new File(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    assertNotNull(BitmapFactory.decodeFile(image.getPath()));
  }

  @Test
  public void anImageTheServerDoesNotHaveStillOpensTheFoursquareChooser() {
    StandIn.start();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ShareHandlersTest.install(activity, "com.joelapenna.foursquared", "ShareActivity", "image/*");
    List<String> events = new ArrayList<>();
    ShareContent content = new ShareContent();
    content.mMedia = new UMImage(activity, "https://img.example/logo/gone");

    UMFourSquareHandler foursquare = new UMFourSquareHandler();
    foursquare.onCreate(activity, PlatformConfig.getPlatform(SHARE_MEDIA.FOURSQUARE));
    foursquare.share(content, heard(events));
    shadowOf(Looper.getMainLooper()).idle();

    // Still a result, not an error, even though the url gave no image.
    assertEquals("[result]", events.toString());
    Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    // The wrapped intent is still aimed at the installed target package.
    assertEquals("com.joelapenna.foursquared", sent.getPackage());
  }

  /** A listener that writes what it hears into events. */
  private static UMShareListener heard(List<String> events) {
    // Each callback appends one word, and an error adds its message so that a failing check shows
    // why.
    return new UMShareListener() {
      @Override public void onStart(SHARE_MEDIA platform) { events.add("start"); }
      @Override public void onResult(SHARE_MEDIA platform) { events.add("result"); }
      @Override public void onError(SHARE_MEDIA platform, Throwable t) { events.add("error " + t.getMessage()); }
      @Override public void onCancel(SHARE_MEDIA platform) { events.add("cancel"); }
    };
  }
}
