/*
 * Opens the school page through the router activity for a signed-in user and idles the main looper
 * so queued work runs. It then takes the newest dialog as the red packet centre. A click on that
 * dialog's button must start the coin page and dismiss the dialog.
 */
package com.tellerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.witgets.dialog.RedPacketCenterDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The feed pages' shared red packet: a signed-in user opening a school's page (router type 41621) sees the red
 * packet centre; its button opens the coin page (router type 70) and closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedRedPacketTest {

  @Test
  public void signedInUserGetsRedPacketThatOpensCoinPage() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // Signed in before the activity is built, because the dialog is for signed-in users.
    StandIn.signIn(context);
    // asSubclass throws ClassCastException if the named class is not an Activity.
    Class<? extends Activity> router = Class.forName("com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity").asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(router, new Intent(context, router).putExtra("type", 41621).putExtra("schoolId", "1")).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    // This is the newest dialog shown, so the cast fails if any other dialog was shown after the
    // red packet centre.
    RedPacketCenterDialog dialog = (RedPacketCenterDialog) ShadowDialog.getLatestDialog();
    assertNotNull(dialog);
    dialog.findViewById(R.id.img_go).performClick();
    // Returns and removes the next queued start; a null here would fail on the next line.
    Intent next = shadowOf(activity).getNextStartedActivity();
    // The default of -1 makes a missing extra fail the check.
    assertEquals(70, next.getIntExtra("type", -1));
    assertFalse(dialog.isShowing());
  }
}
