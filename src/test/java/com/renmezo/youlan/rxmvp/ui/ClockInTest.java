/*
 * Drives clock-in and punch-patching screens in Robolectric with a shadowed front camera. The
 * @Before step signs in, gives user 1001 an application for job 303, fills in that user's idCard,
 * grants location, camera and storage permissions, fixes the device's location and registers
 * camera 0 as front-facing. The punch test opens Home, switches to the third bottom-bar tab and
 * finds the day-pay fragment by walking nested fragment managers. It then runs punch twice, each
 * pass driving the camera screen, so the tab goes from on-duty to off-duty. The patch test taps
 * yesterday's calendar cell by computed coordinates, then reads and sets the time wheels of the
 * dialog.
 */
package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.view.SurfaceHolder;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renmezo.youlan.R;
import com.renmezo.youlan.Screens;
import com.renmezo.youlan.StandIn;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

/**
 * Clock-in on Home's third tab (领日薪) for a user who holds the day-pay job 303, standing at its site: the punch button
 * opens the selfie camera (router type 801), the photo goes up, and the tab shows the on-duty punch with its time and
 * the day; a second punch is the off-duty one. Patching a punch (type 84) offers every hour and minute of the day.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp", shadows = ClockInTest.FrontCamera.class)
public class ClockInTest {

  /**
   * Named by string and loaded with Class.forName.
   */
  private static final String HOME = "com.renmezo.youlan.mvp.view.activity.HomeAlexLazzyActivity";

  /** The device's front camera, whose shot is a small JPEG (the framework's stand-in camera takes empty pictures). */
  @Implements(Camera.class)
  public static class FrontCamera extends ShadowCamera {
    /**
     * The real Camera this shadow wraps; it is passed back to the JPEG callback as the camera that
     * took the shot.
     */
    @RealObject private Camera camera;

    /**
     * Only the jpeg callback is called; shutter and raw are ignored, so a null for either is
     * harmless.
     */
    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // A blank 48x64 bitmap at JPEG quality 80 gives a small but decodable byte array for the
      // upload.
      Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
      jpeg.onPictureTaken(out.toByteArray(), camera);
    }
  }

  @Before
  @SuppressWarnings("unchecked")
  public void atTheSite() {
    Route.signIn();
    // Links user 1001 to job 303 with status "1", which the day-pay tab needs before it offers a
    // punch.
    Route.add("applications", "userid", "1001", "jobid", "303", "status", "1");
    Map<String, Object> db = StandIn.store();
    // The store is shared with the server side, so the user row is edited under its lock.
    synchronized (db) {
      ((List<Map<String, Object>>) db.get("users")).get(0).put("idCard", "310101199805010026"); // verified: the tab asks for it first
    }
    // Granting these in advance means neither the tab nor the camera screen stops on a permission
    // prompt.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
    Location site = new Location(LocationManager.GPS_PROVIDER);
    site.setLatitude(31.2702);
    site.setLongitude(120.6321);
    // The simulated fix reaches location listeners and becomes the last known location, so the tab
    // sees the device at the site.
    shadowOf((LocationManager) Route.context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(site);
    Camera.CameraInfo front = new Camera.CameraInfo();
    front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    // Without a camera registered as front-facing, the selfie screen would find no camera to open.
    ShadowCamera.addCameraInfo(0, front);
  }

  @Test
  public void punchesAtTheSiteShowAsOnAndOffDuty() throws Exception {
    ActivityController<? extends Activity> controller =
        Robolectric.buildActivity(Class.forName(HOME).asSubclass(Activity.class), new Intent().setClassName(Route.context(), HOME)).setup();
    Activity home = controller.get();
    // The bottom bar is inflated asynchronously; child 2 is the third tab.
    Route.until(() -> home.findViewById(R.id.bottombar) != null);
    ((ViewGroup) home.findViewById(R.id.bottombar)).getChildAt(2).performClick();
    View tab = tab((FragmentActivity) home);
    // The button can be present before it is enabled, so both the enabled state and the on-duty
    // title are awaited.
    Route.until(() -> tab.findViewById(R.id.ll_punchcard).isEnabled() && text(tab, R.id.tv_card_title).equals("上班打卡"));

    punch(home, tab, controller);
    // Built with the same pattern the tab uses, so a run across midnight compares against the
    // current day.
    String day = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date());
    // The status must read two-digit hours and minutes followed by 已打卡, e.g. "08:31已打卡".
    Route.until(() -> text(tab, R.id.tv_on_card_statue).matches("\\d\\d:\\d\\d已打卡") && text(tab, R.id.tv_year).equals(day));
    assertEquals("下班打卡", text(tab, R.id.tv_card_title));

    punch(home, tab, controller);
    Route.until(() -> text(tab, R.id.tv_off_card_statue).matches("\\d\\d:\\d\\d已打卡"));
    // After the second punch the off-duty row is marked selected.
    assertTrue(tab.findViewById(R.id.ll_offwork).isSelected());
    Screens.png(home, "target/run/clock-in.png");
  }

  @Test
  public void patchPunchOffersEveryHourAndMinuteOfThePickedDay() throws Exception {
    Activity patch = Route.open(84, null);
    View calendar = patch.findViewById(R.id.calendarView);
    Route.until(() -> calendar.getWidth() > 0);
    LocalDate yesterday = LocalDate.now().minusDays(1);
    // Only on the first of a month does yesterday lie in another month; img_go is then tapped once
    // before the cell is located.
    if (yesterday.getMonthValue() != LocalDate.now().getMonthValue()) Route.click(patch, R.id.img_go);
    // the day's cell (weeks start on Sunday, under the 28dp week-day header; cells 48dp high)
    int cell = yesterday.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + yesterday.getDayOfMonth() - 1;
    float dp = patch.getResources().getDisplayMetrics().density;
    // Worked example: if the month's 1st is a Wednesday (value 3) and yesterday is the 10th, cell
    // = 3 + 9 = 12, which gives column 5 and row 1. So x = 5.5 × width / 7 and y = 28dp + 1.5 ×
    // 48dp, the centre of that cell.
    float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7, y = 28 * dp + (cell / 7 + 0.5f) * 48 * dp;
    calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    // Runs the handlers the touch posted so the day is picked before the time row is tapped.
    shadowOf(Looper.getMainLooper()).idle();

    Route.click(patch, R.id.rl_up_time);
    Dialog picker = ShadowDialog.getLatestDialog();
    List<NumberPicker> wheels = new ArrayList<>();
    wheels((ViewGroup) picker.getWindow().getDecorView(), wheels);
    NumberPicker hour = wheels.get(0), minute = wheels.get(1);
    // Packing all four bounds into one string lets a single assertion report whichever range is
    // off.
    assertEquals("0-23 0-59", hour.getMinValue() + "-" + hour.getMaxValue() + " " + minute.getMinValue() + "-" + minute.getMaxValue());
    hour.setValue(8);
    // setValue alone does not notify the listener, so the dialog's listener is called by hand to
    // record the value.
    shadowOf(hour).getOnValueChangeListener().onValueChange(hour, hour.getValue(), 8);
    minute.setValue(5);
    shadowOf(minute).getOnValueChangeListener().onValueChange(minute, minute.getValue(), 5);
    picker.findViewById(R.id.tv_finish).performClick();
    assertEquals("08:05", ((TextView) patch.findViewById(R.id.tv_up_time_h)).getText().toString());
  }

  /**
   * Depth-first in child order, so the first wheel found is the hour and the second the minute.
   */
  private static void wheels(ViewGroup group, List<NumberPicker> found) {
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (child instanceof NumberPicker) found.add((NumberPicker) child);
      else if (child instanceof ViewGroup) wheels((ViewGroup) child, found);
    }
  }

  /** The day-pay tab's view (other tabs lay out views of the same ids). */
  private static View tab(FragmentActivity home) {
    // A copy is taken because the loop appends child fragments, turning the index walk into a
    // breadth-first search of every nesting level.
    List<Fragment> fragments = new ArrayList<>(home.getSupportFragmentManager().getFragments());
    for (int i = 0; i < fragments.size(); i++) {
      if (fragments.get(i).getClass().getSimpleName().equals("PlatformHomeFullskySalaryFragment")) return fragments.get(i).getView();
      fragments.addAll(fragments.get(i).getChildFragmentManager().getFragments());
    }
    // Reached when no fragment at any level is the day-pay tab.
    throw new AssertionError("no day-pay tab");
  }

  /** Taps the punch button, takes the selfie and confirms it, then comes back to Home. */
  private static void punch(Activity home, View tab, ActivityController<? extends Activity> controller) throws Exception {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the button drops a tap that follows the last too closely
    tab.findViewById(R.id.ll_punchcard).performClick();
    // peek leaves the intent queued; the next line takes it off the queue.
    Route.until(() -> shadowOf(home).peekNextStartedActivity() != null);
    Intent next = shadowOf(home).getNextStartedActivity();
    // 801 is the router type of the selfie camera screen.
    assertEquals(801, next.getIntExtra("type", 0));
    Activity camera = Route.start(next);
    SurfaceView surface = camera.findViewById(R.id.surfaceView);
    // The fake holder's registered callbacks are called by hand so the camera screen starts its
    // preview on a created surface.
    for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) callback.surfaceCreated(surface.getHolder());
    // The first tap shoots through FrontCamera; the button then reads 确认, and the second tap
    // confirms the photo.
    Route.click(camera, R.id.btn_camera_sure);
    Route.shows(camera, R.id.btn_camera_sure, "确认");
    Route.click(camera, R.id.btn_camera_sure);
    Route.until(camera::isFinishing);
    // Pausing and resuming Home plays the return from the camera screen, so the tab can reload the
    // punch state.
    controller.pause().resume();
  }

  private static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }
}
